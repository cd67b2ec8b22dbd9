/*
 * Holds a bit mask of accepted types that starts at zero and so accepts nothing; subclasses turn a
 * string into a type bit, and accept(String) passes only strings whose bit is set in the mask.
 */
package com.peltarel.np.sig.utility;

public abstract class TypeFilter
{
    protected int acceptTypes;

    protected abstract int convertString2Int(String s);

    public TypeFilter()
    {
    }

    /**
     * Masks combine by bitwise OR: adding 1 then 4 gives 5.
     */
    public void addAcceptType(int type)
    {
        acceptTypes |= type;
    }

    public void removeAcceptType(int type)
    {
        // Clears only the given bits: removing 1 from 5 leaves 4.
        acceptTypes &= ~type;
    }

    public boolean accept(String s)
    {
        int type = convertString2Int(s);
        // The -1 check matters because -1 has every bit set and would match any non-empty mask.
        if(type != -1 && (type & acceptTypes) > 0)
            return true;
        return false;
    }
}
