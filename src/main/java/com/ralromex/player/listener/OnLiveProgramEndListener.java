package com.ralromex.player.listener;

/**
 * LIVE 채널의 프로그램이 종료되었을때 호출되는 리스너
 */
public interface OnLiveProgramEndListener {
	/**
	 * LIVE 채널의 프로그램이 종료되었을 때 콜백되는 이벤트
	 */
	void onLiveProgramEnd();
}
