package com.ralromex.player.listener;

/**
 * 라디오 모드 전환시에 전환 여부를 결정하는 리스너
 */
public interface OnRadioModeEventListener {
	/**
	 * 라디오 모드 전환시에 전환 여부를 결정하는 메소드
	 * @param radioMode 라디오 모드 여부
	 * @param message 메시지
	 * @return 모드 전환을 진행하려면 true, 진행하지 않으려면 false
	 */
    public boolean onRadioModeWillBeChanged(boolean radioMode, String message);
}
