package com.ralromex.player.listener;

/**
 * 툴바 보이거나, 사라지는 것을 알리는 리스너
 */
public interface OnToolbarVisibilityChangeListener {
	/**
	 * 툴바 보이거나, 사라지는 것을 알리는 메소드
	 * @param visible 보여지는 것을 의미함
	 */
    public void onToolbarVisibilityChange(boolean visible);
}
