/*
 * Derives a device's core id by adding a suffix to its node id, so "d7" becomes "d7.for-device".
 */
package app.coreid;

public class DeviceCoreId {


    public static String forDevice(String deviceIdNode) {
        return deviceIdNode + ".for-device";
    }
}
