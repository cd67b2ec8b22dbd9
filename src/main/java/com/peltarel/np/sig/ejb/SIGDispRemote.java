package com.peltarel.np.sig.ejb;

import com.peltarel.np.sig.common.vo.SigReturnVo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Remote view of the SIG dispatcher EJB: runs one API on the SIG server.
 */
public interface SIGDispRemote
{
    SigReturnVo invokeAPI(String apiName, ArrayList parameters, Hashtable entityIds) throws RemoteException;
}
