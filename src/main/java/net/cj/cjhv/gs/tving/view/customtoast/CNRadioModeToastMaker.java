/*
 * Builds a centered short toast from the radio mode layout, swapping in the off image when isOn is
 * false and keeping the layout's own image otherwise. It returns null when context is null, so the
 * caller must check the result before calling show().
 */
package net.cj.cjhv.gs.tving.view.customtoast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNRadioModeToastMaker
{
	public static Toast makeToast(Context context, boolean isOn)
	{
		Toast toast = null;
		if (context != null) {
			CNTrace.Debug(">> makeToast() " + isOn);

			final View vToastLayout = LayoutInflater.from(context).inflate(R.layout.layout_radio_mode_toast, null);
			if (!isOn) {
				ImageView imgView = (ImageView) vToastLayout.findViewById(R.id.iv_img);
				imgView.setImageResource(R.drawable.player_radio_off_alert);
			}
			toast = new Toast(context);
			toast.setView(vToastLayout);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}

		return toast;
	}
}
