/*
 * Core identity kept as a property store: registration status and message, core id with its node
 * group, uid, bond and broker URL, plus mark methods that move the status.
 */
package app.core;

public interface CoreIdentityProvider extends PropertyStore {

    public enum RegistrationStatus {
        REGISTERED, ERROR, PENDING
    }

    String getBrokerUrl();

    void setBrokerUrl(String brokerUrl);

    boolean isRegistered();

    boolean hasSecrets();

    RegistrationStatus getStatus();

    String getId();

    NodeGroup getNodeGroup();

    void markRegistered(String id);

    void markError(String cause);

    void markPending(String message);

    String getBond();

    void setBond(String value);

    void ensureUid();

    String getUid();

    String getMessage();


}
