/*
 * Tells the revision of the running code.
 */
package app.util;

public interface RevisionSource {
    String getInfo();
}
