/*
 * setDevices reorders the view model's devices into items, and hasCurrentRow records whether index
 * 0 holds the current-device row. getItemViewType picks TYPE_CURRENT or TYPE_BEFORE from that
 * flag, and onCreateViewHolder inflates the matching layout. The click listeners read their row at
 * tap time. The register button calls the activity's view model directly, while the remove button
 * first opens the activity's dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.account.my.device.MySettingDeviceActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;

/**
 * The playing-device list: this device first while it is not registered (TYPE_CURRENT, with its
 * register button), then the registered devices (TYPE_BEFORE, each with a remove button; the first
 * of them carries the count, and the one of this device is marked as in use).
 */
public final class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of registered rows; position 0 uses TYPE_CURRENT only while hasCurrentRow is set.
     */
    public static final int TYPE_BEFORE = 1;
    public static final int TYPE_CURRENT = 2;

    public final MySettingDeviceActivity activity;
    /**
     * Rows in display order. With a current-device row, index 0 is that row and the rest are the
     * registered devices.
     */
    public final List<ChannelItemDto> items = new ArrayList<>();
    /**
     * Shifts the first registered row from position 0 to position 1 whenever it is set.
     */
    public boolean hasCurrentRow;
    /**
     * Matched against each row's uuid; the empty default marks no row as in use.
     */
    public String currentDeviceId = "";

    public DeviceAdapter(MySettingDeviceActivity activity) {
        this.activity = activity;
    }

    /** An unregistered device comes last in the list; it is moved to the top as the current-device row. */
    public void setDevices(DeviceViewModel.Devices devices) {
        items.clear();
        List<ChannelItemDto> list = devices.getItems();
        // An empty list never gets a current row, even when the device isn't registered, so
        // list.get(list.size() - 1) is only reached on a non-empty list.
        hasCurrentRow = !devices.isCurrentDeviceRegistered() && !list.isEmpty();
        currentDeviceId = devices.getCurrentDeviceId();
        if (hasCurrentRow) {
            // Example: devices [A, B, C] with C unregistered become [C, A, B].
            items.add(list.get(list.size() - 1));
            items.addAll(list.subList(0, list.size() - 1));
        } else {
            items.addAll(list);
        }
    }

    /** The registered devices, without the current-device row. */
    public int getCount() {
        // Example: three rows including a current-device row give a count of 2.
        return items.size() - (hasCurrentRow ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return hasCurrentRow && position == 0 ? TYPE_CURRENT : TYPE_BEFORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type has its own layout and holder class; onBindViewHolder tells them apart by
        // holder class, not by type.
        if (viewType == TYPE_CURRENT) {
            return new CurrentViewHolder(inflater.inflate(R.layout.scaleup_item_my_setting_device_current, parent, false));
        }
        return new BeforeViewHolder(inflater.inflate(R.layout.scaleup_item_my_setting_device_before, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelItemDto item = items.get(position);
        if (holder instanceof CurrentViewHolder) {
            CurrentViewHolder current = (CurrentViewHolder) holder;
            current.nameText.setText(item.getModel());
            // The separator shows only when registered rows follow.
            current.lineView.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
            return;
        }
        BeforeViewHolder before = (BeforeViewHolder) holder;
        // The count header is on the first registered row.
        boolean first = position == (hasCurrentRow ? 1 : 0);
        before.firstArea.setVisibility(first ? View.VISIBLE : View.GONE);
        if (first) {
            before.countText.setText(String.valueOf(getCount()));
        }
        before.nameText.setText(item.getModel());
        // A missing registration date shows as blank; otherwise the date is formatted with the
        // pattern yyyy.MM.dd.
        String date = item.getRegDate() == null ? "" : DateFormatter.format(item.getRegDate(), "yyyy.MM.dd");
        before.dateText.setText(date);
        // The empty check keeps an empty currentDeviceId from matching a row whose uuid is also
        // empty.
        boolean inUse = !currentDeviceId.isEmpty() && currentDeviceId.equals(item.getUuid());
        before.usedText.setVisibility(inUse ? View.VISIBLE : View.GONE);
    }

    final class CurrentViewHolder extends RecyclerView.ViewHolder {
        final View lineView;
        final TextView nameText;

        CurrentViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.mySettingDeviceLine);
            nameText = itemView.findViewById(R.id.mySettingDeviceCurrentName);
            TextView registerButton = itemView.findViewById(R.id.mySettingDeviceCurrentRegister);
            registerButton.setOnClickListener(view -> {
                // The row is read from the holder's current adapter position, so a rebound holder
                // registers the device it now shows. A null model is sent as an empty name.
                ChannelItemDto item = items.get(getBindingAdapterPosition());
                activity.viewModel.registerDevice(item.getUuid(), item.getModel() == null ? "" : item.getModel());
            });
        }
    }

    final class BeforeViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout firstArea;
        final TextView countText;
        final TextView nameText;
        final TextView dateText;
        final TextView usedText;

        BeforeViewHolder(View itemView) {
            super(itemView);
            firstArea = itemView.findViewById(R.id.mySettingDeviceBeforeFirstArea);
            countText = itemView.findViewById(R.id.mySettingDeviceBeforeCount);
            nameText = itemView.findViewById(R.id.mySettingDeviceBeforeName);
            dateText = itemView.findViewById(R.id.mySettingDeviceBeforeDate);
            usedText = itemView.findViewById(R.id.mySettingDeviceBeforeUsed);
            TextView deleteButton = itemView.findViewById(R.id.mySettingDeviceBeforeDelete);
            // Removing asks first; the device is the row's at the time of the tap.
            deleteButton.setOnClickListener(view -> {
                String deviceId = items.get(getBindingAdapterPosition()).getUuid();
                // Dialog 10002 with title, message, cancel and confirm texts. The first of the
                // four callbacks removes the captured device; the other three return without doing
                // anything.
                activity.showTdsDialog(10002,
                        activity.getString(R.string.mysettingdevice_msgboxremoveconfirm_title),
                        activity.getString(R.string.mysettingdevice_msgboxremoveconfirm),
                        activity.getString(R.string.common_cancel),
                        activity.getString(R.string.common_confirm),
                        () -> {
                            activity.viewModel.removeDevice(deviceId);
                            return Unit.INSTANCE;
                        },
                        () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
            });
        }
    }
}
