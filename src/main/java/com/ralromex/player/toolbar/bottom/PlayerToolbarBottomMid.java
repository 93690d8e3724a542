/*
 * A bottom toolbar for mid-roll breaks. It shows a status line, an info block, a skip button and a
 * toggle, hides the top title, and advances the remaining-time countdown on each playing tick. Its
 * visibility rule differs from the base. Unless the full-view UI type is CENTER, a request to hide
 * leaves the toolbar visible.
 */
package com.ralromex.player.toolbar.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralromex.logger.TvingLog;

import com.ralromex.player.data.PlayerData;

import com.ralromex.player_library.R;

@SuppressLint("ViewConstructor")
public class PlayerToolbarBottomMid extends PlayerToolbarBottom {
    private final View skipButton;
    private final View paddedView;
    private final View infoView;
    private final TextView statusText;
    private final ImageView toggleButton2;

    public PlayerToolbarBottomMid(Context context) {
        this(context, null);

        TvingLog.d("PlayerToolbarBottomMid()");
    }

    public PlayerToolbarBottomMid(Context context, AttributeSet attrs) {
        super(context, attrs);

        TvingLog.d("PlayerToolbarBottomMid()");

        View.inflate(context, R.layout.player_toolbar_bottom_mid, this);

        // 컨트롤 폼
        infoView = findViewById(R.id.mid_info_layout);
        statusText = findViewById(R.id.mid_status_text);
        skipButton = findViewById(R.id.btn_skip);
        toggleButton2 = findViewById(R.id.btn_toggle);
        paddedView = findViewById(R.id.control_layout);

        setClickListener2Clickables(this);
    }

    @Override
    public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType, PlayerData.UI_TYPE uiType) {
        // 미드롤 재생시 최상단에 타이틀을 표시하지 않는다.
        View title = findViewById(R.id.title_layout);
        if (title != null) {
            title.setVisibility(View.GONE);
        }
        // Runs on every view-mode change, so the info views follow the current isInfoHidden flag.
        this.updateInfoVisibility();
    }

    @Override
    public void ensureVisible() {
        // Starts a show transition only when the view is not on screen. isShown is also false when
        // an ancestor is hidden.
        if (!isShown()) {
            setVisibleWithTransition(true);
        }
    }

    @Override
    public boolean onTick(boolean isPlaying, int nTotalTime) {
        if (isPlaying) {
            // The countdown advances only while playing. Returning false means this toolbar never
            // reports a progress update.
            onTimeTick2();
        }

        return false;
    }

    @Override
    public void setControlPadding(int padding, int captionBottomPadding) {
        if (paddedView != null) {
            // The caption padding is applied on the right side, and top and bottom are zeroed.
            paddedView.setPadding(padding, 0, captionBottomPadding, 0);
        }
    }

    public void updateInfoVisibility() {
        if (infoView != null) {
            // infoView and statusText switch together from one flag. The status text is reset to
            // the mid-roll string each time it is shown.
            if (!playerData.isInfoHidden()) {
                infoView.setVisibility(View.VISIBLE);
            } else {
                infoView.setVisibility(View.GONE);
            }
        }
        if(statusText != null) {
            if(!playerData.isInfoHidden()){
                statusText.setText(R.string.mid_roll_status);
                statusText.setVisibility(View.VISIBLE);
            } else {
                statusText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setSkipVisibility(int visibility) {
        // Uses the cached button and, unlike the base method, does not refresh the time-shift
        // button layout.
        if (skipButton != null) {
            skipButton.setVisibility(visibility);
        }
    }

    @Override
    public void setVisibleWithTransition(boolean visible) {
        TvingLog.d("BOTTOM TOOLBAR setVisibleWithTransition() called with: visible = [" + visible + "]");
        // Showing, and any hide in the CENTER layout, go to the base transition. Every other hide
        // only forces VISIBLE.
        if(!visible && playerData.getPlayerFullviewUiType() != PlayerData.FULLVIEW_UI_TYPE.CENTER){
            // 중앙 정렬이 아니면 숨기지 않고 보이게 유지한다.
            setVisibility(View.VISIBLE);
        } else {
            super.setVisibleWithTransition(visible);
        }
    }
}
