/*
 * A startable component that is enabled by default, with stop and close doing nothing unless
 * overridden.
 */
package app.core;

public interface Lifecycle {



    void start() throws Exception;

    default boolean isEnabled() {
        return true;
    }

    default void stop() throws Exception {

    }

    default void close() throws Exception {

    }

}
