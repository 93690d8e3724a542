package com.ralromex.player.listener;

import android.view.View;

/**
 * 플레이어 버튼 클릭 시 이벤트를 발생시키는 리스너
 */
public interface OnPlayerButtonClickListener {
	/**
	 * 플레이어 버튼이 클릭되었을 때 호출되는 메소드
	 * @param view 클릭된 버튼
	 */
    void onClick(View view);
}
