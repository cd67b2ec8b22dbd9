// Stand-in for the WLI exception for an unknown process.
package com.bea.wli.bpm.runtime;

public class ProcessNotFoundException extends Exception
{
    public ProcessNotFoundException(String message)
    {
        super(message);
    }
}
