/*
 * Cancellation exception whose mode chooses whether it captures a real stack trace or uses a
 * shared preset one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ModeCancellationException extends CancellationException {
    public final int mode;

    public ModeCancellationException(String message, int mode) {
        // Assigned before the super call because Throwable's constructor calls fillInStackTrace()
        this.mode = mode;
        super(message);
    }

    @Override
    public Throwable fillInStackTrace() {
        // Mode 1 skips stack capture, installs the shared StackTraceDefaults trace and returns
        // this. Every other mode captures the trace normally.
        switch (mode) {
            case 1:
                setStackTrace(StackTraceDefaults.STACK_TRACE);
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
