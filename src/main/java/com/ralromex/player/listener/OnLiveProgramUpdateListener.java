package com.ralromex.player.listener;

/**
 * LIVE 채널의 프로그램이 변경되었을때 업데이트 호출하는 리스너
 */
public interface OnLiveProgramUpdateListener {
	/**
	 * LIVE 채널의 프로그램이 변경되었을때 콜백되는 이벤트
	 */
	void onLiveProgramUpdate();
}
