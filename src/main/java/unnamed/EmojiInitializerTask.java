/*
 * Runnable whose action is fixed by the constructor used. The no-arg constructor sets mode 1,
 * which loads EmojiCompat inside a trace section when EmojiCompat is configured. The BalloonPopup
 * constructor sets mode 0, which does nothing and ignores its argument.
 */
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;

public final class EmojiInitializerTask implements Runnable {
    public final int mode;

    public EmojiInitializerTask() {
        this.mode = 1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                try {
                    Method updaterMethod = EmojiInitMethods.updaterMethod;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    public EmojiInitializerTask(BalloonPopup popup) {
        this.mode = 0;
    }
}
