/*
 * Returns null for a null or empty id or an unknown letter, leaving NodeGroups to turn that into
 * an exception.
 */
package app.core;

/**
 * Maps the first letter of a core id to its node group.
 */
public class NodeGroupParser {

    public static NodeGroup parseGroup(String coreId) {
        if (coreId == null || coreId.length() < 1) {
            return null;
        }

        final String first = coreId.substring(0, 1);
        // Matching is case-sensitive, so "s42" gives STORE while "S42" gives null.
        switch (first) {
            case "m":
                return NodeGroup.MASTER;
            case "c":
                return NodeGroup.CORP;
            case "s":
                return NodeGroup.STORE;
            case "d":
                return NodeGroup.DEVICE;
            case "w":
                return NodeGroup.WEB;
            default:
                return null;
        }
    }
}
