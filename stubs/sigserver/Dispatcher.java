// Stand-in for the SIG server's dispatcher (the server is another program, not rebuilt here). One
// dispatcher behind all three transports: the WLI process proxy, the dispatcher EJB and the
// decoupled EJB. Each call gets a new instance id, is recorded, and starts a process instance in
// ProcessRuntime; the answer is then, in this order:
// 1. where SIGServerClient has a public method of the API's name taking the parameters (as sent,
//    or without the leading UserVo), that method's result (an array, or null from a method that
//    returns an array, as the result array; anything else as its only element);
// 2. else the answer the caller set for that API name with answer() or fail();
// 3. else no result array, as the server does for a queued task.
package sigserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import com.bea.wli.bpm.runtime.ProcessStatus;
import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.ejb.SIGDispHome;
import com.peltarel.np.sig.ejb.SIGDispRemote;
import com.peltarel.np.sig.utility.SIGServerClient;

public class Dispatcher implements SIGDispHome, SIGDispRemote
{
    /** One call that reached the server. */
    public static class Call
    {
        public final String instanceId;
        public final String apiName;
        public final ArrayList params;
        public final Hashtable entityIds;

        Call(String instanceId, String apiName, ArrayList params, Hashtable entityIds)
        {
            this.instanceId = instanceId;
            this.apiName = apiName;
            this.params = params;
            this.entityIds = entityIds;
        }
    }

    private static final Dispatcher INSTANCE = new Dispatcher();
    private static final Object[] NOT_HANDED_ON = new Object[0];

    private final Map<String, Object> answers = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private int lastInstance = 0;

    public static Dispatcher getInstance()
    {
        return INSTANCE;
    }

    /** Sets the result array the server gives for an API name. */
    public static void answer(String apiName, Object... result)
    {
        synchronized (INSTANCE)
        {
            INSTANCE.answers.put(apiName, result);
        }
    }

    /** Makes the server fail an API name with the given exception. */
    public static void fail(String apiName, SigException ex)
    {
        synchronized (INSTANCE)
        {
            INSTANCE.answers.put(apiName, ex);
        }
    }

    /** Forgets the answers set and the calls recorded. */
    public static void reset()
    {
        synchronized (INSTANCE)
        {
            INSTANCE.answers.clear();
            INSTANCE.calls.clear();
        }
    }

    public static List<Call> calls()
    {
        synchronized (INSTANCE)
        {
            return Collections.unmodifiableList(new ArrayList<>(INSTANCE.calls));
        }
    }

    /** The last call that reached the server, or null. */
    public static Call lastCall()
    {
        List<Call> all = calls();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public SIGDispRemote create()
    {
        return this;
    }

    /** The EJB transport: a server exception travels as the first result element. */
    public SigReturnVo invokeAPI(String apiName, ArrayList parameters, Hashtable entityIds)
    {
        try
        {
            return dispatch("ejb:" + apiName, apiName, entityIds, parameters);
        }
        catch (SigException ex)
        {
            SigReturnVo failed = new SigReturnVo();
            failed.setInstanceId(ex.getInstanceId());
            failed.setObject(new Object[] { ex });
            return failed;
        }
    }

    /** Runs one API call; a server exception is thrown with the call's instance id. */
    public SigReturnVo dispatch(String serviceURI, String apiName, Hashtable entityIds, ArrayList params) throws SigException
    {
        Object answer;
        String instanceId;
        synchronized (this)
        {
            instanceId = "SIG-" + (++lastInstance);
            calls.add(new Call(instanceId, apiName, params, entityIds));
            answer = answers.get(apiName);
        }
        ProcessRuntime.getInstance().setStatus(instanceId, serviceURI, ProcessStatus.RUNNING);
        SigReturnVo result = new SigReturnVo();
        result.setInstanceId(instanceId);
        try
        {
            Object[] handedOn = handOn(apiName, params);
            if (handedOn != NOT_HANDED_ON)
                result.setObject(handedOn);
            else if (answer instanceof SigException)
                throw (SigException) answer;
            else
                result.setObject((Object[]) answer);
        }
        catch (SigException ex)
        {
            ex.setInstanceId(instanceId);
            throw ex;
        }
        return result;
    }

    private Object[] handOn(String apiName, ArrayList params) throws SigException
    {
        List args = params == null ? new ArrayList() : params;
        if (!args.isEmpty() && args.get(0) instanceof UserVo)
        {
            Object[] answer = handOn(apiName, args.toArray());
            if (answer != NOT_HANDED_ON)
                return answer;
            args = args.subList(1, args.size());
        }
        return handOn(apiName, args.toArray());
    }

    private Object[] handOn(String apiName, Object[] args) throws SigException
    {
        for (Method method : SIGServerClient.class.getMethods())
        {
            if (!method.getName().equals(apiName) || !accepts(method.getParameterTypes(), args))
                continue;
            try
            {
                Object value = method.invoke(SIGServerClient.getInstance(), args);
                return method.getReturnType().isArray() ? (Object[]) value : new Object[] { value };
            }
            catch (InvocationTargetException ex)
            {
                if (ex.getCause() instanceof SigException)
                    throw (SigException) ex.getCause();
                throw new SigException(String.valueOf(ex.getCause()), "SIGERR_0052", (Exception) ex.getCause());
            }
            catch (IllegalAccessException ex)
            {
                throw new SigException(ex.getMessage(), "SIGERR_0052", ex);
            }
        }
        return NOT_HANDED_ON;
    }

    private static boolean accepts(Class[] types, Object[] args)
    {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++)
        {
            Class type = types[i];
            if (type.isPrimitive())
            {
                if (args[i] == null)
                    return false;
                type = java.lang.invoke.MethodType.methodType(type).wrap().returnType();
            }
            if (args[i] != null && !type.isInstance(args[i]))
                return false;
        }
        return true;
    }
}
