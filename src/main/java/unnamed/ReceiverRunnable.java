/*
 * Task that sends the stored code together with the context's package name through
 * PackageEventSender. While PackageEventSender appears in CrashReporter.reportedObjects the task
 * does nothing, and any throwable during sending goes to CrashReporter.reportError instead of
 * propagating. The kind field picks one of two branches that perform the same steps.
 */
package unnamed;

import android.content.Context;

public final class ReceiverRunnable implements Runnable {
    public final int kind;
    public final int code;
    public final Context context;

    /**
     * Arguments come in the order code, kind, context, which differs from the field order.
     */
    public ReceiverRunnable(int code, int kind, Context context) {
        this.kind = kind;
        this.code = code;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Context context = this.context;
        int code = this.code;
        switch (i) {
            case 0:
                // Checked before each attempt; while PackageEventSender is listed, no send is
                // made.
                if (CrashReporter.reportedObjects.contains(PackageEventSender.class)) {
                    return;
                }
                try {
                    // A zero code counts as missing and is reported as a failure.
                    if (code == 0) {
                        throw null;
                    }
                    PackageEventSender.INSTANCE.send(code, context.getPackageName());
                    return;
                } catch (Throwable th) {
                    CrashReporter.reportError(PackageEventSender.class, th);
                    return;
                }
            default:
                if (CrashReporter.reportedObjects.contains(PackageEventSender.class)) {
                    return;
                }
                try {
                    if (code == 0) {
                        throw null;
                    }
                    PackageEventSender.INSTANCE.send(code, context.getPackageName());
                    return;
                } catch (Throwable th2) {
                    CrashReporter.reportError(PackageEventSender.class, th2);
                    return;
                }
        }
    }
}
