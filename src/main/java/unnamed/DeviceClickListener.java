/*
 * Handles a click on a device row by reading the device at the holder's current adapter position
 * and launching a coroutine in the view model's scope with that device's uuid and model name.
 */
package unnamed;

import android.view.View;

import com.ralromex.account.my.device.MySettingDeviceActivity;

import java.util.ArrayList;

public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceHolder holder;

    public DeviceClickListener(DeviceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DeviceHolder holder = this.holder;
        DeviceAdapter adapter = holder.adapter;
        DeviceViewModel viewModel = ((MySettingDeviceActivity) adapter.activity).viewModel;
        int position = holder.getAdapterPosition();
        // A position outside the item list, such as -1 for a detached row, ends the click without
        // doing anything.
        if (position < 0 || position >= ((ArrayList) adapter.items).size()) {
            return;
        }
        String uuid = ((Device) ((ArrayList) adapter.items).get(position)).uuid;
        String modelName = ((Device) ((ArrayList) adapter.items).get(position)).modelName;
        viewModel.getClass();
        // A null model name throws NullPointerException here, before any coroutine is launched.
        modelName.getClass();
        CoroutineLauncher.launch(ColorUtils.viewModelScope(viewModel), null, null, new DispatchingSuspendLambda(viewModel, uuid, modelName, null, 26), 3);
    }
}
