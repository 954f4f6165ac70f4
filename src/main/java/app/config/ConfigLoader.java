/*
 * Makes sure the core has a uid, then watches the core's config so that each change of
 * core.properties is logged.
 */
package app.config;

import app.core.CoreIdentityProvider;
import app.core.ValueWatcher;

public class ConfigLoader {

    private final CoreIdentityProvider core;

    public ConfigLoader(CoreIdentityProvider core) {
        this.core = core;
    }

    public void start() {
        core.ensureUid();
        new ValueWatcher<Object>("core-config", new ValueWatcher.ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return core.readProperties();
            }
        });
    }
}
