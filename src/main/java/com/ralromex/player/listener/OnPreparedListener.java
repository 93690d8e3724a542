package com.ralromex.player.listener;

/**
 * VOD 리소스의 로딩이 완료됨을 알리는 리스너
 */
public interface OnPreparedListener {
	/**
	 * VOD 리소스의 로딩이 완료됨을 알리는 메소드
	 */
    void onPrepared();
}
