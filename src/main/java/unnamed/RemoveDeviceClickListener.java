/*
 * On a click, stores the uuid of the device at the holder's adapter position in the activity's
 * deviceName field. It then shows a confirmation message box with id 10002, a title and a message,
 * cancel and confirm labels, one ListenerAction built with this listener and three DialogActions.
 */
package unnamed;

import android.view.View;

import com.ralromex.account.my.device.MySettingDeviceActivity;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

/**
 * 디바이스 제거 버튼 클릭
 */
public final class RemoveDeviceClickListener implements View.OnClickListener {
    public final DeviceViewHolder holder;

    public RemoveDeviceClickListener(DeviceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DeviceViewHolder holder = this.holder;
        MyPageListAdapter adapter = holder.adapter;
        ((MySettingDeviceActivity) adapter.activity).deviceName = ((Device) ((ArrayList) adapter.items).get(holder.getAdapterPosition())).uuid;
        MySettingDeviceActivity activity = (MySettingDeviceActivity) adapter.activity;
        activity.showMessageBox(10002, activity.getString(R.string.mysettingdevice_msgboxremoveconfirm_title), activity.getString(R.string.mysettingdevice_msgboxremoveconfirm), activity.getString(R.string.common_cancel), activity.getString(R.string.common_confirm), new ListenerAction(this, 9), new DialogAction(6), new DialogAction(7), new DialogAction(8));
    }
}
