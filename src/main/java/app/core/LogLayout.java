/*
 * One shared log4j layout: millisecond timestamp, level, thread, logger, line number and message.
 */
package app.core;

import org.apache.log4j.Layout;
import org.apache.log4j.PatternLayout;

public class LogLayout {
    public static Layout layout = new PatternLayout("%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%t] %c:%L - %m%n");
}
