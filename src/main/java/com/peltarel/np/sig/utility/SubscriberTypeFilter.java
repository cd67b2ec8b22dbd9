/*
 * Maps subscriber-type letters to single-bit masks so that the TypeFilter base can test strings
 * against its accepted mask, while accept(byte) tests a raw mask directly.
 */
package com.peltarel.np.sig.utility;

public class SubscriberTypeFilter extends TypeFilter
{
    /**
     * Each constant is a distinct power of two, so several can be ORed into one mask.
     */
    public static final int G_TYPE = 1;
    public static final int T_TYPE = 2;
    public static final int E_TYPE = 4;
    public static final int P_TYPE = 8;
    public static final int W_TYPE = 16;
    public static final int X_TYPE = 32;
    public static final int Q_TYPE = 64;

    public SubscriberTypeFilter()
    {
    }

    protected int convertString2Int(String s)
    {
        // Only the first letter counts, case-insensitively: "gold" gives 'G' and then 1. An empty
        // string makes charAt(0) throw, and an unknown letter gives -1.
        switch(s.toUpperCase().charAt(0))
        {
        case 'E':
            return E_TYPE;

        case 'G':
            return G_TYPE;

        case 'P':
            return P_TYPE;

        case 'Q':
            return Q_TYPE;

        case 'T':
            return T_TYPE;

        case 'W':
            return W_TYPE;

        case 'X':
            return X_TYPE;
        }
        return -1;
    }

    public boolean accept(byte b)
    {
        // Any shared bit accepts: b = 6 with acceptTypes = 4 gives 4, which is true.
        if((b & acceptTypes) > 0)
            return true;
        return false;
    }
}
