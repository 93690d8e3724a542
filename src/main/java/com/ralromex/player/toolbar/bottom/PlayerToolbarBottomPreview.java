/*
 * A bottom toolbar shown during live or VOD previews. On each tick while playing, it compares the
 * current position, the tick's total time and the live time with the preview duration. Once any of
 * them reaches that duration, it stops the preview, runs onPreviewEnd and finishes playback. While
 * keep-alive is enabled, a main-thread handler reposts message 212 to itself every 3.5 seconds
 * until onDetachedFromWindow removes it. View-mode changes also toggle the banner by UI type and
 * turn the preview notice on.
 */
package com.ralromex.player.toolbar.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralromex.logger.TvingLog;

import com.ralromex.player.data.PlayerData;

import com.ralromex.player_library.R;

/**
 * 미리보기 상태 toolbar-bottom
 */
@SuppressLint("ViewConstructor")
public class PlayerToolbarBottomPreview extends PlayerToolbarBottom {
    /**
     * The handler only reschedules itself, so the loop lasts until its message is removed.
     */
    private final Handler keepAliveHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == 212) {
                sendEmptyMessageDelayed(212, 3500);
            }
        }
    };
    private final View paddedView;
    private final ViewGroup bannerContainer;
    private boolean previewEnded;

    public PlayerToolbarBottomPreview(Context context) {
        this(context, null);

        TvingLog.d("PlayerToolbarBottomPreview()");
    }

    public PlayerToolbarBottomPreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        TvingLog.d("PlayerToolbarBottomPreview()");

        View.inflate(context, R.layout.player_toolbar_bottom_preview, this);

        // 컨트롤 폼
        paddedView = findViewById(R.id.control_layout);
        bannerContainer = findViewById(R.id.banner_container);

        setClickListener2Clickables(this);
    }

    private boolean isLivePreviewLimit(){
        return playerData.getContentType() == PlayerData.CONTENT_TYPE.PREVIEW_LIVE &&
                playerData.getPreviewStatus() == 7;
    }

    @Override
    public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType, PlayerData.UI_TYPE uiType) {
        super.onViewModeChanged(contentType,uiType);

        if(playerData.isKeepAliveEnabled()) {
            // Removing first keeps a single pending message, so repeated mode changes do not start
            // parallel loops.
            keepAliveHandler.removeMessages(212);
            keepAliveHandler.sendEmptyMessageDelayed(212, 3500);
        }

        // 전체화면에서는 배너 영역을 가린다.
        if(playerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW){
            bannerContainer.setVisibility(View.GONE);
        }
        else {
            bannerContainer.setVisibility(View.VISIBLE);
        }

        // Runs on every mode change, so the notice is switched on again even after onPreviewEnd
        // switched it off.
        playerController.setPreviewNotify(true);
    }

    @Override
    public void ensureVisible() {
        if (!isShown()) {
            setVisibleWithTransition(true);
        }
    }

    @Override
    public boolean onTick(boolean isPlaying, int nTotalTime) {
        boolean isPreviewEnd = false;
        // A paused player never ends the preview.
        if (!isPlaying) {
            return isPreviewEnd;
        }

        int totalTime = playerData.getDurationPreView();
        int curPosition = playerController.getCurrentPosition();
        int liveTime = playerData.getLiveTime();

        TvingLog.d("onTimeTick() " + curPosition + "/" + totalTime + " [" + liveTime + "]");

        // nTotalTime is scaled by 1000 to match the preview duration's units. Example: with
        // duration 60000, position 59000 and nTotalTime 60, the product 60000 reaches 60000, so
        // the preview ends.
        if (curPosition >= totalTime || nTotalTime * 1000 >= totalTime || liveTime >= totalTime) {
            playerController.stopPreview();
            onPreviewEnd();
            playerController.finishPlayback();
            isPreviewEnd = true;
        }
        TvingLog.d("onTimeTick() isPreviewEnd =  " + isPreviewEnd);
        return isPreviewEnd;
    }

    @Override
    public void onPreviewEnd() {
        // Nothing in this class clears the flag once it is set.
        previewEnded = true;
        toolbarController.setPlayControlWidgetVisibility(View.GONE);

        // The preview state is reset unless this is a live preview whose status is 7, in which
        // case it is kept.
        if(!isLivePreviewLimit()) {
            playerData.resetPreview();
        }

        playerController.setPreviewNotify(false);
    }

    @Override
    public void setControlPadding(int padding, int captionBottomPadding) {
        if (paddedView != null) {
            paddedView.setPadding(padding, 0, captionBottomPadding, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the message before detaching ends the keep-alive loop, so the handler stops
        // posting for a view that is gone.
        keepAliveHandler.removeMessages(212);
        super.onDetachedFromWindow();
    }

    public boolean isPreviewEnded() {
        return previewEnded;
    }
}
