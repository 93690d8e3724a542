/*
 * Shows a full-screen coach overlay for the full player from a fixed layout built entirely in the
 * constructor. The first touch that reaches its root view dismisses it without consuming the
 * event.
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

public class CNFullPlayerCoachDialog extends Dialog {

	public CNFullPlayerCoachDialog(Context context) {
		
		// FullScreen 으로 처리한다. 
		super(context, R.style.CNDialog); 

		LayoutInflater inflater = LayoutInflater.from(context); 
		View vContentView = inflater.inflate(R.layout.layout_full_player_coach_dialog, null);
		vContentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 터치하면 닫고, 이벤트는 소비하지 않는다.
				dismiss();
				return false;
			}
		});
		setContentView(vContentView);

		Window window = getWindow();
		// Stretches the window to fill the screen in both directions after the content is set.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	}
}
