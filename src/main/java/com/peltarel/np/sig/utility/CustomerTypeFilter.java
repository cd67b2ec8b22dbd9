/*
 * Maps a one-letter account status to a bit flag (I=1, T=2, B=4, W=8, Q=16) and accepts a status
 * byte only when that bit is set in the inherited acceptTypes mask.
 */
package com.peltarel.np.sig.utility;

public class CustomerTypeFilter
extends TypeFilter{

	public final static int I_TYPE = 1;
	public final static int T_TYPE = I_TYPE << 1;
	public final static int B_TYPE = T_TYPE << 1;
	public final static int W_TYPE = B_TYPE << 1;
	public final static int Q_TYPE = W_TYPE << 1;

	
	/**
	 * CONSTRUCTOR 
	 */
	public CustomerTypeFilter() {
		super();
		
	}


	/**
	 * This method is to convert string to int
	 * @param 	String Type Filter
	 * @return 	int Type Filter
	 */
	protected int convertString2Int(String accStatus)
	{
		int type = -1;

		// Only the first character counts, ignoring case; any other letter leaves -1, which accept
		// rejects, and an empty string throws.
		switch(accStatus.toUpperCase().charAt(0))
		{
			case 'I':
				type = I_TYPE;
				break;
			case 'T':
				type = T_TYPE;
				break;
			case 'B':
				type = B_TYPE;
				break;
			case 'W':
				type = W_TYPE;
				break;
			case 'Q':
				type = Q_TYPE;
			    break;
		}

		return type;
	}

	public boolean accept(byte accStatus)
	{
		int type = convertString2Int(new StringBuffer().append((char)accStatus).toString());
		if(type != -1 && (type & acceptTypes) > 0)
			return true;
		else
			return false;
	}

}
