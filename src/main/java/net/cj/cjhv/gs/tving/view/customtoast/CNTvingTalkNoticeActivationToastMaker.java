/*
 * Builds a centered short toast from a fixed notice layout with no variable content. It returns
 * null when context is null, so the caller must check the result before calling show().
 */
package net.cj.cjhv.gs.tving.view.customtoast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import net.cj.cjhv.gs.tving.R;

public class CNTvingTalkNoticeActivationToastMaker {
    public static Toast makeToast(Context context) {
        Toast toast = null;
        if (context != null) {
            final View vToastLayout = LayoutInflater.from(context).inflate(R.layout.layout_tving_talk_notive_activation_toast, null);
            toast = new Toast(context);
            toast.setView(vToastLayout);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        return toast;
    }
}
