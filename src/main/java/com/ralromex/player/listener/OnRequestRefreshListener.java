package com.ralromex.player.listener;

/**
 * 화면 갱신을 요청할 때 이벤트 발생하는 리스너
 */
public interface OnRequestRefreshListener {
	/**
	 * 화면 갱신을 요청할 때 콜백되는 이벤트
	 * @param infoRefreshFlag 정보 변경 타입
	 */
	public void onRequestRefresh(int infoRefreshFlag);
}
