/*
 * Ties a stream event callback to a track's lifetime: construction registers the callback to run
 * on a new handler, and unregister detaches it and drops pending handler work.
 */
package unnamed;

import android.os.Handler;

public final class StreamEventBinder {

    public final TrackHolder trackHolder;

    public final Handler handler;

    public final StreamCallback callback;

    public StreamEventBinder(TrackHolder trackManager) {
        this.trackHolder = trackManager;

        Handler eventHandler = PlayerUtil.createHandler(null);
        this.handler = eventHandler;

        this.callback = new StreamCallback(this);

        // The callback is built first so it can be registered; its events are delivered through an
        // executor backed by the handler.
        trackManager.track.registerStreamEventCallback(new HandlerExecutor(eventHandler, 0), callback);
    }

    public static void unregister(StreamEventBinder holder) {
        holder.trackHolder.track.unregisterStreamEventCallback(holder.callback);
        // Clearing queued messages after unregistering stops callbacks posted earlier from still
        // running.
        holder.handler.removeCallbacksAndMessages(null);
    }

}
