/*
 * Describes a process by its id, name and current task, and also carries a subscriber id and a
 * customer id. hashCode, equals, compareTo and toString use only processId, processName and
 * currentTask, in that order, and ignore the other two ids. Null fields are allowed: hashCode
 * skips them, equals treats two nulls as equal, and compareTo sorts null after non-null. The class
 * does not implement Comparable, so compareTo is an ordinary method that callers invoke directly.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ProcessInfoVo implements java.lang.Cloneable, Serializable {

    static final long serialVersionUID = 1L;

    private String processId;

    private String processName;

    private String currentTask;
    
    /**
     * Not part of hashCode, equals, compareTo or toString, so two objects that differ only here
     * are equal and hash alike.
     */
    private String subscriberId;
    private String customerId;

    /**
     * @return Returns the processId.
     */
    public String getProcessId() {
        return processId;
    }

    /**
     * @param processId
     *            The processId to set.
     */
    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * @return Returns the processName.
     */
    public String getProcessName() {
        return processName;
    }

    /**
     * @param processName
     *            The processName to set.
     */
    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * @return Returns the currentTask.
     */
    public String getCurrentTask() {
        return currentTask;
    }

    /**
     * @param currentTask
     *            The currentTask to set.
     */
    public void setCurrentTask(String currentTask) {
        this.currentTask = currentTask;
    }
    public void setSubscriberId(String subscriberId) 
    {
       this.subscriberId = subscriberId;
    }
    public String getSubscriberId()
     {
        return subscriberId;
     }
     public void setCustomerId(String customerId)
     {
        this.customerId = customerId;
     }
     public String getCustomerId()
     {
         return customerId;
     }
    /**
     * Starts at 0. For each non-null field in order it multiplies by 1000003 and adds that field's
     * hash, wrapping on int overflow. A null field is skipped without the multiply, so (id "a",
     * null, null) and (null, name "a", null) both hash to 97, though they are not equal.
     */
    public int hashCode() {
        final int PRIME = 1000003;

        int result = 0;

        if (processId != null)
            result = (PRIME * result) + processId.hashCode();

        if (processName != null)
            result = (PRIME * result) + processName.hashCode();

        if (currentTask != null)
            result = (PRIME * result) + currentTask.hashCode();

        return result;
    }

    public boolean equals(Object oth) {
        /* check for self-comparison */
        if (this == oth) {
            return true;
        }

        if (oth == null) {
            return false;
        }

        // Requires the exact same class, so a subclass instance never equals a ProcessInfoVo. This
        // keeps equals symmetric.
        if (oth.getClass() != this.getClass()) {
            return false;
        }

        ProcessInfoVo other = (ProcessInfoVo) oth;

        if (!equalsObjectHelper(processId, other.processId)) {
            return false;
        }

        if (!equalsObjectHelper(processName, other.processName)) {
            return false;
        }

        if (!equalsObjectHelper(currentTask, other.currentTask)) {
            return false;
        }

        return true;
    }

    public int compareTo(Object oth) {
        /* check for self-comparison */
        if (this == oth) {
            return 0;
        }

        // A null argument gives -1 instead of throwing, so this object ranks before null. An
        // object of another class also gives -1.
        if (oth == null) {
            return -1;
        }

        if (oth.getClass() != this.getClass()) {
            return -1;
        }

        int result = -1;

        ProcessInfoVo other = (ProcessInfoVo) oth;

        result = compareToObjectHelper(processId, other.processId);

        if (result != 0) {
            return result;
        }

        result = compareToObjectHelper(processName, other.processName);

        if (result != 0) {
            return result;
        }

        result = compareToObjectHelper(currentTask, other.currentTask);

        if (result != 0) {
            return result;
        }

        return result;
    }

    public String toString() {
        final String SEPARATOR = "\n";

        return new StringBuffer("ProcessInfoVo: ").append(SEPARATOR).append("ProcessId: '").append(this.processId).append("'").append(SEPARATOR).append(
            "ProcessName: '").append(this.processName).append("'").append(SEPARATOR).append("CurrentTask: '").append(this.currentTask).append("'").append(
            SEPARATOR).append(super.toString()).toString();
    }
    
    private boolean equalsObjectHelper(Object o1, Object o2) {
        if (o1 == o2) {
            return true;
        } else if ((o1 == null) || (o2 == null)) {
            return false;
        } else {
            if (!o1.equals(o2)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Orders nulls last: a null o1 against a non-null o2 gives 1, and the reverse gives -1.
     */
    private int compareToObjectHelper(Object o1, Object o2) {
        if (o1 == o2) {
            return 0;
        } else if (o1 == null) {
            if (o2 == null) {
                return 0;
            } else {
                return 1;
            }
        } else if (o2 == null) {
            return -1;
        } else {
            // All three compared fields are Strings, so this uses String.compareTo, which compares
            // UTF-16 code units. For example, "B" against "a" gives 66 - 97 = -31, so uppercase
            // letters sort first.
            if (o1 instanceof Comparable) {
                return ((Comparable) o1).compareTo(o2);
            } else if (o1 instanceof Boolean) {
                if (o1.equals(o2)) {
                    return 0;
                } else {
                    return (!((Boolean) o1).booleanValue() ? -1 : 1);
                }
            } else {
                // Any other non-null type has no ordering here, so the helper fails with an
                // IllegalArgumentException that names the class.
                throw new IllegalArgumentException(new StringBuffer("Class ").append(o1.getClass().getName()).append(" does not implements Comparable!").toString());
            }
        }
    }
}
