/*
 * VideoView for the beginner's guide that, on phones, forces a portrait 9:16 size filling the
 * display height; on tablets it keeps the size the base VideoView measured.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;

public class CNBeginnersGuideVideoView extends VideoView
{
	public CNBeginnersGuideVideoView(Context context) 
	{
		super(context);
	}

	public CNBeginnersGuideVideoView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	public CNBeginnersGuideVideoView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if (!DeviceUtil.isTablet(super.getContext()) )
		{
			int originalHeight = CNApplication.getDisplayMetrics().heightPixels;
			// Multiplying before dividing keeps integer precision: a display 1920 px tall gives 9
			// * 1920 / 16 = 1080 px of width.
			int newWidth = 9 * originalHeight / 16;
			int newHeight = originalHeight;
			setMeasuredDimension(newWidth, newHeight);
		}
	}
}
