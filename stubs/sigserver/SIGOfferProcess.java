// Stand-in for the SIG server's offer process (SIG_Offer_Process): its service URI and
// business method (SIG_BusinessProcessMethod); the proxy from JpdProxy hands calls to Dispatcher.
package sigserver;

import java.util.ArrayList;
import java.util.Hashtable;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.SigReturnVo;

public interface SIGOfferProcess
{
    String SERVICE_URI = "/SIGServer/processes/SIGOfferProcess.jpd";

    SigReturnVo clientRequest(String apiName, Hashtable entityIds, ArrayList params) throws SigException;
}
