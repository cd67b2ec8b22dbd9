// Stand-in for the WebLogic JNDI environment: no network, the provider URL and login are only
// recorded; getInitialContext() serves the in-process SIG server stand-in (package sigserver).
package weblogic.jndi;

import javax.naming.Context;
import javax.naming.NamingException;

import sigserver.ServerContext;

public class Environment
{
    private String providerUrl;
    private String securityPrincipal;
    private String initialContextFactory;

    public void setProviderUrl(String url)
    {
        providerUrl = url;
    }

    public void setSecurityPrincipal(String principal)
    {
        securityPrincipal = principal;
    }

    public void setSecurityCredentials(Object credentials)
    {
    }

    public void setInitialContextFactory(String factory)
    {
        initialContextFactory = factory;
    }

    public Context getInitialContext() throws NamingException
    {
        return new ServerContext(providerUrl);
    }
}
