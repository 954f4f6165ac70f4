/*
 * String checks.
 */
package app.util;

public class StringChecks {

    /**
     * True for null as well as for the zero-length string; a blank such as " " is not empty.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
