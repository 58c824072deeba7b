/*
 * Two static precondition checks: A returns a non-negative value unchanged and rejects negatives,
 * and z rejects an entry whose key or value is null.
 */
package r4;

/**
 * The persistence module the application component holds, and the precondition checks its
 * generated code calls.
 */
public final class a_2 {

    /** Guava's checkNonnegative. */
    public static int A(int value, String name) {
        // Example: A(3, "size") returns 3, while A(-1, "size") throws with "size cannot be
        // negative but was: -1".
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** Guava's checkEntryNotNull. */
    public static void z(Object key, Object value) {
        // The key is checked first, so when both are null the message reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
