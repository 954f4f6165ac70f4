/*
 * Sets up a process for an app, registers its core with the given id (the part a registration
 * client plays), waits for that id's node group and prints the app's qualified name and group.
 * Arguments: app name, core id.
 */
import com.google.inject.Guice;
import com.google.inject.Injector;

import app.core.AppModule;
import app.core.CommonCore;
import app.core.CoreIdValidator;
import app.core.CoreIdentityProvider;
import app.core.CoreNameProvider;
import app.core.NodeGroup;

public class CoreExample {
    public static void main(String[] args) {
        CommonCore.init(args[0]);
        Injector injector = Guice.createInjector(new AppModule());

        CoreIdentityProvider identity = injector.getInstance(CoreIdentityProvider.class);
        identity.markRegistered(args[1]);
        NodeGroup group = identity.getNodeGroup();
        injector.getInstance(CoreIdValidator.class).validateGroup(group);

        System.out.println(injector.getInstance(CoreNameProvider.class).getQualifiedName() + " " + group);
    }
}
