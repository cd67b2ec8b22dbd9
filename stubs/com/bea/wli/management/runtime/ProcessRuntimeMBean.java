// Stand-in for the WLI process-runtime MBean: the members SIGServerClient calls.
package com.bea.wli.management.runtime;

import com.bea.wli.bpm.runtime.ProcessInstanceNotFoundException;
import com.bea.wli.bpm.runtime.ProcessNotFoundException;
import com.bea.wli.bpm.runtime.ProcessStatus;
import com.bea.wlw.runtime.core.bean.ConversationNotFoundException;

import javax.management.MBeanException;

public interface ProcessRuntimeMBean
{
    ProcessInstanceInfo getProcessInstanceInfo(String instanceId, boolean active) throws ProcessInstanceNotFoundException, MBeanException;

    void terminate(String serviceURI, String instanceId) throws ProcessNotFoundException, ProcessInstanceNotFoundException, ConversationNotFoundException, MBeanException;

    void suspend(String serviceURI, String instanceId) throws ProcessNotFoundException, ProcessInstanceNotFoundException, ConversationNotFoundException, MBeanException;

    void resume(String serviceURI, String instanceId) throws ProcessNotFoundException, ProcessInstanceNotFoundException, ConversationNotFoundException, MBeanException;

    void unfreeze(String serviceURI, String instanceId) throws ProcessNotFoundException, ProcessInstanceNotFoundException, ConversationNotFoundException, MBeanException;

    ProcessStatus getStatus(String instanceId) throws ProcessInstanceNotFoundException, MBeanException;
}
