/*
 * Binds the process-wide instances to their interfaces and the remaining interfaces to default
 * classes. Each toInstance binding copies a static field when the module is constructed. So this
 * module must be built after CommonCore.init has filled those fields; built earlier, it would pick
 * up fields that are still null.
 */
package app.core;

import javax.inject.Singleton;

import app.env.Codebase;
import app.env.CodebaseInfo;
import app.env.CoreDirectories;
import app.env.DirectoryProvider;
import app.gate.Gate;
import app.gate.GateImpl;
import app.inject.BindingModule;
import app.runtime.SleepService;
import app.runtime.Sleeper;
import app.runtime.stats.DefaultReporter;
import app.runtime.stats.Reporter;
import app.runtime.stats.StatsCollector;
import app.runtime.stats.StatsSource;
import app.store.Store;
import app.store.StoreImpl;
import app.support.Clock;
import app.support.LogPath;
import app.support.LogPathProvider;
import app.support.SystemClock;
import app.util.RevisionInfo;
import app.util.RevisionSource;
import app.watch.Notifier;
import app.watch.NotifierImpl;
import app.watch.Poller;
import app.watch.PollerImpl;
import app.watch.ValueSource;
import app.watch.ValueSourceImpl;

/**
 * Binds the shared core instances and the default implementations.
 */
public class AppModule extends BindingModule {
    public AppModule() {
        bind(Clock.class).toInstance(SystemClock.instance);

        bind(CoreIdentityProvider.class).toInstance(CoreIdentity.instance);

        bind(DirectoryProvider.class).toInstance(CoreDirectories.instance);
        bind(CodebaseInfo.class).toInstance(Codebase.instance);
        bind(CoreNameProvider.class).toInstance(ApplicationCoreName.instance);
        // The default store is the app's own properties file, not core.properties, which
        // CoreIdentityProvider covers.
        bind(PropertyStore.class).toInstance(PropertiesFile.defaultStore);


        bind(LogPathProvider.class).toInstance(LogPath.instance);

        bind(SleepService.class).toInstance(Sleeper.instance);
        bind(StatsSource.class).to(StatsCollector.class);
        bind(Reporter.class).to(DefaultReporter.class);
        bind(Store.class).to(StoreImpl.class);
        bind(ValueSource.class).to(ValueSourceImpl.class);
        bind(Poller.class).to(PollerImpl.class);
        bind(Notifier.class).to(NotifierImpl.class);
        // Only Gate and RevisionSource are scoped as singletons; the other class bindings carry no
        // scope.
        bind(Gate.class).to(GateImpl.class).in(Singleton.class);
        bind(RevisionSource.class).to(RevisionInfo.class).in(Singleton.class);


    }
}
