package unnamed;

import android.view.View;

/**
 * One delayed runnable class for several owners; kind picks the owner and what runs. Written so far:
 * kind 7, CastRouteDialog's hideRunnable (posted 20 s after a retry shows the searching view, removed
 * when routes arrive): the search found nothing, so the empty view replaces the searching one. The
 * other owners (AdMediaPlayer 1, AdProxyManager 2, EdgeAutoScroller 4, ListenerDispatcher 23,
 * ToolbarPlaybackController 29) add their kinds here.
 */
public final class PlaybackDelayRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PlaybackDelayRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7: {
                CastRouteDialog dialog = (CastRouteDialog) this.target;
                dialog.routeList.setVisibility(View.GONE);
                dialog.findingLayout.setVisibility(View.GONE);
                dialog.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            default:
                throw new IllegalStateException("PlaybackDelayRunnable kind " + this.kind + " has no body yet");
        }
    }
}
