package com.peltarel.np.sig.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Home of the SIG dispatcher EJB, looked up under SIG_JNDIDispatcherEJB.
 */
public interface SIGDispHome
{
    SIGDispRemote create() throws CreateException, RemoteException;
}
