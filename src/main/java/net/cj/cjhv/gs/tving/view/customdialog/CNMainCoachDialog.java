/*
 * Shows a full-screen coach overlay for the main screen from a fixed layout built in the
 * constructor. Any touch reaching its root view dismisses it, and the event is left unconsumed.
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

public class CNMainCoachDialog extends Dialog {

	public CNMainCoachDialog(Context context) {
		
		// FullScreen 으로 처리한다. 
		super(context, R.style.CNDialog); 

		LayoutInflater inflater = LayoutInflater.from(context); 
		View vContentView = inflater.inflate(R.layout.layout_main_coach_dialog, null);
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
		// Makes the window match the parent in width and height once the content is set.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	}
}
