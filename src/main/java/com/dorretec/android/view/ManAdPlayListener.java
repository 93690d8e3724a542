package com.dorretec.android.view;

import android.view.View;

/**
 * Receives the video URI of an ad when it is played.
 */
public interface ManAdPlayListener {
	
	/**
	 * 광고 파일 실행시 재생 파일에 대한 정보수신
	 * @param view
	 * @param VideoURI
	 */
	public void onResponseVideoURI(View view, String VideoURI );
}
