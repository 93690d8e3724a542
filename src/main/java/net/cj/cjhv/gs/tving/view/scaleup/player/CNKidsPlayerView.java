/*
 * Turns the general player view into a kids player. It switches off extras, swaps in its own
 * player layout, toolbar controller and stream handler, and relays their callbacks to two optional
 * listeners. The inner classes are non-static, so each callback reads the outer eventListener or
 * seekBarEventListener field at the moment it fires. Every relay null-checks its listener at call
 * time, so listeners can be set or replaced at any point, and events before registration are
 * dropped. Ads, popup menu, related contents and toolbar-shown handling are overridden with empty
 * bodies.
 */
package net.cj.cjhv.gs.tving.view.scaleup.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.toolbar.PlayerToolbarController;

import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;

import playback.StreamHandler;

public class CNKidsPlayerView extends CNPlayerView {

    /**
     * Receives view, playback and stream notifications from this view and its inner layout and
     * stream handler. When null, those events are dropped.
     */
    protected KidsPlayerEventListener eventListener = null;
    /**
     * Read only by KidsToolbarController. When null, seek notifications are dropped.
     */
    protected KidsSeekBarEventListener seekBarEventListener = null;

    public CNKidsPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors apply the same defaults after super, so gestures start disabled
        // whichever constructor is used.
        applyKidsDefaults();
    }

    public CNKidsPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyKidsDefaults();
    }

    @Override
    protected boolean isKidsMode() {
        return true;
    }

    @Override
    protected void updateAdView() {
        // Left empty intentionally.
    }

    /**
     * Stretches the popup to fill its parent whatever the orientation argument is. A missing view
     * or missing layout params leaves it untouched, and requestLayout makes the new size take
     * effect.
     */
    @Override
    protected void resizePopupView(int orientation, View popupView) {
        if(popupView == null)
            return;

        ViewGroup.LayoutParams params = popupView.getLayoutParams();
        if(params == null)
            return;

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        popupView.requestLayout();
    }

    @Override
    protected void refreshPopupLayout() {
        super.refreshPopupLayout();
        // Runs after the base refresh so the full-size popup replaces any sizing the base applied;
        // 6 matches the orientation fixed in initPlayerOptions.
        resizePopupView(6, this.popupView);
    }

    public void playStream(int contentId, String streamType) {
        // Uses the same orientation value 6 as initPlayerOptions, with fixed flags, so callers
        // only pick the content and stream type.
        super.startPlayback(contentId, streamType, 6, false, true);
    }

    @Override
    public void showPopupMenu() {
        // Left empty intentionally.
    }

    @Override
    protected void showRelatedContents() {
        // Left empty intentionally.
    }

    @Override
    protected boolean stopPlayback() {
        // onPlayerStopped is sent only when the base stop reports success, and that result is
        // returned unchanged.
        boolean res = super.stopPlayback();
        if(res && this.eventListener != null)
            this.eventListener.onPlayerStopped();

        return res;
    }

    @Override
    protected void hideRelatedContents() {
        // Left empty intentionally.
    }

    @Override
    public void onToolbarShown() {
        // Left empty intentionally.
    }

    @Override
    protected void initPlayerOptions() {
        // Base defaults run first and are then overridden: orientation is locked to 6 with
        // toggling off, the cover view and popup are hidden, and mini player, sharing and related
        // contents are disabled.
        super.initPlayerOptions();
        super.setOrientation(6);
        super.setOrientationToggleEnabled(false);
        super.setHideCoverView(true);
        super.setHiddenPopUpMode(true);
        super.setMiniPlayerEnabled(false);
        super.setShareEnabled(false);
        super.setRelatedContentsEnabled(false);
    }

    @Override
    protected void onPlayerViewCreated() {
        super.onPlayerViewCreated();

        // Fires after base setup, so the listener sees a finished view.
        if(this.eventListener != null)
            this.eventListener.onViewReady();
    }

    @Override
    protected TvingPlayerLayout createPlayerLayout(Context context) {
        return new KidsPlayerLayout(context);
    }

    @Override
    protected StreamHandler createStreamHandler(TvingPlayerLayout player) {
        return new KidsStreamHandler(player);
    }

    /**
     * Does not call super, so a play tap only notifies the listener; with no listener it does
     * nothing.
     */
    @Override
    public void onPlayButtonClicked() {
        if(this.eventListener != null)
            this.eventListener.onPlayPressed();
    }

    /**
     * Most callbacks arrive after the matching base method has finished; onPlayPressed replaces
     * the base handling entirely.
     */
    public interface KidsPlayerEventListener {
        void onPlayPressed();
        void onViewReady();
        void onPlayerReady();
        void onPlayerStopped();
        void onPlayerCompleted();
        void onContainerAttached(ViewGroup mediaRouteContianer);
        void onLoadingChanged(boolean loading);
        void onPlayerPrepared();
        void onPlayerEvent(int what, Object object);
        void onStreamChanged(String contentId, CNStreamingInfo streamingInfo);
    }

    public interface KidsSeekBarEventListener {
        void onSeekProgress(int retVal);
        void onSeekStateChanged(boolean isPlaying, int status, int position, int duration);
        void onSeekLayoutVisibilityChanged(boolean visible);
    }

    /**
     * Player layout that adds listener calls to completion, preparation, loading, toolbar reset
     * and info events, and reports no play-speed support.
     */
    private class KidsPlayerLayout extends TvingPlayerLayout {
        public KidsPlayerLayout(Context context) {
            super(context, null);
        }

        @Override
        protected PlayerToolbarController createToolbarController(Context context) {
            return new KidsToolbarController(context);
        }

        @Override
        public void onPlaybackCompleted() {
            super.onPlaybackCompleted();
            if(eventListener != null)
                eventListener.onPlayerCompleted();
        }

        @Override
        public void onPrepared2() {
            super.onPrepared2();
            if(eventListener != null)
                eventListener.onPlayerReady();
        }

        @Override
        public void updateUi() {
            // Left empty intentionally.
        }

        @Override
        public void setLoadingVisibility(int visibility) {
            super.setLoadingVisibility(visibility);
            if(eventListener != null)
                eventListener.onLoadingChanged(visibility == View.VISIBLE);
        }

        @Override
        public void setMediaRouteButton(ViewGroup mediaRouteButton) {
            // Stores the container itself without calling super, then hands the same container to
            // the listener.
            this.mediaRouteButton = mediaRouteButton;
            if(eventListener != null)
                eventListener.onContainerAttached(this.mediaRouteButton);
        }

        @Override
        public void resetToolbarState() {
            super.resetToolbarState();

            if(eventListener != null)
                eventListener.onPlayerPrepared();
        }

        @Override
        public boolean supportsPlaySpeed() {
            return false;
        }

        @Override
        public boolean onInfo2(int what, Object extra) {
            // The base result is returned as is, so the listener cannot change whether the info
            // event counts as handled.
            boolean retVal = super.onInfo2(what, extra);
            if(eventListener != null)
                eventListener.onPlayerEvent(what, extra);

            return retVal;
        }
    }

    /**
     * Toolbar controller that mirrors seek layout visibility, seek state and progress to
     * seekBarEventListener.
     */
    private class KidsToolbarController extends PlayerToolbarController {
        public KidsToolbarController(Context context) {
            super(context, null);
        }

        @Override
        public void setSeekLayoutVisible(boolean show) {
            super.setSeekLayoutVisible(show);
            if(seekBarEventListener != null)
                seekBarEventListener.onSeekLayoutVisibilityChanged(show);
        }

        @Override
        protected void updateSeekState() {
            super.updateSeekState();
            // Also needs the outer playerLayout, because the playing flag is read from it. The
            // controller's seekStatus and the bar's current progress and max go along with it.
            if(seekBarEventListener != null && CNKidsPlayerView.this.playerLayout != null)
                seekBarEventListener.onSeekStateChanged(CNKidsPlayerView.this.playerLayout.isContentPlaying(), seekStatus, super.getSeekbarProgress(), super.getSeekbarMax());
        }

        @Override
        public void setSeekbarProgress(int progress) {
            super.setSeekbarProgress(progress);
            if(seekBarEventListener != null)
                seekBarEventListener.onSeekProgress(progress);
        }

        @Override
        public void setOnPlayerToolbarControllerEventListener(PlayerToolbarController.OnPlayerToolbarControllerEventListener eventListener) {

        }
    }

    /**
     * Stream handler that supplies a fixed stream code and forwards each received streaming info,
     * with its content id, after base processing.
     */
    private class KidsStreamHandler extends StreamHandler {
        private KidsStreamHandler(TvingPlayerLayout player) {
            super(player);
        }

        @Override
        protected String getStreamCode() {
            return "stream50";
        }

        @Override
        public void onStreamingInfoReceived(int streamingFlag, String contentId, CNStreamingInfo streamInfo) {
            super.onStreamingInfoReceived(streamingFlag, contentId, streamInfo);
            if(eventListener != null)
                eventListener.onStreamChanged(contentId, streamInfo);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all player event relays.
     */
    public void setOnKidsPlayerViewEventListener(KidsPlayerEventListener listener) {
        this.eventListener = listener;
    }

    public void setOnKidsPlayerViewSeekBarEventListener(KidsSeekBarEventListener listener) {
        this.seekBarEventListener = listener;
    }

    /**
     * Shared by both constructors.
     */
    private void applyKidsDefaults() {
        super.setGestureEnabled(false);
    }

    public ViewGroup getMediaRouteButton() {
        // Returns null until a player layout exists.
        return this.playerLayout != null ? this.playerLayout.getMediaRouteButton() : null;
    }

    public void setSurfaceViewBackground(Drawable background) {
        // Does nothing while the base has no surface view.
        SurfaceView surface = super.getSurfaceView();
        if(surface != null)
            surface.setBackground(background);

    }

    public void setSurfaceViewBackgroundColor(int color) {
        SurfaceView surface = super.getSurfaceView();
        if(surface != null)
            surface.setBackgroundColor(color);
    }

    @Override
    protected void onBackButtonClicked() {
        // Passes the back button to the host activity, skipping it when there is no activity or it
        // is already finishing.
        Activity activity = super.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
