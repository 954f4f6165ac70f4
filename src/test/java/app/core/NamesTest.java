/*
 * Node groups of core ids, updater and device ids, and message codes.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import app.coreid.CoreNames;
import app.coreid.DeviceCoreId;
import app.messages.MessageType;

public class NamesTest {

    @Test
    public void mapsCoreIdsToNodeGroups() {
        for (NodeGroup group : NodeGroup.values()) {
            // Every group round-trips: its letter followed by 1 maps back to that group.
            assertEquals(group, NodeGroups.getNodeGroupOf(NodeGroups.getNodeGroupLetter(group) + "1"));
        }
        // Null, empty, an unknown letter and an upper-case S are each rejected with
        // IllegalArgumentException, so letters match case-sensitively.
        for (String id : new String[] {null, "", "x1", "S1"}) {
            assertThrows(IllegalArgumentException.class, () -> NodeGroups.getNodeGroupOf(id));
        }
    }

    @Test
    public void namesUpdatersDevicesAndMessages() {
        CoreNames.CoreNameSource names = CoreNames.DefaultCoreNames.instance;
        assertEquals("s1.updater-client", names.updaterClientId("s1"));
        assertEquals("c1.s1.updater-client", names.childUpdaterId("s1", "c1"));
        assertEquals("c1.updsever-store", names.updateServerId("c1"));
        assertEquals("d7.for-device", DeviceCoreId.forDevice("d7"));

        // Set.add returns false on a repeat, so the assert fails at the first message type whose
        // code is already taken.
        Set<Integer> codes = new HashSet<>();
        for (MessageType type : MessageType.values()) {
            assertTrue(codes.add(type.getCode()));
        }
    }
}
