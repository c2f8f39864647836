// Stand-in for the host game engine's exception that ends packet handling once the packet is handed to the main thread
// (not rebuilt here).
package net;

public final class DispatchException extends RuntimeException {
    public static final DispatchException INSTANCE = new DispatchException();

    private DispatchException() {
        this.setStackTrace(new StackTraceElement[0]);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
