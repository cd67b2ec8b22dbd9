// Stand-in for the WLI process instance information.
package com.bea.wli.management.runtime;

import com.bea.wli.bpm.runtime.ProcessStatus;

public class ProcessInstanceInfo
{
    private final String serviceURI;
    private final ProcessStatus status;

    public ProcessInstanceInfo(String serviceURI, ProcessStatus status)
    {
        this.serviceURI = serviceURI;
        this.status = status;
    }

    public String getServiceURI()
    {
        return serviceURI;
    }

    public ProcessStatus getStatus()
    {
        return status;
    }
}
