/*
 * Sets up one shared logger that writes to standard output and then switches it off, so the FINER
 * messages from logDebug are dropped unless the logger and handler levels are both lowered.
 */
package app.files;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

public abstract class DebugLogger {

    public static final Logger LOGGER;

    static {
        Logger logger = Logger.getLogger(DebugLogger.class.getName());
        LOGGER = logger;
        logger.addHandler(new StreamHandler(System.out, new SimpleFormatter()));
        Level levelOff = Level.OFF;
        logger.setLevel(levelOff);
        // Covers the new stdout handler and any handler already attached to this logger.
        for (Handler handler : logger.getHandlers()) {
            handler.setLevel(levelOff);
        }
    }

    public static void logDebug(String message) {
        LOGGER.log(Level.FINER, message);
    }
}
