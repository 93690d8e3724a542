/*
 * Accepts broadcasts and ignores them, apart from throwing NullPointerException for a null context
 * or intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class EmptyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        context.getClass();
        intent.getClass();
    }
}
