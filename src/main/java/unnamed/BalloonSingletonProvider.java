/*
 * Supplies balloon objects to Kotlin callers as a zero-argument function. Kind 0 builds a fresh
 * BalloonWrapper around the host on each call, and every other kind returns one process-wide
 * SingletonHolder that is created on first use.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class BalloonSingletonProvider implements Function0 {
    public final int kind;
    public final BalloonHost host;

    public BalloonSingletonProvider(BalloonHost balloonHost, int i) {
        this.kind = i;
        this.host = balloonHost;
    }

    @Override
    public final Object invoke() {
        SingletonHolder singleton;
        switch (kind) {
            case 0:
                return new BalloonWrapper(this.host);
            default:
                LockHandle lockHelper = SingletonHolder.initializationLockHelper;
                Context context = this.host.context;
                context.getClass();
                singleton = SingletonHolder.sInstance;
                // This is double-checked locking: the unlocked read serves the common case, and
                // the second read under the lock keeps two threads that both saw null from
                // creating two holders.
                if (singleton == null) {
                    synchronized (lockHelper) {
                        singleton = SingletonHolder.sInstance;
                        if (singleton == null) {
                            SingletonHolder instance = new SingletonHolder();
                            SingletonHolder.sInstance = instance;
                            singleton = instance;
                            context.getSharedPreferences("com.skydoves.balloon", 0);
                        }
                    }
                }
                return singleton;
        }
    }
}
