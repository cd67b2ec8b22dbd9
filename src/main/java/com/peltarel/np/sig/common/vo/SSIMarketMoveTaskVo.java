/*
 * Holds four string fields (status, statusCode, createDate, removeCode) and gives them value
 * semantics. equals, hashCode and compareTo all walk the same four fields in the same order
 * through two null-aware helpers. As a result, two instances with equal strings compare as equal,
 * hash alike and order as 0.
 */
package com.peltarel.np.sig.common.vo;

public class SSIMarketMoveTaskVo implements Cloneable, java.io.Serializable
{
    static final long serialVersionUID = 1L;

    private String status;

    private String statusCode;

    private String createDate;

    private String removeCode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRemoveCode() {
        return removeCode;
    }

    public void setRemoveCode(String removeCode) {
        this.removeCode = removeCode;
    }

    /**
     * Null fields are skipped rather than mixed in, and int arithmetic wraps on overflow. With
     * only statusCode set to "a", the result is 1000003 * 0 + 97 = 97, the same as with only
     * status set to "a"; equals still tells those two apart.
     */
    public int hashCode() {
        final int PRIME = 1000003;
        int result = 0;

        if (status != null) {
            result = PRIME * result + status.hashCode();
        }
        if (statusCode != null) {
            result = PRIME * result + statusCode.hashCode();
        }
        if (createDate != null) {
            result = PRIME * result + createDate.hashCode();
        }
        if (removeCode != null) {
            result = PRIME * result + removeCode.hashCode();
        }

        return result;
    }

    public boolean equals(Object oth) {
        if (this == oth) { return true; }

        if (oth == null) { return false; }

        // Comparing classes exactly, rather than with instanceof, means a subclass instance never
        // equals this type.
        if (oth.getClass() != this.getClass()) { return false; }

        SSIMarketMoveTaskVo other = (SSIMarketMoveTaskVo) oth;

        if (!equalsObjectHelper(status, other.status)) { return false; }

        if (!equalsObjectHelper(statusCode, other.statusCode)) { return false; }

        if (!equalsObjectHelper(createDate, other.createDate)) { return false; }

        if (!equalsObjectHelper(removeCode, other.removeCode)) { return false; }

        return true;
    }

    public int compareTo(Object oth) {
        if (this == oth) { return 0; }

        // For a null or an object of another class, -1 is returned without looking at any field,
        // so this instance sorts before them.
        if (oth == null) { return -1; }

        if (oth.getClass() != this.getClass()) { return -1; }

        int result = -1;
        SSIMarketMoveTaskVo other = (SSIMarketMoveTaskVo) oth;

        result = compareToObjectHelper(status, other.status);
        if (result != 0) { return result; }

        result = compareToObjectHelper(statusCode, other.statusCode);
        if (result != 0) { return result; }

        // createDate is a String, so it orders character by character, not as a point in time.
        result = compareToObjectHelper(createDate, other.createDate);
        if (result != 0) { return result; }

        result = compareToObjectHelper(removeCode, other.removeCode);
        if (result != 0) { return result; }

        return result;
    }

    public String toString() {
        final String SEPARATOR = "\n";

        // Each field is printed on its own line between quotes, with a null showing as 'null', and
        // the last line is Object's identity string from super.toString().
        return new StringBuffer("SSIMarketMoveTaskVo: ")
                .append(SEPARATOR).append("status: '").append(status).append("'")
                .append(SEPARATOR).append("statusCode: '").append(statusCode).append("'")
                .append(SEPARATOR).append("createDate: '").append(createDate).append("'")
                .append(SEPARATOR).append("removeCode: '").append(removeCode).append("'")
                .append(SEPARATOR).append(super.toString()).toString();
    }

    private boolean equalsObjectHelper(Object o1, Object o2) {
        if (o1 == o2) { return true; }
        if ((o1 == null) || (o2 == null)) {  return false; }
        else {
            if (!o1.equals(o2)) { return false; }
            return true;
        }
    }

    /**
     * Nulls sort last: a null first argument against a non-null one gives 1, a non-null against a
     * null gives -1, and two nulls give 0. Otherwise the first argument's compareTo decides, and a
     * non-Comparable, non-Boolean value raises IllegalArgumentException.
     */
    private int compareToObjectHelper(Object o1, Object o2) {
        if (o1 == o2) {
            return 0;
        }

        if (o1 == null) {
            if (o2 == null) {
                return 0;
            }
            else {
                return 1;
            }
        }

        if (o2 == null) {
            return -1;
        }

        if (o1 instanceof Comparable) {
            return ((Comparable) o1).compareTo(o2);
        }
        else if (o1 instanceof Boolean) {
            return (o1.equals(o2)) ? 0 : !((Boolean) o1).booleanValue() ? -1 : 1;
        }
        else {
            throw new IllegalArgumentException(
                new StringBuffer().append("Class ").append(o1.getClass().getName())
                .append(" does not implements Comparable!").toString());
        }
    }
}
