/*
 * Gives the application name, the core id and the two joined as a qualified name.
 */
package app.core;

public interface CoreNameProvider {
    String getAppName();

    String getCoreId();

    String getQualifiedName();
}
