/*
 * Shows a full-screen coaching overlay that closes on any touch. The create factory picks a
 * portrait or landscape variant from the given orientation and returns null when there is no
 * activity. The private constructor limits subclasses to the nested variants. It inflates the
 * layout id each variant supplies. The portrait variant also places its image against a 16:9
 * player area.
 */
package net.cj.cjhv.gs.tving.view.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilDevice;

public abstract class CNTimeShiftCoachDialog extends Dialog {

	public static Dialog create(Activity activity, int orientation) {
		Dialog dlg = null;

		if (activity != null) {
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				dlg = new CNTimeShiftCoachDialogPort(activity);
			} else {
				dlg = new CNTimeShiftCoachDialogLand(activity);
			}

			// The owner activity is set here because the portrait onCreate reads display size
			// through getOwnerActivity.
			dlg.setOwnerActivity(activity);
		}

		return dlg;
	}

	private CNTimeShiftCoachDialog(Context context) {
		super(context, R.style.CNDialog);

		LayoutInflater inflater = LayoutInflater.from(context);
		// getLayoutId runs inside the superclass constructor, before subclass fields exist; the
		// variants return constants, so this works.
		View vContentView = inflater.inflate(getLayoutId(), null);
		vContentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				// Returning false dismisses the dialog without consuming the touch.
				return false;
			}
		});
		setContentView(vContentView);

		Window window = getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	protected abstract int getLayoutId();

	private static class CNTimeShiftCoachDialogLand extends CNTimeShiftCoachDialog {
		private CNTimeShiftCoachDialogLand(Context context) {
			super(context);
		}

		@Override
		protected int getLayoutId() {
			return R.layout.layout_time_shift_coach_dialog_land;
		}
	}

	private static class CNTimeShiftCoachDialogPort extends CNTimeShiftCoachDialog {
		private CNTimeShiftCoachDialogPort(Context context) {
			super(context);
		}

		@Override
		protected int getLayoutId() {
			return R.layout.layout_time_shift_coach_dialog_port;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			int nDisplayWidth = CNUtilDevice.getDisplayWidth(getOwnerActivity());
			// The shorter screen side is used as the player width, so the result is the same
			// whichever way the device is turned.
			nDisplayWidth = Math.min(nDisplayWidth, CNUtilDevice.getDisplayHeight(getOwnerActivity()));
			int nMiniPlayerViewHeight = nDisplayWidth * 9 / 16;

			View vImg = findViewById(R.id.iv_img);
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vImg.getLayoutParams();
			// The image's vertical centre is placed on the bottom edge of the 16:9 player area.
			// With a 1080-pixel width the height is 1080*9/16 = 607 (integer division), so a
			// 200-pixel image gets a top margin of 507.
			lp.topMargin = nMiniPlayerViewHeight - (lp.height / 2);

			// The image is narrowed to the screen width when its layout width is larger.
			if (nDisplayWidth < lp.width) {
				lp.width = nDisplayWidth;
			}

			vImg.requestLayout();

			CNTrace.Debug("nMiniPlayerViewHeight : " + nMiniPlayerViewHeight);
			CNTrace.Debug("lp.height : " + lp.height);
		}
	}
}
