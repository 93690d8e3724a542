/*
 * Shows a dimmed suggestion dialog with a button that opens the coupon box in the web view
 * activity and a close button, both of which dismiss the dialog. The constructor sets the window
 * dimming, and onCreate inflates the layout and wires the buttons. dismiss records the current
 * time in preferences when the "no more see" box is checked.
 */
package net.cj.cjhv.gs.tving.view.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

/**
 * Mnet 쿠폰 보관함 등록 권장 다이얼로그.
 */
public class CNMnetCouponRegistrationSuggestDialog extends Dialog {
	
	private static final String COUPON_BOX_URL = "http://bill.example/bill/my/coupon.do?couponType=3";

	private CheckBox m_cbNoMoreSee;
	/**
	 * Shared by both buttons; only the coupon-box button opens the web page first, and every click
	 * ends in dismiss.
	 */
	private View.OnClickListener m_clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btn_go_coupon_box) {
				move2CouponBox();
			}
			dismiss();
		}
	};

	public CNMnetCouponRegistrationSuggestDialog(Context context) {
		super(context, R.style.CNDialog);
		// A fresh LayoutParams replaces the window attributes wholesale, leaving only dim-behind
		// at 0.65.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.65f;
		getWindow().setAttributes(lpWindow);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_dlg_mnet_coupon_regstration_suggest);
		
		m_cbNoMoreSee = (CheckBox) findViewById(R.id.check_box_no_more_see);
		findViewById(R.id.btn_go_coupon_box).setOnClickListener(m_clickListener);
		findViewById(R.id.btn_close).setOnClickListener(m_clickListener);
		// Touches outside the dialog do not close it; only the buttons or back do.
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void dismiss() {
		CNTrace.Debug(">> dismiss()");
		// Stores the dismissal time in milliseconds under the preference key, so other code can
		// compare it with the current time.
		if (m_cbNoMoreSee.isChecked()) {
			CNUtilPreference.set("PREF_WHEN_MNET_COUPON_SUGGEST_PREVENTED", System.currentTimeMillis());
		}
		super.dismiss();
	}

	private void move2CouponBox() {
		CNTrace.Debug(">> move2CouponBox()");
		
		Intent intent = new Intent(getContext(), CNWebViewActivity.class);
		intent.putExtra("setURL", COUPON_BOX_URL);
		intent.putExtra("setPage", "my_coupon_list");
		intent.putExtra("setTitle", "쿠폰 보관함");
		// If the web view activity is already in the task, the activities above it are cleared and
		// it receives this intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		getContext().startActivity(intent);
	}
}
