package com.ralromex.player.listener;

/**
 * VOD - 재생 완료<br>
 * LIVE - 재생 불가
 */
public interface OnCompletionListener {
	/**
	 * VOD - 재생 완료<br>
	 * LIVE - 재생 불가 시 발생하는 이벤트
	 */
    public void onCompletion();
}
