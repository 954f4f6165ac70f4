/*
 * Blocks the caller until the core is registered with a non-empty id, and optionally until that
 * id's first letter matches a required node group. It rechecks every ten seconds through
 * ValidityWaiter. Calling silence turns logging off, and it must be called before validation
 * starts to quiet the waiter as well.
 */
package app.core;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoreIdValidator {

    final Logger log = LoggerFactory.getLogger(this.getClass());

    private final CoreIdentityProvider core;
    private boolean silenced;

    @Inject
    public CoreIdValidator(CoreIdentityProvider core) {
        this.core = core;
    }

    public void validateGroup(final NodeGroup nodeGroup) {
        ValidityWaiter coreIdValidity = new ValidityWaiter("core.id", new ValidityWaiter.Condition() {
            @Override
            public boolean check() {
                return isValid(nodeGroup);
            }
        });
        // The silenced flag is read once here, so a silence call made during the wait only quiets
        // isValid.
        coreIdValidity.waitUntilValidLogging(!silenced);
    }

    private boolean isValid(NodeGroup nodeGroup) {
        // Any status other than REGISTERED fails before the id is read.
        if (core.getStatus() != CoreIdentityProvider.RegistrationStatus.REGISTERED) {
            if (!silenced) {
                log.warn("Core note registered. Wait registration...");
            }
            return false;
        }

        String coreId = core.getId();
        boolean available = coreId != null && !"".equals(coreId);
        if (!available) {
            logIssue("core.id is not available");
            return false;
        }

        if (nodeGroup != null) {
            String prefix = NodeGroups.getNodeGroupLetter(nodeGroup);
            // For STORE the id must start with "s", so an id of "c12" keeps the caller waiting.
            if (!coreId.startsWith(prefix)) {
                String msg = String.format("core.id [%s] nodeGroup is not valid. must be %s", coreId, nodeGroup.name());
                logIssue(msg);
                return false;
            }
        }
        if (!silenced) {
            log.info("core.id is valid [{}]", coreId);
        }
        return true;
    }

    private void logIssue(String msg) {
        if (!silenced) {
            log.error(msg);
        }
    }

    public void validate() {
        validateGroup(null);
    }

    public void silence() {
        this.silenced = true;
    }
}
