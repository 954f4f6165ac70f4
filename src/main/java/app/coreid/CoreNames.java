/*
 * Builds the string ids and names for updater clients, the updater server store and the health
 * channel. Callers reach the default naming rules through DefaultCoreNames.instance, which is
 * typed as CoreNameSource, so another source can be assigned in its place.
 */
package app.coreid;

public class CoreNames {




    public interface CoreNameSource {
        String updaterClientId(String coreId);

        String updateServerId(String parentBrokerCoreId);

        String updaterServerName();

        /**
         * the port of the updater server
         */
        int updaterServerPort();

        String childUpdaterId(String coreId, String parentBrokerCoreId);
    }


    public static class SystemHealth {
        public static String name() {
            return "system.health";
        }
    }

    public static class DefaultCoreNames implements CoreNameSource {

        @Override
        public String updaterClientId(String coreId) {
            // For example, core id "s1" gives "s1.updater-client".
            return coreId + ".updater-client";
        }

        @Override
        public String childUpdaterId(String coreId, String parentBrokerCoreId) {
            // Prefixes the client id with the parent core id, so core "s1" under parent "c1" gives
            // "c1.s1.updater-client".
            return parentBrokerCoreId + "." + updaterClientId(coreId);
        }

        @Override
        public String updateServerId(String parentBrokerCoreId) {
            return parentBrokerCoreId + ".updsever-store";
        }

        @Override
        public String updaterServerName() {
            return "updater-server-2";
        }

        @Override
        public int updaterServerPort() {
            return 6789;
        }

        public static CoreNameSource instance = new DefaultCoreNames();
    }
}
