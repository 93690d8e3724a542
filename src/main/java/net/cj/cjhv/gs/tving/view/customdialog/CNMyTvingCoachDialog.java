/*
 * Shows a full-screen coach overlay for the My TVING screen, built in the constructor without a
 * title bar. The first touch reaching its root view dismisses it and is not consumed.
 */
package net.cj.cjhv.gs.tving.view.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import net.cj.cjhv.gs.tving.R;

public class CNMyTvingCoachDialog extends Dialog {

	public CNMyTvingCoachDialog(Context context) {
		
		// FullScreen 으로 처리한다. 
		super(context, R.style.CNDialog);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = LayoutInflater.from(context); 
		View vContentView = inflater.inflate(R.layout.layout_mytving_coach_dialog, null);
		vContentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 터치하면 닫고, 이벤트는 소비하지 않는다.
				dismiss();
				return false;
			}
		});
		setContentView(vContentView);
		
		// Fills the screen once the content view is in place.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	}
}
