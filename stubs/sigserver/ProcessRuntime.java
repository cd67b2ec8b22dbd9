// Stand-in for the SIG server's WLI process runtime: keeps each process instance's status in
// memory; terminate/suspend/resume/unfreeze change it.
package sigserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.bea.wli.bpm.runtime.ProcessInstanceNotFoundException;
import com.bea.wli.bpm.runtime.ProcessStatus;
import com.bea.wli.management.runtime.ProcessInstanceInfo;
import com.bea.wli.management.runtime.ProcessRuntimeMBean;

import weblogic.management.MBeanHome;

public class ProcessRuntime implements MBeanHome, ProcessRuntimeMBean
{
    private static final ProcessRuntime INSTANCE = new ProcessRuntime();

    private final Map<String, ProcessInstanceInfo> instances = new HashMap<>();

    public static ProcessRuntime getInstance()
    {
        return INSTANCE;
    }

    /**
     * The type argument is ignored and this single runtime is always the only member of the set,
     * whereas WebLogic's MBeanHome gives the MBeans registered under the type asked for.
     */
    public Set getMBeansByType(String type)
    {
        return Collections.singleton(this);
    }

    /** Starts a process instance of the given service, or sets the status of a known one. */
    public synchronized void setStatus(String instanceId, String serviceURI, ProcessStatus status)
    {
        instances.put(instanceId, new ProcessInstanceInfo(serviceURI, status));
    }

    public synchronized ProcessInstanceInfo getProcessInstanceInfo(String instanceId, boolean active)
    {
        return instances.get(instanceId);
    }

    public void terminate(String serviceURI, String instanceId) throws ProcessInstanceNotFoundException
    {
        change(instanceId, ProcessStatus.TERMINATED);
    }

    public void suspend(String serviceURI, String instanceId) throws ProcessInstanceNotFoundException
    {
        change(instanceId, ProcessStatus.SUSPENDED);
    }

    public void resume(String serviceURI, String instanceId) throws ProcessInstanceNotFoundException
    {
        change(instanceId, ProcessStatus.RUNNING);
    }

    public void unfreeze(String serviceURI, String instanceId) throws ProcessInstanceNotFoundException
    {
        change(instanceId, ProcessStatus.RUNNING);
    }

    public synchronized ProcessStatus getStatus(String instanceId) throws ProcessInstanceNotFoundException
    {
        return known(instanceId).getStatus();
    }

    private synchronized void change(String instanceId, ProcessStatus status) throws ProcessInstanceNotFoundException
    {
        setStatus(instanceId, known(instanceId).getServiceURI(), status);
    }

    private ProcessInstanceInfo known(String instanceId) throws ProcessInstanceNotFoundException
    {
        ProcessInstanceInfo info = instances.get(instanceId);
        if (info == null)
            throw new ProcessInstanceNotFoundException(instanceId);
        return info;
    }
}
