package unnamed;

import androidx.lifecycle.Observer;

import com.ralromex.account.my.device.MySettingDeviceActivity;

/**
 * The playing-device screen's observer of its view model's device list (kind 2): each new list
 * replaces the rows. Nothing happens before the first list has come.
 */
public final class DeviceObserver implements Observer<DeviceViewModel.Devices> {
    public final MySettingDeviceActivity activity;
    public final int kind;

    public DeviceObserver(MySettingDeviceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(DeviceViewModel.Devices devices) {
        if (devices == null) {
            return;
        }
        // Rows can move (this device goes to the top), so the whole list is bound again.
        activity.adapter.setDevices(devices);
        activity.adapter.notifyDataSetChanged();
    }
}
