package com.dorretec.android.util;

import android.content.Context;

/**
 * <p>화면 정보를 추출하는 유틸리티 클래스</p>
 */
public class DisplayUtil {

	/**HDPI 해상도에서의 밀도 기준으로 수정한 배율수치*/
	private static final float DEFAULT_HDIP_DENSITY_SCALE = 1.5f;

	/**pixel 값을 가변적인 dp 값으로 구하는 메소드
	 * @param context
	 * @param pixel
	 * @return dp값
	 */
	public static int DPFromPixel(Context context, int pixel) {
		float scale;
		scale = context.getResources().getDisplayMetrics().density;
		// Scales relative to the HDPI density of 1.5, not to the 160 dpi baseline. For example, on
		// a density 3.0 screen, 100 becomes 100 / 1.5 * 3.0 = 200. The int cast truncates the
		// result.
		pixel = (int) (pixel/DEFAULT_HDIP_DENSITY_SCALE*scale);
		return pixel;
	}

	/**dp 값을 가변적인 pixel 값으로 구하는 메소드
	 * @param context
	 * @param dp
	 * @return pixel값
	 */
	public static int PixelFromDP(Context context, int dp) {
		float scale;
		scale = context.getResources().getDisplayMetrics().density;
		// This is the inverse of DPFromPixel, again relative to 1.5. For example, on density 3.0,
		// 200 becomes 200 / 3.0 * 1.5 = 100.
		dp = (int) (dp/scale*DEFAULT_HDIP_DENSITY_SCALE);
		return dp;
	}

}
