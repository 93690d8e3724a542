/*
 * Holds one TextView that shows a seek position string in the middle toolbar. The layout is
 * inflated in the constructor, onViewModeChanged sets the text size by UI type, and
 * setSeekPointText writes the string.
 */
package com.ralromex.player.toolbar.middle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ralromex.logger.TvingLog;
import com.ralromex.player.toolbar.PlayerToolbar;

import com.ralromex.player.TvingPlayerLayout;

import com.ralromex.player_library.R;

import com.ralromex.player.data.PlayerData;

/**
 * 
 *  Toolbar에 나오는 Text 입니다.
 * 
 */
public class PlayerToolbarMiddleSeekPoint extends PlayerToolbar {

	private TextView seekPointText;

	public PlayerToolbarMiddleSeekPoint(Context context) {
		this(context, null);
    }
	
	public PlayerToolbarMiddleSeekPoint(Context context, AttributeSet attrs) {
		super(context, attrs);
		// If inflation fails, seekPointText stays null and both onViewModeChanged and
		// setSeekPointText do nothing.
		inflateLayout();
	}

	/**
	 * 
	 * UI 타입에 따라 텍스트 크기를 조절한다.
	 * 
	 * @param aContentType
	 * @param aUiType
	 * 
	 */
	@Override
	public void onViewModeChanged(PlayerData.CONTENT_TYPE aContentType, PlayerData.UI_TYPE aUiType) {

		TvingLog.d(">> adjustUI() " + aContentType + ", " + aUiType);

		// Only the UI type matters; the content type is logged but does not affect the size.
		if (aUiType == PlayerData.UI_TYPE.FULLVIEW) {
			if (seekPointText != null) {
				// The sizes are 38dp in FULLVIEW and 30dp in other modes.
				seekPointText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 38.0F);
			}
		} else {
			if (seekPointText != null) {
				seekPointText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0F);
			}
		}
	}

	@Override
	public void bind(TvingPlayerLayout aPlayerController) {
		// Adds nothing beyond the base class binding.
		super.bind(aPlayerController);
	}

	/**
	 * GUI를 구성한다.
	 */
	protected void inflateLayout() {

		try {
			inflate(getContext(), R.layout.player_toolbar_middle_seek_point, this);
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
			return;
		}

		seekPointText = (TextView) findViewById(R.id.seekPointText);
	}

	/**
	 * The string is shown exactly as passed, with no formatting.
	 */
	public void setSeekPointText(String time){
		if(seekPointText != null) {
			seekPointText.setText(time);
		}
	}
}
