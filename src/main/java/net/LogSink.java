/*
 * Receives a typed message with its sender, target and format variables to log.
 */
package net;

public interface LogSink {
    void log(PlayerConnection2 sender, Resolvable target, int type, String message, Object[] variables);
}
