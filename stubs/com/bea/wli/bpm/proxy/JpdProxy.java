// Stand-in for the WLI process proxy: create() returns a java.lang.reflect.Proxy that implements
// the process interface and JpdProxySession, and hands every business call to the in-process SIG
// server stand-in (sigserver.Dispatcher).
package com.bea.wli.bpm.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

import sigserver.Dispatcher;

public class JpdProxy
{
    public interface ContextHandler
    {
        Context getContext() throws NamingException;
    }

    public static Object create(Class processInterface, String serviceUri, ContextHandler handler) throws JpdProxyException
    {
        try
        {
            handler.getContext().close();
        }
        catch (NamingException ex)
        {
            throw new JpdProxyException("No context for " + serviceUri, ex);
        }
        final String conversationId = "conv-" + System.nanoTime();
        return Proxy.newProxyInstance(processInterface.getClassLoader(),
            new Class[] { processInterface, JpdProxySession.class },
            (proxy, method, args) -> {
                if (method.getDeclaringClass() == JpdProxySession.class)
                    return conversationId;
                if (method.getDeclaringClass() == Object.class)
                {
                    try
                    {
                        return method.invoke(conversationId, args);
                    }
                    catch (InvocationTargetException ex)
                    {
                        throw ex.getCause();
                    }
                }
                // Unlike the real proxy, which calls the named process method, this one ignores
                // the method name and sends any call as (apiName, entityIds, params) to
                // Dispatcher.
                return Dispatcher.getInstance().dispatch(serviceUri, (String) args[0], (Hashtable) args[1], (ArrayList) args[2]);
            });
    }
}
