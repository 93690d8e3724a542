/*
 * Runnable that, when run, hands a stored CrashlyticsCore, timestamp and message to one of two
 * static CrashlyticsCore methods. Kind 0 selects CrashlyticsCore.e, and every other kind selects
 * CrashlyticsCore.a.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsTask2 implements Runnable {
    public final int kind;
    public final CrashlyticsCore core;
    public final long timestamp;
    public final String message;

    /**
     * kind is the last argument, after the core, the timestamp and the message.
     */
    public CrashlyticsTask2(CrashlyticsCore crashlyticsCore, long j, String str, int i) {
        this.kind = i;
        this.core = crashlyticsCore;
        this.timestamp = j;
        this.message = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.message;
        long j = this.timestamp;
        CrashlyticsCore crashlyticsCore = this.core;
        switch (i) {
            case 0:
                CrashlyticsCore.e(crashlyticsCore, j, str);
                break;
            default:
                CrashlyticsCore.a(crashlyticsCore, j, str);
                break;
        }
    }
}
