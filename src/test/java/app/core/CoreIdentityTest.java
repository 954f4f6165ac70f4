/*
 * Core identity in core.properties of a temporary codebase, and the validator that waits on it.
 */
package app.core;

import static app.core.CoreIdentityProvider.RegistrationStatus.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.env.Codebase;
import app.env.CoreDirectories;

public class CoreIdentityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CoreIdentity core;

    @Before
    public void setUp() {
        // Must be set before the Codebase below is made, since Codebase reads the property when it
        // is constructed.
        System.setProperty("codebase.dir", tmp.getRoot().getPath());
        core = new CoreIdentity(new CoreDirectories(new Codebase()));
    }

    @Test
    public void keepsTheRegistration() {
        // A fresh core.properties starts PENDING, and the status is stored under the key status as
        // the enum name.
        assertEquals(PENDING, core.getStatus());
        assertEquals("PENDING", core.getProperty("status"));

        core.markError("refused");
        assertEquals(ERROR, core.getStatus());
        assertEquals("refused", core.getMessage());
        assertFalse(core.isRegistered());

        // Registering sets the id and clears the earlier error message; an id starting with s maps
        // to STORE.
        core.markRegistered("s7");
        assertEquals("s7", core.getId());
        assertNull(core.getMessage());
        assertTrue(core.isRegistered());
        assertEquals(NodeGroup.STORE, core.getNodeGroup());
    }

    @Test
    public void keepsTheFirstUid() {
        core.ensureUid();
        String uid = core.getUid();
        assertNotNull(uid);
        // A second CoreIdentity on the same folder stands for a restart; its ensureUid keeps the
        // stored uid rather than making a new one.
        CoreIdentity restarted = new CoreIdentity(new CoreDirectories(new Codebase()));
        restarted.ensureUid();
        assertEquals(uid, restarted.getUid());
    }

    @Test
    public void validatorReturnsForARegisteredIdOfTheGroup() {
        core.markRegistered("s1");
        new CoreIdValidator(core).validateGroup(NodeGroup.STORE);
    }

    @Test
    public void validatorWaitsForTheGroupAndTheRegistration() throws Exception {
        // c1 is registered but not in STORE, so validation keeps waiting; a pending core with no
        // group waits as well.
        core.markRegistered("c1");
        assertKeepsWaiting(NodeGroup.STORE);
        core.markPending(null);
        assertKeepsWaiting(null);
    }

    /**
     * The validator blocks instead of throwing, so it is run on a thread that must still be alive
     * after 500 ms and must end within 5 s of an interrupt.
     */
    private void assertKeepsWaiting(NodeGroup group) throws InterruptedException {
        Thread waiting = new Thread(() -> new CoreIdValidator(core).validateGroup(group));
        // The empty handler swallows whatever exception the interrupt ends the thread with, so
        // nothing is printed.
        waiting.setUncaughtExceptionHandler((thread, interrupted) -> { });
        waiting.start();
        waiting.join(500);
        assertTrue(waiting.isAlive());
        waiting.interrupt();
        waiting.join(5000);
        assertFalse(waiting.isAlive());
    }
}
