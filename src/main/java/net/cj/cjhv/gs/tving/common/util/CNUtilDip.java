/*
 * Scales UI sizes from a reference design 720 px wide at density 2, which is 360 dp in portrait
 * and 640 dp (1280 px) in landscape. Each method finds a proportion, the current width in dp over
 * the reference width in dp, and multiplies dp values, text sizes or fixed layout sizes by it.
 * applyAutoLayout walks a view tree depth-first and passes each view to setAutoLayout.
 * getResolutionDip returns the screen area in dp squared, which CNUtilDevice uses to tell phones
 * from tablets.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class CNUtilDip {

	public static final int UI_DEVICE_DENSITY = 2;
	public static final int UI_DEVICE_WIDTH = 720;
	public static final int UI_DEVICE_WDIP = UI_DEVICE_WIDTH / UI_DEVICE_DENSITY;

	public static final int UI_PORTRAIT_WIDTH = 720;
	public static final int UI_PORTRAIT_WDIP = UI_PORTRAIT_WIDTH / UI_DEVICE_DENSITY;

	public static final int UI_LANDSCAPE_WIDTH = 1280;
	public static final int UI_LANDSCAPE_WDIP = UI_LANDSCAPE_WIDTH / UI_DEVICE_DENSITY;
	
	/**
	 * Multiplies dp by the display density, so 10 dp at density 3.0 gives 30 px.
	 */
	public static float convertDip2Pixel(Context oContext, float fDip) {

		Resources r = oContext.getResources();
		DisplayMetrics m = r.getDisplayMetrics();

		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fDip, m);

	}
	
	public static int getResolutionDip (Context oContext) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager)oContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(metrics);

		// Pixels over density, truncated: 1080x1920 px at density 3.0 gives 360x640 dp and an area
		// of 230400.
		int dipWidth = (int)(metrics.widthPixels/metrics.density);
		int dipHeight = (int)(metrics.heightPixels/metrics.density);
		
		return dipWidth * dipHeight;	
	}
	
	/**
	 * 기준 UI 폭 대비 현재 화면 폭의 비율로 dp 값을 환산한다.
	 */
	public static int getDipScreen(Context mContext, int isDP) {		
		// The context must be an Activity, or the cast throws ClassCastException.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// Stays 0 when the orientation is neither landscape nor portrait, which makes the result
		// 0.
		float fUIProportion = 0;
		
		if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape 1920 px at density 3.0 is 640 dp, so the proportion is 1.0.
			fUIProportion = (displayMetrics.widthPixels/displayMetrics.density)/UI_LANDSCAPE_WDIP;
		} 
		
		if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			fUIProportion = (displayMetrics.widthPixels/displayMetrics.density)/UI_PORTRAIT_WDIP;
		}
	
		// Truncated product: portrait 1440 px at density 3.5 is about 411 dp, a proportion of
		// about 1.14, so 100 becomes 114.
		return (int)(isDP*fUIProportion);
	}	
	
	/** view 계층구조의 모든 뷰를 대상으로 자동 레이아웃 설정
	 * @param displayMetrics
	 * @param orientation
	 * @param v
	 */
	public static void applyAutoLayout (DisplayMetrics displayMetrics, int orientation, View v) {
		
		// A null metrics or view ends that branch of the walk.
		if ( displayMetrics == null || v == null ) {
			return;
		}
		
		// The parent is scaled before its children. Each call multiplies sizes again, so applying
		// it twice to the same tree scales twice.
		setAutoLayout(displayMetrics, orientation, v);
		
		if ( v instanceof ViewGroup ) {
			
			ViewGroup vg = (ViewGroup)v;
			int childCnt = vg.getChildCount();
			
			for ( int i = 0; i < childCnt; i++ ) {
				applyAutoLayout(displayMetrics, orientation, vg.getChildAt(i));
			}
		}
	}	

	
	/** 자동 레이아웃 설정
	 * @param displayMetrics
	 * @param orientation
	 * @param v
	 */
	private static <T extends View> void setAutoLayout (DisplayMetrics displayMetrics, int orientation, T v) {
		
		// The shorter side is used, so the proportion does not change with which way the device is
		// held while the metrics are read.
		int widthPixels = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
		// Any orientation other than SCREEN_ORIENTATION_PORTRAIT uses the landscape reference. A
		// 1080 px shorter side at density 3.0 is 360 dp, giving 1.0 in portrait and 0.5625
		// otherwise.
		float fUIProportion = (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ? ( widthPixels / displayMetrics.density ) / UI_PORTRAIT_WDIP : ( widthPixels / displayMetrics.density ) / UI_LANDSCAPE_WDIP ;
		
		if ( v instanceof TextView ) {
			TextView tv = (TextView)v;
			// getTextSize is in pixels, so it is scaled and then divided by density back to dp. 42
			// px at density 3.0 with proportion 1.0 stays 14 dp. TextViews get no layout-size
			// change.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ( tv.getTextSize() * fUIProportion ) / displayMetrics.density );
		}
		else {
			ViewGroup.LayoutParams param = v.getLayoutParams();
			if ( param == null ) {
				return;
			}
			// FILL_PARENT and WRAP_CONTENT are negative sentinels and keep their meaning; only
			// explicit pixel sizes are scaled.
			if ( param.width != ViewGroup.LayoutParams.FILL_PARENT && param.width != ViewGroup.LayoutParams.WRAP_CONTENT ) {
				param.width = (int)(fUIProportion * param.width);
			}
			if ( param.height != ViewGroup.LayoutParams.FILL_PARENT && param.height != ViewGroup.LayoutParams.WRAP_CONTENT ) {
				param.height = (int)(fUIProportion * param.height);
			}
			
			// Setting the params again is what makes the view pick up the changed sizes.
			v.setLayoutParams(param);
		}
	}
}
