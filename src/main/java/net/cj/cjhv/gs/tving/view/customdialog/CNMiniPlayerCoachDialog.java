/*
 * Shows a full-screen coach overlay for the mini player, with the coach mark's top margin chosen
 * from the content type passed to the constructor. makeDialogLayout inflates the layout and sets
 * that margin in pixels before the view becomes the content. Any touch on the root view dismisses
 * the dialog without consuming the event.
 */
package net.cj.cjhv.gs.tving.view.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;

public class CNMiniPlayerCoachDialog extends Dialog {

	/**
	 * Top margins in dip for the coach mark; the movie and VOD values are equal.
	 */
	private static final int MARGIN_TOP_DP_4_LIVE = 292;
	private static final int MARGIN_TOP_DP_4_MOVIE = 207;
	private static final int MARGIN_TOP_DP_4_VOD = 207;

	public CNMiniPlayerCoachDialog(Context context, int nContentType) {
		
		// FullScreen 으로 처리한다. 
		super(context, R.style.CNDialog); 

		View vContentView = makeDialogLayout(context, nContentType);
		vContentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 터치하면 닫고, 이벤트는 소비하지 않는다.
				dismiss();
				return false;
			}
		});
		setContentView(vContentView);

		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	}

	private View makeDialogLayout(Context context, int nContentType) {
		LayoutInflater inflater = LayoutInflater.from(context); 
		View vDialogLayout = inflater.inflate(R.layout.layout_mini_player_coach_dialog, null);

		// 컨텐츠 유형에 따라서 코치마크의 위치가 달라진다.
		int nMarginTop = MARGIN_TOP_DP_4_LIVE;
		// Type 1 and type 2 both give 207 dip; every other value, including 0 or an unknown type,
		// keeps the 292 dip default.
		if (nContentType == 1) {
			nMarginTop = MARGIN_TOP_DP_4_MOVIE;
		} else if (nContentType == 2) {
			nMarginTop = MARGIN_TOP_DP_4_VOD;
		}
		// Example: type 2 gives 207 dip, converted to pixels for the current density and truncated
		// to int before being set as the top margin.
		int nMarginTopPx = (int) CNUtilDip.convertDip2Pixel(context, nMarginTop);
		View vCoachMark = vDialogLayout.findViewById(R.id.v_coach_mark);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vCoachMark.getLayoutParams();
		params.topMargin = nMarginTopPx;

		return vDialogLayout;
	}
}
