package com.ralromex.player.listener;

import com.ralromex.player.data.PlayerData;

/**
 *
 * 사용자가 동영상 재생 중 제스쳐를 취했을 때 이벤트를 전달하기 위한 리스너
 */
public interface OnVideoViewGesturesListener {

    /**
     * Only this gesture returns a result; the swipe callbacks receive the full-view UI type and
     * return nothing.
     */
    boolean onCenterToCenter(PlayerData.UI_TYPE uiType);

    void onLeftToRightSwipe(PlayerData.FULLVIEW_UI_TYPE fullviewUIType);

    void onRightToLeftSwipe(PlayerData.FULLVIEW_UI_TYPE fullviewUIType);

    void onUpToDownSwipe(PlayerData.FULLVIEW_UI_TYPE fullviewUIType);

    void onDownToUpSwipe(PlayerData.FULLVIEW_UI_TYPE fullviewUIType);
}
