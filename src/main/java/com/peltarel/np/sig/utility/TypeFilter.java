package com.peltarel.np.sig.utility;

public abstract class TypeFilter
{
    protected int acceptTypes;

    protected abstract int convertString2Int(String s);

    public TypeFilter()
    {
    }

    /**
     * Masks combine by addition: adding 1 then 4 gives 5.
     */
    public void addAcceptType(int type)
    {
        acceptTypes += type;
    }

    public void removeAcceptType(int type)
    {
        acceptTypes -= type;
    }

    /**
     * Accepts s when its converted bits overlap the mask.
     */
    public boolean accept(String s)
    {
        if((convertString2Int(s) & acceptTypes) > 0)
            return true;
        return false;
    }
}
