/*
 * Builds centered short toasts for time shift: one shows a given message in its own layout, and
 * the other shows an on or off image in a second layout. Both return null for a null context, so
 * callers must check the result before calling show().
 */
package net.cj.cjhv.gs.tving.view.customtoast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.cj.cjhv.gs.tving.R;

public class CNTimeShiftToastMaker
{
	public static Toast makeTimeShiftMessageToast(Context context, String message)
	{
		Toast toast = null;
		if (context != null) {
			View vToastLayout = LayoutInflater.from(context).inflate(R.layout.layout_time_shift_message_toast, null);

			TextView tvMsg = (TextView) vToastLayout.findViewById(R.id.tv_msg);
			// The message is set exactly as given, with no check for null or empty text.
			tvMsg.setText(message);

			toast = new Toast(context);
			toast.setView(vToastLayout);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}

		return toast;
	}

	public static Toast makeTimeShiftOnOffToast(Context context, boolean isTimeShiftOn)
	{
		Toast toast = null;
		if (context != null) {
			View vToastLayout = LayoutInflater.from(context).inflate(R.layout.layout_time_shift_on_off_toast, null);

			// Only the off state changes the image; when time shift is on, the layout's own image
			// stays.
			if (!isTimeShiftOn) {
				ImageView img = (ImageView) vToastLayout.findViewById(R.id.iv_img);
				img.setImageResource(R.drawable.cmn_timeshift_alert_off);
			}

			toast = new Toast(context);
			toast.setView(vToastLayout);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}

		return toast;
	}
}
