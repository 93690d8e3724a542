package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Builds broadcast PendingIntents using a fixed request code.
 */
public abstract class BroadcastIntentFactory extends PendingIntentFactory {
    public final String type;
    public final int requestCode;

    public BroadcastIntentFactory(String type, int requestCode, int i) {
        super(i);
        this.type = type;
        this.requestCode = requestCode;
    }

    public final PendingIntent createBroadcast(Context context, Intent intent) {
        // A matching existing intent gets its extras replaced, and the result cannot be modified
        // by the receiver.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, this.requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return broadcast;
    }
}
