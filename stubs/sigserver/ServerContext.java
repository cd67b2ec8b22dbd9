// Stand-in for the SIG server's JNDI tree (the server is another program, not rebuilt here): serves
// the dispatcher EJB home (SIG_JNDIDispatcherEJB, default ejb.SIGRemoteAPI), the process-runtime
// MBean home (weblogic.management.adminhome) and the DataSource named by SIG_SIGDBDS.
package sigserver;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import com.peltarel.np.sig.utility.SIGServerClient;

public class ServerContext extends InitialContext
{
    private final String providerUrl;

    public ServerContext(String providerUrl) throws NamingException
    {
        super(true);
        this.providerUrl = providerUrl;
    }

    public Object lookup(String name) throws NamingException
    {
        Properties settings;
        try
        {
            settings = SIGServerClient.getInstance().getProperties();
        }
        catch (Exception ex)
        {
            throw new NamingException(ex.getMessage());
        }
        if ("weblogic.management.adminhome".equals(name))
            return ProcessRuntime.getInstance();
        if (name.equals(settings.getProperty("SIG_JNDIDispatcherEJB", "ejb.SIGRemoteAPI")))
            return Dispatcher.getInstance();
        if (name.equals(settings.getProperty("SIG_SIGDBDS", "").trim()))
            return new ServerDataSource(settings.getProperty("SIG_DBURL"));
        throw new NameNotFoundException(name + " is not bound at " + providerUrl);
    }

    public void close()
    {
    }
}
