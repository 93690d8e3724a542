package com.ralromex.player.listener;

import java.util.Date;

/**
 * 시간이동 가능 채널에서의 시간이동 이벤트를 전송하는 리스너
 */
public interface OnTimeShiftEventListener {
	/**
	 * 시간이동 채널에서의 시간이동 메시지를 전송하는 메소드
	 * @param msg 메시지
	 */
    void onTimeShiftMessage(String msg);
	
	/**
	 * 시간이동 모드가 변경되기 전에 호출되는 메소드
	 * @param wantToMoveScrap 시간이동 모드 여부
	 */
    void onTimeShiftModeWillBeChanged(boolean wantToMoveScrap);
	
	/**
	 * 시간이동이 완료된 경우에 이루어지는 이벤트
	 * @param startTimeObject 이동한 시간
	 * @param scrapSec 이동한 위치
	 */
    void onTimeShiftSeekComplete(Date startTimeObject, int scrapSec);
}
