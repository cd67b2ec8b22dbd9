// Stand-in for the SIG server's data access used by SigRefCacheObj: reads one reference-data
// category, valid at the given logical date, from SIG_REFERENCEDATA.
package Utilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.peltarel.np.sig.utility.SIGServerClient;

import sigserver.ServerDataSource;

public class SIGDBActivities
{
    public List queryReferenceData(int categoryId, Date logicalDate) throws Exception
    {
        String url = SIGServerClient.getInstance().getProperties().getProperty("SIG_DBURL");
        List values = new ArrayList();
        try (Connection con = new ServerDataSource(url).getConnection();
             PreparedStatement st = con.prepareStatement("SELECT REF_VALUE FROM SIG_REFERENCEDATA WHERE CATEGORY_ID = ?"
                 + " AND EFFECTIVE_DATE <= ? AND (EXPIRATION_DATE IS NULL OR EXPIRATION_DATE > ?) ORDER BY SEQUENCE_NO"))
        {
            Timestamp at = new Timestamp(logicalDate.getTime());
            st.setInt(1, categoryId);
            st.setTimestamp(2, at);
            st.setTimestamp(3, at);
            try (ResultSet rs = st.executeQuery())
            {
                while (rs.next())
                    values.add(rs.getString(1));
            }
        }
        return values;
    }
}
