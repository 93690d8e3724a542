/*
 * A Runnable that calls one of three static FirebaseMessaging methods with its messaging instance
 * and completion source, choosing the method by kind.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    public FirebaseMessagingTask(FirebaseMessaging messaging, TaskCompletionSource source, int kind) {
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                FirebaseMessaging.o(this.messaging, this.source);
                return;
            }
            case 1: {
                FirebaseMessaging.e(this.messaging, this.source);
                return;
            }
        }

        // Any kind other than 0 or 1 ends up here.
        FirebaseMessaging.f(this.messaging, this.source);
    }
}
