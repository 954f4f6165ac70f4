/*
 * Sets up a process once. It builds the static instances for codebase, directories, clock,
 * identity, app name, default property store and log settings, then configures the log file, and
 * finally starts heap dumps, run info polling and config loading. Later steps read the statics set
 * by earlier ones, so the order of steps in the constructor must be kept.
 */
package app.core;

import java.io.File;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.bridge.SLF4JBridgeHandler;

import app.config.ConfigLoader;
import app.core.logging.LogFileSetup;
import app.diagnostics.Diagnostics;
import app.diagnostics.HeapDumpApp;
import app.env.Codebase;
import app.env.CoreDirectories;
import app.env.Directory;
import app.process.ProcessInfo;
import app.process.RunInfoPoller;
import app.support.LogPath;
import app.support.SystemClock;
import app.util.RevisionInfo;
import app.util.StringChecks;
import log.LogSettings;

/**
 *  Process-wide core setup; {@link #init(String)} creates the shared instances.
 */
public class CommonCore {

    static {
        // Routes java.util.logging records into SLF4J and removes the root logger's own handlers,
        // so records are not printed twice.
        SLF4JBridgeHandler.removeHandlersForRootLogger();
        SLF4JBridgeHandler.install();
    }

    public static Date startedAt = new Date();

    private static CommonCore instance;


    public static synchronized CommonCore getInstance() {
        if (instance == null) {
            throw new NotInitializedException();
        }

        return instance;
    }

    final Logger log = LoggerFactory.getLogger(this.getClass());


    public String appName;
    private static String rootLogLevel = "INFO";
    public static void init(String appName) {
        // Uses the INFO root level, no multi-app suffix and a new Codebase.
        new CommonCore(appName, rootLogLevel, null, null);
    }

    private final LogFileSetup logConfig;


    private CommonCore(String appName, String logLevelRoot, String multiApp, Codebase codebase) {
        if (instance != null) {
            throw new RuntimeException("Already initialized");
        }
        // The instance is set before anything else runs, so if a later step throws, the field
        // stays set and any retry of init fails with "Already initialized".
        instance = this;
        this.appName = appName.toLowerCase();
        RevisionInfo revisionInfo = new RevisionInfo();
        Codebase.instance = codebase == null ? new Codebase(): codebase;
        CoreDirectories.instance = new CoreDirectories(Codebase.instance);
        SystemClock.instance = new SystemClock();
        CoreIdentity.instance = new CoreIdentity(CoreDirectories.instance);
        ApplicationCoreName.instance = new ApplicationCoreName(Codebase.instance, appName.toLowerCase());
        // Depends on CoreDirectories and ApplicationCoreName being set just above; for app "Pos"
        // it reads pos.properties from the configurations directory.
        PropertiesFile.defaultStore = new PropertiesFile(new File(CoreDirectories.instance.locate(Directory.CONFIGURATIONS), ApplicationCoreName.instance.getAppName() + ".properties"));

        LogPath.instance = new LogPath(new File(CoreDirectories.instance.locate(Directory.LOG), "to-hq-ser").toString());

        LogSettings.instance = new LogSettings(LogPath.instance, ApplicationCoreName.instance, SystemClock.instance);

        Startup.run();

        String multiAppSuffix = StringChecks.isEmpty(multiApp) ? "" : "-" + multiApp;
        // For app "Pos" on core id "s1" with no multi-app, this gives "pos-s1", so the log file is
        // pos-s1.log in the log directory.
        String appNameAndCoreId = this.appName + "-" + new Codebase().getCoreId() + multiAppSuffix;
        File logFile = new File(CoreDirectories.instance.locate(Directory.LOG), appNameAndCoreId + ".log");

        this.logConfig = new LogFileSetup(logFile, logLevelRoot).configure();
        log.info("Initialized common core for [{}]", appName);
        Diagnostics.getInstance().flush();

        log.info("Process name [{}]", ProcessInfo.getProcessName());
        log.info(revisionInfo.getInfo());

        CoreDirectories.instance.init();
        HeapDumpApp heapDumpApp = new HeapDumpApp(CoreDirectories.instance, ApplicationCoreName.instance);
        heapDumpApp.install();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Only logs the error; the thread that threw still ends.
                log.error("Uncaught Exception in thread '" + t.getName(), e);


            }
        });

        RunInfoPoller runInfoPoll = new RunInfoPoller(CoreDirectories.instance, ApplicationCoreName.instance, revisionInfo);
        runInfoPoll.start();

        ConfigLoader configLoader =  new ConfigLoader(CoreIdentity.instance);
        configLoader.start();


    }

    private static class NotInitializedException extends RuntimeException {
    }
}
