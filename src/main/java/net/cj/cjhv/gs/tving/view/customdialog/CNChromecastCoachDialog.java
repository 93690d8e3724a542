/*
 * Shows a full-screen coach overlay for the cast feature that closes on the first touch reaching
 * its root view, and whose info button opens the usage-info settings screen and then closes it.
 * The constructor builds the content and the listeners. onCreate then moves the cast icon, arrow
 * and coach mark according to a right margin given in dip. setCastIconRightMarginDip must
 * therefore be called before the dialog is first shown for the margin to take effect.
 */
package net.cj.cjhv.gs.tving.view.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.view.commonview.setting.useinfo.CNSettingInfoUseInfoActivity;

public class CNChromecastCoachDialog extends Dialog {

	/**
	 * Right margin of the cast icon in dip; left at 0 when never set, which puts the icon at 0,
	 * the arrow at 24 dip and the coach mark at 0.
	 */
	private float m_fCastIconRightMargin;
	public void setCastIconRightMarginDip(float fRightMargin) { m_fCastIconRightMargin = fRightMargin; }

	public CNChromecastCoachDialog(Context context) {
		
		// FullScreen 으로 처리한다. 
		super(context, R.style.CNDialog); 

		LayoutInflater inflater = LayoutInflater.from(context); 
		View vContentView = inflater.inflate(R.layout.layout_chromecast_coach_dialog, null);
		vContentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 터치하면 닫고, 이벤트는 소비하지 않는다.
				dismiss();
				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs; dismissal happens on the first event received, not only on a
				// completed tap.
				return false;
			}
		});
		vContentView.findViewById(R.id.btn_go_info).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Context context = getContext();
				Intent intent = new Intent(context, CNSettingInfoUseInfoActivity.class);
				context.startActivity(intent);
				// The activity is started from the dialog's context before the overlay closes
				// itself.
				dismiss();
			}
		});
		setContentView(vContentView);

		Window window = getWindow();
		// Stretches the window to fill the screen in both directions once the content is set.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 캐스트 아이콘을 기준으로 화살표와 캐스트 가이드 뷰 조정한다.
		View vCastIcon = findViewById(R.id.v_cast_icon);
		View vArrow = findViewById(R.id.v_arrow);
		View vCoachMark = findViewById(R.id.v_coach_mark);
		Context context = getContext();
		ViewGroup.MarginLayoutParams lpCastIcon = (ViewGroup.MarginLayoutParams) vCastIcon.getLayoutParams();
		// All three margins derive from the same dip value; with 10 dip the icon gets 10, the
		// arrow 34 and the coach mark 5 dip, each converted to pixels and truncated to int.
		lpCastIcon.rightMargin = (int) CNUtilDip.convertDip2Pixel(context, m_fCastIconRightMargin);
		ViewGroup.MarginLayoutParams lpArrow = (ViewGroup.MarginLayoutParams) vArrow.getLayoutParams();
		lpArrow.rightMargin = (int) CNUtilDip.convertDip2Pixel(context, m_fCastIconRightMargin + 24.0f);
		ViewGroup.MarginLayoutParams lpCoachMark = (ViewGroup.MarginLayoutParams) vCoachMark.getLayoutParams();
		lpCoachMark.rightMargin = (int) CNUtilDip.convertDip2Pixel(context, m_fCastIconRightMargin / 2.0f);
	}
}
