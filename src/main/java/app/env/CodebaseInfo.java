/*
 * Gives the id of the core the codebase runs on.
 */
package app.env;

public interface CodebaseInfo {
    String getCoreId();
}
