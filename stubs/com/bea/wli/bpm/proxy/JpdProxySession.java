// Stand-in for the WLI process-proxy session view: every proxy made by JpdProxy implements it.
package com.bea.wli.bpm.proxy;

public interface JpdProxySession
{
    String getConversationID();
}
