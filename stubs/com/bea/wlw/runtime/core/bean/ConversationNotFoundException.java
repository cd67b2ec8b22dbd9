// Stand-in for the WebLogic Workshop exception for an unknown conversation.
package com.bea.wlw.runtime.core.bean;

public class ConversationNotFoundException extends Exception
{
    public ConversationNotFoundException(String message)
    {
        super(message);
    }
}
