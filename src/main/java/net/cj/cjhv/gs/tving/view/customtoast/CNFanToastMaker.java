/*
 * Builds centered short toasts from one shared layout, showing either a heart image or a star
 * image in a registered or unregistered state. Each method returns null for a null context.
 * Otherwise it posts a cancel on a new Handler, so the toast closes 500 ms after it is made, well
 * before its short duration ends. The delay counts from creation, not from show(), so the caller
 * should show the toast at once.
 */
package net.cj.cjhv.gs.tving.view.customtoast;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import net.cj.cjhv.gs.tving.R;

public class CNFanToastMaker
{
	/**
	 * Milliseconds from creation until the posted cancel runs.
	 */
	private static final int DURATION_TIME = 500;

	public static Toast makeFanToast(Context context, boolean isRegistered)
	{
		Toast toast = null;
		if (context != null) {
			final View vToastLayout = LayoutInflater.from(context).inflate(R.layout.layout_fan_register_toast, null);
			if (!isRegistered) {
				vToastLayout.findViewById(R.id.img_heart).setBackgroundResource(R.drawable.cmn_fan_alert_off);
			}

			final Toast toastFinal;
			toast = new Toast(context);
			toast.setView(vToastLayout);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);

			toastFinal = toast;
			// new Handler() binds to the calling thread's Looper, so these methods must be called
			// on a thread that has one, normally the main thread.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					toastFinal.cancel();
				}
			}, DURATION_TIME);
		}
		return toast;
	}

	public static Toast makeFavoriteToast(Context context, boolean isRegistered)
	{
		Toast toast = null;
		if (context != null) {
			final View vToastLayout = LayoutInflater.from(context).inflate(R.layout.layout_fan_register_toast, null);
			// Both methods inflate the same layout; here the heart is hidden and the star shown in
			// its place.
			vToastLayout.findViewById(R.id.img_heart).setVisibility(View.GONE);

			ImageView imgStar = (ImageView) vToastLayout.findViewById(R.id.img_star);
			imgStar.setVisibility(View.VISIBLE);
			if (!isRegistered) {
				imgStar.setBackgroundResource(R.drawable.cmn_mychannel_alert_off);
			}

			final Toast toastFinal;
			toast = new Toast(context);
			toast.setView(vToastLayout);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);

			toastFinal = toast;
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					toastFinal.cancel();
				}
			}, DURATION_TIME);
		}
		return toast;
	}
}
