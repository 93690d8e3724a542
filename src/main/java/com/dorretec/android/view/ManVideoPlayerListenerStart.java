package com.dorretec.android.view;

import android.view.View;

/**
 * 재생 시작 이벤트 Listener
 */
public interface ManVideoPlayerListenerStart {
	/**
	 * 플레이어 재생이 PREPARED가 되면 호출되는 함수 
	 */
	public void onReceiveRunningStart( View view, int duration);
}
