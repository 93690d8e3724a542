/*
 * The default bottom toolbar with a seek bar, used for every content type the factory does not
 * match specially. It inflates the layout named by getLayoutResourceId, which subclasses can
 * override to swap layouts. Three getters supply the seek layout, end-time text and seek bar to
 * the progressable parent.
 */
package com.ralromex.player.toolbar.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralromex.logger.TvingLog;
import com.ralromex.widget.SeekBarWithTextKotlin;

import com.ralromex.player_library.R;

import com.ralromex.player.data.PlayerData;

public class PlayerToolbarBottomNormal extends PlayerToolbarBottomProgressable {

    public PlayerToolbarBottomNormal(Context context) {
        this(context, null);

        TvingLog.d("PlayerToolbarBottomNormal()");
    }

    public PlayerToolbarBottomNormal(Context context, AttributeSet attrs) {
        super(context, attrs);

        TvingLog.d("PlayerToolbarBottomNormal()");

        // getLayoutResourceId is overridable and runs inside the constructor, so an override must
        // not depend on its own subclass's fields.
        View.inflate(context, getLayoutResourceId(), this);

        setClickListener2Clickables(this);

        // Turning clipping off lets children draw past this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    protected View getSeekLayout() {
        // Looked up on every call rather than cached.
        return findViewById(R.id.seek_layout);
    }

    @Override
    protected TextView getEndTimeTextView() {
        return findViewById(R.id.end_time_text);
    }

    @Override
    protected SeekBarWithTextKotlin getSeekbar() {
        return findViewById(R.id.seekbar);
    }

    @Override
    public void onViewModeChanged(PlayerData.CONTENT_TYPE contentType, PlayerData.UI_TYPE viewMode) {
        super.onViewModeChanged(contentType, viewMode);
        // 로컬 파일이면 토글 버튼을 숨긴다.
        if(contentType == PlayerData.CONTENT_TYPE.LOCAL_FILE){
            // Assumes the layout contains btn_toggle. A missing view would throw here.
            View toggleButton = findViewById(R.id.btn_toggle);
            toggleButton.setVisibility(View.GONE);
        }

        // This runs after the parent handler, so the seek layout ends with zero padding whatever
        // the parent applied.
        findViewById(R.id.seek_layout).setPadding(0,0,0,0);
        findViewById(R.id.seek_layout).requestLayout();
    }

    protected int getLayoutResourceId() {
        return R.layout.player_toolbar_bottom_normal;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TvingLog.d("confirm / >> confirm PlayerToolbarBottomNormal onDetachedFromWindow ");
    }
}
