package com.ralromex.player.listener;

import com.ralromex.player.data.PlayerData;

/**
 * 로그 전송 시 이벤트를 발생시키는 리스너
 */
public interface OnLogListener {
	/**
	 * 로그 전송 시 로그 코드, 위치 등의 정보를 반환하는 메소드
	 * @param logCode 로그 코드
	 * @param position 위치
	 */
    void onSendLog(PlayerData.WATCH_LOG logCode, long position);
}
