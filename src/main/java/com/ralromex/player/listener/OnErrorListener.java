package com.ralromex.player.listener;

/**
 * 에러 발생시 호출되는 리스너
 */
public interface OnErrorListener {
	/**
	 * 에러발생시 호출되는 메소드
	 * @param what 발생 에러 코드
	 * @param extra extra 에러
	 * @return 에러처리 여부
	 */
    public boolean onError(int what, Object extra);
}
