/*
 * Names the running application on its core by pairing a fixed app name with the core id from the
 * codebase.
 */
package app.core;

import app.env.CodebaseInfo;

/**
 *
 * Name of the core where the current application is being ran
 */
public class ApplicationCoreName implements CoreNameProvider {

    public static ApplicationCoreName instance;

    private final CodebaseInfo codebase;
    private final String appName;

    public ApplicationCoreName(CodebaseInfo codebase, String appName) {
        this.codebase = codebase;
        this.appName = appName;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getCoreId() {
        // The id is requested from the codebase on every call, not stored.
        return codebase.getCoreId();
    }

    @Override
    public String getQualifiedName() {
        // App "pos" on core "s1" gives "pos-s1".
        return getAppName() + "-" + codebase.getCoreId();
    }
}
