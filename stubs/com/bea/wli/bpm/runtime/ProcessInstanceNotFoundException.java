// Stand-in for the WLI exception for an unknown process instance.
package com.bea.wli.bpm.runtime;

public class ProcessInstanceNotFoundException extends Exception
{
    public ProcessInstanceNotFoundException(String message)
    {
        super(message);
    }
}
