/*
 * After the media browser connects, sends the KeyEvent from the broadcast intent's KEY_EVENT extra
 * to the session through a MediaControllerCompat, then disconnects and finishes the pending
 * broadcast result. If the connection fails or is suspended, it only disconnects and finishes.
 * mediaBrowser is not set by the constructor and must be assigned before any callback runs,
 * because every callback uses it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

public final class MediaButtonConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
        /**
         * Mutable and public so it can be filled in once the browser that reports to this callback
         * has been built.
         */
        public MediaBrowserCompat mediaBrowser;
        public final Context context;
        public final Intent intent;
        public final BroadcastReceiver.PendingResult pendingResult;

        public MediaButtonConnectionCallback(Context context, Intent intent, BroadcastReceiver.PendingResult result) {
            this.context = context;
            this.intent = intent;
            this.pendingResult = result;
        }

        @Override
        public final void onConnected() {
            // The session token is available only once the browser is connected, which is why the
            // controller is built here and not in the constructor.
            MediaSessionCompat.Token sessionToken = this.mediaBrowser.getSessionToken();
            MediaControllerCompat mediaController = new MediaControllerCompat(this.context, sessionToken);
            KeyEvent keyEvent = (KeyEvent)this.intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            mediaController.dispatchMediaButtonEvent(keyEvent);
            // Disconnecting and then finishing the PendingResult ends the asynchronous broadcast.
            // All three callbacks do both, so the broadcast is released whatever the outcome.
            this.mediaBrowser.disconnect();
            this.pendingResult.finish();
        }

        @Override
        public final void onConnectionFailed() {
            this.mediaBrowser.disconnect();
            this.pendingResult.finish();
        }

        @Override
        public final void onConnectionSuspended() {
            this.mediaBrowser.disconnect();
            this.pendingResult.finish();
        }
    }
