/*
 * Process set-up, injection and app naming; CommonCore is process-wide, so every test that needs
 * it is in this class, on a codebase under target/.
 */
package app.core;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.management.ManagementFactory;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.sun.management.HotSpotDiagnosticMXBean;

import app.env.Codebase;
import app.env.CodebaseInfo;
import app.env.CoreDirectories;
import app.gate.Gate;
import app.process.ProcessInfo;
import app.runtime.SleepService;
import app.runtime.Sleeper;
import app.store.Store;

/**
 * All tests share the single CommonCore init done in init, with core s1 registered before it; a
 * test that changes the id sets s1 back so the others still see it.
 */
public class CommonCoreTest {

    static final File root = new File("target/common-core");
    static final File log = new File(root, "log");

    @BeforeClass
    public static void init() throws Exception {
        // Starts from an empty codebase so logs and core.properties left by an earlier run cannot
        // satisfy the asserts.
        FileUtils.deleteDirectory(root);
        // Set before any Codebase is built, because Codebase reads codebase.dir when its root
        // field is initialised.
        System.setProperty("codebase.dir", root.getPath());
        // Registering s1 before init is what makes the log, run and heap-dump files be named
        // pos-s1.
        new CoreIdentity(new CoreDirectories(new Codebase())).markRegistered("s1");
        // Before init there is no instance, and getInstance throws rather than returning null.
        assertThrows(RuntimeException.class, CommonCore::getInstance);
        CommonCore.init("Pos");
    }

    @Test
    public void setsUpTheProcessOnce() throws Exception {
        assertNotNull(CommonCore.getInstance());
        // App name Pos on core s1 gives the qualified name pos-s1, which names this log file.
        String text = FileUtils.readFileToString(new File(log, "pos-s1.log"), "UTF-8");
        assertTrue(text.contains("Initialized common core for [Pos]"));
        // Startup puts these lines into Diagnostics, so finding them in the file shows they were
        // flushed into the log.
        assertTrue(text.contains("Started at " + CommonCore.startedAt));
        assertTrue(text.contains("Java version " + System.getProperty("java.version")));
        assertNotNull(CoreIdentity.instance.getUid());
        assertEquals(ProcessInfo.getProcessName(), new PropertiesFile(new File(log, "pos-s1.run")).getProperty("process"));
        HotSpotDiagnosticMXBean bean = ManagementFactory.getPlatformMXBean(HotSpotDiagnosticMXBean.class);
        assertEquals(new File(log, "pos-s1.hprof").getPath(), bean.getVMOption("HeapDumpPath").getValue());

        // A second init is refused with this message instead of setting up the process again.
        RuntimeException again = assertThrows(RuntimeException.class, () -> CommonCore.init("Pos"));
        assertEquals("Already initialized", again.getMessage());
    }

    @Test
    public void injectsTheCoreParts() {
        // Each bound core part must come back as the same static instance that init set up, not as
        // a new object.
        Injector injector = Guice.createInjector(new AppModule());
        assertSame(CoreIdentity.instance, injector.getInstance(CoreIdentityProvider.class));
        assertSame(PropertiesFile.defaultStore, injector.getInstance(PropertyStore.class));
        assertSame(Codebase.instance, injector.getInstance(CodebaseInfo.class));
        assertSame(ApplicationCoreName.instance, injector.getInstance(CoreNameProvider.class));
        assertSame(Sleeper.instance, injector.getInstance(SleepService.class));
        // Gate yields one shared object, while Store yields a new object on each request.
        assertSame(injector.getInstance(Gate.class), injector.getInstance(Gate.class));
        assertNotSame(injector.getInstance(Store.class), injector.getInstance(Store.class));
        // Returns at once: the injected validator reads the registered core s1.
        injector.getInstance(CoreIdValidator.class).validateGroup(NodeGroup.STORE);
    }

    @Test
    public void namesTheAppAfterTheCurrentCoreId() {
        // The qualified name follows the current id on every call rather than being fixed at init.
        CoreIdentity.instance.markRegistered("s2");
        assertEquals("pos-s2", ApplicationCoreName.instance.getQualifiedName());
        CoreIdentity.instance.markRegistered("s1");
        assertEquals("pos-s1", ApplicationCoreName.instance.getQualifiedName());
    }
}
