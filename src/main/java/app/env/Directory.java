/*
 * The folders under the codebase root; each folder is named by the lowercased constant.
 */
package app.env;

public enum Directory {
    CORE, CONFIGURATIONS, LOG
}
