// Stand-in for the WLI process-proxy exception.
package com.bea.wli.bpm.proxy;

public class JpdProxyException extends Exception
{
    public JpdProxyException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
