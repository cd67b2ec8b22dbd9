// Stand-in for the WLI process instance status: one shared object a status, compared with ==.
package com.bea.wli.bpm.runtime;

public class ProcessStatus
{
    public static final ProcessStatus RUNNING = new ProcessStatus("Running");
    public static final ProcessStatus SUSPENDED = new ProcessStatus("Suspended");
    public static final ProcessStatus FROZEN = new ProcessStatus("Frozen");
    public static final ProcessStatus COMPLETED = new ProcessStatus("Completed");
    public static final ProcessStatus ABORTED = new ProcessStatus("Aborted");
    public static final ProcessStatus TERMINATED = new ProcessStatus("Terminated");
    public static final ProcessStatus DEFUNCT = new ProcessStatus("Defunct");

    private final String name;

    private ProcessStatus(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
