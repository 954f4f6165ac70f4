/*
 * Numbered message kinds with codes 1 through 11, plus a static map from each code to its
 * constant.
 */
package app.messages;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MessageType {
    UPDATER_FEEDBACK(1),
    LOGON(2),
    CORE_REGISTRATION(3),
    APPLICATION_STARTUP(4),
    SYM_PLEASE_SET_ME(5),
    ACCENTRATED_LOG(6),
    SYM_CONF_DISAPPEARED(7),
    USAGE_STAT(8),
    NODE_DATA_COMPARE(9),
    SQL_EXECUTION(10),
    UNSTRUCTURED_DOCUMENT_FROM_REMOTE_HOST(11)
    ;


    private int code;
    private static final Map<Integer, MessageType> byCode = new HashMap<>();

    static {
        // Enum constants are created before this block runs, so every constant lands in the map; a
        // repeated code would keep only the later constant.
        for (MessageType s : EnumSet.allOf(MessageType.class)) {
            byCode.put(s.getCode(), s);
        }
    }

    MessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
