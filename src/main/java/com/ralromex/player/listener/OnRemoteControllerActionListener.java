package com.ralromex.player.listener;

/**
 * 리모컨 동작 수신시 호출되는 리스너
 */
public interface OnRemoteControllerActionListener {
	/**
	 * 리모컨에 의해 seek되었을 때 호출되는 메소드
	 * @param position 이동할 위치
	 */
	void onRCSeek(int position);
	
	/**
	 * 리모컨에 의해 pause되었을 때 호출되는 메소드
	 */
	void onRCPause();
	
	/**
	 * 리모컨에 의해 resume되었을 때 호출되는 메소드
	 */
	void onRCResume();
}
