package com.ralromex.player.listener;

/**
 * Information을 받기 위한 Listener
 */
public interface OnInfoListener {
	/**
	 * Information을 받는 메소드
	 * @param what  정보 코드
	 * @param extra 추가 정보
	 * @return 수신된 정보를 처리했으면 true
	 */
	public boolean onInfo(int what, Object extra);
}
