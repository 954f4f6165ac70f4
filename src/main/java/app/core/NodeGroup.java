/*
 * Node groups, each carrying a lowercase group id and an hq flag that is set for MASTER, CORP and
 * WEB.
 */
package app.core;

public enum NodeGroup {
    MASTER("master", true), CORP("corp", true),
    STORE("store", false),
    DEVICE("device", false),
    WEB("web", true)
    ;


    private final String groupId;
    private final boolean hq;

    NodeGroup(String nodeGroupId, boolean hq) {
        this.groupId = nodeGroupId;
        this.hq = hq;
    }
}
