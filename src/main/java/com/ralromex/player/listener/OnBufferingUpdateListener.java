package com.ralromex.player.listener;

/**
 * 코덱 버퍼 수신시 발생
 */
public interface OnBufferingUpdateListener {
	/**
	 * 코덱 버퍼 수신시 발생 이벤트
	 * @param percent 버퍼의 수신 정도
	 */
    public void onBufferingUpdate(int percent);
}
