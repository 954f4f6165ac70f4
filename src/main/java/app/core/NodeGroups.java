/*
 * Resolves a core id to its node group and rejects null, empty or unknown ids; it also gives each
 * group's id prefix letter.
 */
package app.core;

public class NodeGroups {

    public static NodeGroup getNodeGroupOf(String coreId) {
        if (coreId == null || coreId.length() < 1) {
            throw new IllegalArgumentException("coreId value not valid: " + coreId);
        }

        NodeGroup result = NodeGroupParser.parseGroup(coreId);
        if (result == null) {
            throw new IllegalArgumentException("group not recognized for coreId: " + coreId);
        }

        return result;
    }

    public static String getNodeGroupLetter(NodeGroup nodeGroup) {
        // Takes the first letter of the lowercased name, so MASTER gives "m"; these are the same
        // letters NodeGroupParser accepts.
        return nodeGroup.name().toLowerCase().substring(0, 1);
    }
}
