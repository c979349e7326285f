/*
 * Lets a caller choose an SLF4J level at runtime by mapping each Level constant to the matching
 * Logger method, with the message and arguments passed through unchanged.
 */
package com.torronix.ratpack.exec;

import com.torronix.enterprise.java.common.ErrorFactory;

import org.slf4j.Logger;
import org.slf4j.event.Level;

final class LevelLogger {

    static void log(Logger logger, Level level, String msg, Object... arguments) {
        switch (level) {
            case DEBUG:
                logger.debug(msg, arguments);
                break;
            case INFO:
                logger.info(msg, arguments);
                break;
            case ERROR:
                logger.error(msg, arguments);
                break;
            case TRACE:
                logger.trace(msg, arguments);
                break;
            case WARN:
                logger.warn(msg, arguments);
                break;
            // All five Level constants are handled above. Any other value throws the error built
            // by ErrorFactory.unexpectedValue.
            default:
                throw ErrorFactory.unexpectedValue(level);
        }
    }

}
