/*
 * Each getter re-reads the file and each setter rewrites it, so nothing is cached between calls.
 * Registration moves through the mark methods: markPending and markError set the status and
 * message, and markRegistered stores the id, sets REGISTERED and clears the message. The node
 * group comes from the first letter of the stored id.
 */
package app.core;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import app.env.Directory;
import app.env.DirectoryProvider;
import app.runtime.Sleeper;
import app.util.StringChecks;

/**
 *  Core identity (id, uid, bond, broker URL and registration status) kept in core.properties
 *  of the core directory. A shared instance is held in {@link #instance}.
 */
public class CoreIdentity extends PropertiesFile implements CoreIdentityProvider {


    public static CoreIdentity instance;

    private final String uidKey = "uid";

    private final String idKey = "id";
    private final String bondKey = "bond";
    private final String brokerUrlKey = "brokerUrl";

    private String statusKey = "status";
    private String messageKey = "message";

    @Inject
    public CoreIdentity(DirectoryProvider location) {
        super(new File(location.locate(Directory.CORE), "core.properties"));
    }

    @Override
    public void setBond(String value) {
        setProperty(bondKey, value);
    }

    @Override
    public void ensureUid() {
        // A UUID is written only when none is stored, so it stays the same across restarts.
        if (StringChecks.isEmpty(getUid())) {
            setProperty(uidKey, UUID.randomUUID().toString());
        }
    }

    @Override
    public String getUid() {
        return getProperty(uidKey);
    }

    @Override
    public String getMessage() {
        return getProperty(messageKey);
    }

    @Override
    public String getBrokerUrl() {
        return getProperty(brokerUrlKey);
    }

    @Override
    public void setBrokerUrl(String brokerUrl) {
        setProperty(brokerUrlKey, brokerUrl);
    }

    @Override
    public RegistrationStatus getStatus() {
        String value = getProperty(statusKey);
        // A missing status is written back as PENDING, which also removes any stored message, so
        // this read can change the file.
        if (value == null) {
            markPending(null);
            return RegistrationStatus.PENDING;
        }

        // Text that is not a constant name makes valueOf throw IllegalArgumentException.
        return RegistrationStatus.valueOf(value);
    }

    @Override
    public boolean isRegistered() {
        try {
            // Both a REGISTERED status and a non-empty id are required. Any exception, such as
            // from an unknown status text, makes this wait ten seconds and then report false.
            return RegistrationStatus.REGISTERED.equals(getStatus()) && !StringChecks.isEmpty(getId());
        } catch (Exception ex) {
            Sleeper.sleep(10 * 1000);
            return false;
        }
    }

    @Override
    public boolean hasSecrets() {
        // The path is relative, so it resolves against the process working directory, not the core
        // directory.
        return new File(".secrets").exists();
    }

    @Override
    public String getId() {
        return getProperty(idKey);
    }

    @Override
    public NodeGroup getNodeGroup() {
        // Throws IllegalArgumentException when no id is stored or when its first letter names no
        // group.
        return NodeGroups.getNodeGroupOf(getId());
    }

    public void markRegistered(String id) {
        setProperty(idKey, id);
        setProperty(statusKey, RegistrationStatus.REGISTERED.name());
        setMessage(null);
    }

    public void markError(String msg) {
        setProperty(statusKey, RegistrationStatus.ERROR.name());
        setMessage(msg);
    }

    public void markPending(String msg) {
        setProperty(statusKey, RegistrationStatus.PENDING.name());
        setMessage(msg);
    }

    private void setMessage(String msg) {
        setProperty(messageKey, msg);
    }


    @Override
    public String getBond() {
        return getProperty(bondKey);
    }
}
