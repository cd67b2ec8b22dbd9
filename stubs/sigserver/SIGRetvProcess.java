// Stand-in for the SIG server's retrieval process (SIG_Retv_Proces): its service URI and
// business method (SIG_BusinessProcessMethod); the proxy from JpdProxy hands calls to Dispatcher.
package sigserver;

import java.util.ArrayList;
import java.util.Hashtable;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.SigReturnVo;

public interface SIGRetvProcess
{
    String SERVICE_URI = "/SIGServer/processes/SIGRetvProcess.jpd";

    SigReturnVo clientRequest(String apiName, Hashtable entityIds, ArrayList params) throws SigException;
}
