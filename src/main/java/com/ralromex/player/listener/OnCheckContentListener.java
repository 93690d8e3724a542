package com.ralromex.player.listener;

import android.widget.ImageView;

/**
 * VOD/LIVE 콘텐츠를 Check하는 리스너
 */
public interface OnCheckContentListener {
	/**
	 * VOD/LIVE 콘텐츠를 Check하는 메소드
	 * @param waterMarkView 워터마크를 만들 View
	 */
    public void onCheckContent(ImageView waterMarkView);
}
