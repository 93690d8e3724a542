/*
 * Creates a framework MediaBrowser for a service component. The extras passed to it copy the
 * caller's bundle and add the client version and the calling process id, and the ClientState
 * callback is linked back to this connection before the browser is built.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;

import androidx.media3.session.legacy.MediaSessionCompat$Token;

import java.util.Objects;

public final class MediaBrowserConnection {
    public MessengerClient connectionCallback;

    public Messenger serviceMessenger;

    public MediaSessionCompat$Token sessionToken;

    public final CallbackHandler callbackHandler = new CallbackHandler(this);
    public final LinkedEntryMap pendingRequests = new LinkedEntryMap(0);

    public final Context context;

    public final Bundle extras;

    public final MediaBrowser mediaBrowser;

    public MediaBrowserConnection(Context context, ComponentName serviceComponent, ClientState callback, Bundle extras) {
        this.context = context;
        // Copying means the two added keys never alter the caller's Bundle. Null extras start from
        // an empty one.
        this.extras = extras != null ? new Bundle(extras) : new Bundle();
        this.extras.putInt("extra_client_version", 1);
        this.extras.putInt("extra_calling_pid", android.os.Process.myPid());
        callback.connection = this;
        // requireNonNull throws NullPointerException when callback.frameworkCallback is null; by
        // then callback.connection already points here.
        this.mediaBrowser = new MediaBrowser(context, serviceComponent, Objects.requireNonNull((BrowserConnectionCallback) callback.frameworkCallback), this.extras);
    }
}
