/*
 * Shows the account's playback devices in a list, lets the user register this handset or remove a
 * previously registered device, and reports how many registered devices remain when the screen
 * closes. onCreate obtains the DeviceViewModel, attaches an empty DeviceAdapter to the
 * RecyclerView, then subscribes to the model's events. handleEvent turns each event into a message
 * box or an adapter refresh. Row buttons call back into the view model. The delete path keeps the
 * chosen id in selectedDeviceId between the confirm dialog and the removal, and finish puts the
 * adapter's count into the result intent.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DeviceInfoUtil;
import util.StringHelper;

import model.DeviceListResponse.DeviceItem;

import anim.ActivityTransition;

import helper.DateFormatUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.cj.cjhv.gs.tving.R;

import unnamed.DeviceEvent;
import unnamed.TransitionHelper;
import unnamed.DeviceViewModel;
public class MySettingDeviceActivity extends BaseMySettingActivity {

    private RecyclerView recyclerView;

    private DeviceAdapter adapter;

    /**
     * Set by each delete click and read later by the confirm action of that click's dialog; a
     * newer delete click overwrites it.
     */
    private String selectedDeviceId;
    DeviceViewModel viewModel;


    @Override
    protected int getLayoutResId() {
        return R.layout.scaleup_activity_my_setting_device;
    }

    private void observeViewModel() {
        // Must run after viewModel is assigned in onCreate; this activity is the lifecycle owner
        // of the subscription.
        viewModel.getEvent().observe(this, this::handleEvent);
    }

    private void handleEvent(DeviceEvent event) {
        // Dispatches on the event's concrete type; an event matching no branch is ignored.
        if (event instanceof DeviceEvent.LoadingEvent) {
            // 로딩
        } else if (event instanceof DeviceEvent.DismissEvent) {
            // 로딩 해제
        } else if (event instanceof DeviceEvent.ShowMessageEvent) {
            DeviceEvent.ShowMessageEvent e = (DeviceEvent.ShowMessageEvent) event;
            // A non-empty message string wins, otherwise the resource text is used; e.g. message
            // "" with messageResId R shows getString(R). Every action slot is a no-op.
            showMsgBox(10001, !e.getMessage().isEmpty() ? e.getMessage() : getString(e.getMessageResId()), "", null, getString(R.string.common_confirm), false, true, MySettingDeviceActivity.this::ignoreFirstAction, MySettingDeviceActivity.this::ignoreSecondAction, MySettingDeviceActivity.this::ignoreThirdAction, MySettingDeviceActivity.this::ignoreFourthAction);
        } else if (event instanceof DeviceEvent.ShowErrorEvent) {
            DeviceEvent.ShowErrorEvent e = (DeviceEvent.ShowErrorEvent) event;
            // Only the resource text is shown here, and the first action is finishWithResult
            // instead of a no-op.
            showMsgBox(10000, getString(e.getMessageResId()), "", null, getString(R.string.common_confirm), false, true, MySettingDeviceActivity.this::finishWithResult, MySettingDeviceActivity.this::ignoreFifthAction, MySettingDeviceActivity.this::ignoreSixthAction, MySettingDeviceActivity.this::ignoreSeventhAction);
        } else if (event instanceof DeviceEvent.UpdateDevicesEvent) {
            DeviceEvent.UpdateDevicesEvent e = (DeviceEvent.UpdateDevicesEvent) event;
            // setItems rebuilds and re-types every row, so the whole list is refreshed rather than
            // single positions.
            adapter.setItems(e.getDevices(), e.isCurrentDeviceRegistered());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds two row kinds. View type 2 is this handset when it is not yet registered, always
     * placed first. View type 1 is a registered device. The first type-1 row also carries a header
     * with the registered count.
     */
    private class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_BEFORE = 1;
        private final int TYPE_CURRENT = 2;
        private List<DeviceItem> items;

        private DeviceAdapter() {
            this.items = new ArrayList<>();
        }

        /**
         * Counts type-1 rows, i.e. every row except the current-device row; e.g. four incoming
         * items with the handset unregistered give 3.
         */
        int getActiveCount() {
            int count = 0;
            for (DeviceItem item: items) {
                if (item.getViewType() == 1) {
                    count++;
                }
            }
            return count;
        }

        // An unregistered current device is the last entry; it is moved to the top and shown as the current-device row.
        void setItems(List newItems, boolean isCurrentDeviceRegistered) {
            items.clear();
            // Example with [A, B, C] and isCurrentDeviceRegistered false: A and B are appended as
            // type 1, then C is inserted at index 0 as type 2, giving [C, A, B]. When registered,
            // all keep their order as type 1. An empty list leaves items empty. The view type is
            // written onto the caller's item objects.
            for (int i = 0; i < newItems.size(); i++) {
                if (!isCurrentDeviceRegistered && i == newItems.size() - 1) {
                    ((DeviceItem)newItems.get(i)).setViewType(2);
                    items.add(0, ((DeviceItem)newItems.get(i)));
                } else {
                    ((DeviceItem)newItems.get(i)).setViewType(1);
                    items.add(((DeviceItem)newItems.get(i)));
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
        @Override
        public int getItemViewType(int position) {
            // Returns the type that setItems wrote, so it always equals TYPE_BEFORE or
            // TYPE_CURRENT for items set through setItems.
            return ((DeviceItem) items.get(position)).getViewType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position))
            {
                case TYPE_BEFORE:
                    BeforeViewHolder beforeHolder = (BeforeViewHolder) holder;
                    DeviceItem beforeItem = (DeviceItem) items.get(position);

                    // The header belongs to the first registered row: position 0 when there is no
                    // current-device row, or position 1 directly after it. Hiding it elsewhere
                    // also resets recycled holders that showed it before.
                    if (position == 0 || ((DeviceItem) items.get(position - 1)).getViewType() == 2) {
                        beforeHolder.firstArea.setVisibility(View.VISIBLE);
                        // Recounted by a full scan on each bind of a header row.
                        beforeHolder.countText.setText(String.valueOf(getActiveCount()));
                    } else {
                        beforeHolder.firstArea.setVisibility(View.GONE);
                    }

                    beforeHolder.nameText.setText(beforeItem.getName());
                    final String date = DateFormatUtil.format(beforeItem.getDate());
                    // A blank formatted date clears the recycled view's previous text.
                    if (!StringHelper.isEmpty(date)) {
                        beforeHolder.dateText.setText(date);
                    } else {
                        beforeHolder.dateText.setText("");
                    }

                    // The "in use" label marks the registered row whose id equals this handset's
                    // id. An empty local id hides it on every row.
                    final String deviceId = DeviceInfoUtil.getDeviceId(MySettingDeviceActivity.this);
                    if (!StringHelper.isEmpty(deviceId) && deviceId.equals(beforeItem.getDeviceId())) {
                        beforeHolder.usedText.setVisibility(View.VISIBLE);
                    } else {
                        beforeHolder.usedText.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_CURRENT:
                    CurrentViewHolder currentHolder = (CurrentViewHolder) holder;
                    DeviceItem currentItem = (DeviceItem) items.get(position);

                    currentHolder.nameText.setText(currentItem.getName());
                    // The divider shows only when at least one registered row follows the
                    // current-device row, e.g. hidden when the list holds only that row.
                    currentHolder.lineView.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view;

            // The view type picks both the layout and the holder class, which keeps the casts in
            // onBindViewHolder consistent.
            switch(viewType) {
                case TYPE_BEFORE:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_setting_device_before, parent, false);
                    return new BeforeViewHolder(view);
                case TYPE_CURRENT:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_setting_device_current, parent, false);
                    return new CurrentViewHolder(view);
                default:
                    return null;
            }
        }

        private class CurrentViewHolder extends RecyclerView.ViewHolder {
            View lineView;
            TextView nameText;
            TextView registerButton;

            CurrentViewHolder(View itemView) {
                super(itemView);
                lineView = itemView.findViewById(R.id.mySettingDeviceLine);
                nameText = itemView.findViewById(R.id.mySettingDeviceCurrentName);
                registerButton = itemView.findViewById(R.id.mySettingDeviceCurrentRegister);
                registerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, so the row's current place
                        // in items is used even after the list has been rebuilt.
                        MySettingDeviceActivity.this.viewModel.registerDevice(items.get(getAdapterPosition()).getDeviceId(), items.get(getAdapterPosition()).getName());
                    }
                });
            }
        }

        private class BeforeViewHolder extends RecyclerView.ViewHolder {
            LinearLayout firstArea;

            TextView countText;

            TextView nameText;

            TextView dateText;

            TextView usedText;

            TextView deleteButton;

            BeforeViewHolder(View itemView) {
                super(itemView);
                firstArea = itemView.findViewById(R.id.mySettingDeviceBeforeFirstArea);
                countText = itemView.findViewById(R.id.mySettingDeviceBeforeCount);
                nameText = itemView.findViewById(R.id.mySettingDeviceBeforeName);
                dateText = itemView.findViewById(R.id.mySettingDeviceBeforeDate);
                usedText = itemView.findViewById(R.id.mySettingDeviceBeforeUsed);
                deleteButton = itemView.findViewById(R.id.mySettingDeviceBeforeDelete);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored on the activity instead of passed to the dialog, so confirmRemove
                        // sends whatever id the latest delete click set.
                        selectedDeviceId = items.get(getAdapterPosition()).getDeviceId();
                        // Only the confirm action removes the device; the three other slots return
                        // Unit and do nothing.
                        showMsgBox(10002, getString(R.string.mysettingdevice_msgboxremoveconfirm_title), getString(R.string.mysettingdevice_msgboxremoveconfirm), getString(R.string.common_cancel), getString(R.string.common_confirm), false, true, this::confirmRemove, this::ignoreEighthAction, this::ignoreNinthAction, this::ignoreTenthAction);
                    }
                    private Unit confirmRemove() {
                        viewModel.removeDevice(selectedDeviceId);
                        return Unit.INSTANCE;
                    }

                    private Unit ignoreNinthAction() {
                        return Unit.INSTANCE;
                    }

                    private Unit ignoreTenthAction() {
                        return Unit.INSTANCE;
                    }

                    private Unit ignoreEighthAction() {
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    /**
     * This and the other ignore methods fill message-box action slots that do nothing. They return
     * Unit.INSTANCE because the callbacks are typed to yield a Kotlin Unit.
     */
    private Unit ignoreFirstAction() {
        return Unit.INSTANCE;
    }

    private Unit ignoreSecondAction() {
        return Unit.INSTANCE;
    }

    private Unit ignoreThirdAction() {
        return Unit.INSTANCE;
    }

    private Unit ignoreFourthAction() {
        return Unit.INSTANCE;
    }

    /**
     * Acts only when the screen was started for a result, where getCallingActivity is non-null;
     * otherwise the error dialog closes and the screen stays open. The overridden finish then
     * replaces this plain RESULT_OK with the count intent whenever the adapter exists.
     */
    private Unit finishWithResult() {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
            this.finish();
        }
        return Unit.INSTANCE;
    }

    private Unit ignoreFifthAction() {
        return Unit.INSTANCE;
    }

    private Unit ignoreSixthAction() {
        return Unit.INSTANCE;
    }

    private Unit ignoreSeventhAction() {
        return Unit.INSTANCE;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.my_setting_category_service_setting_item_playing_device);
    }

    /**
     * Opening slides in from right to left, and closing slides out from left to right.
     */
    private void playActivityTransition(Boolean isEnter) {
        if (isEnter) {
            ActivityTransition enter = ActivityTransition.ENTER_SLIDE_RIGHT_TO_LEFT;
            TransitionHelper.applyOpenTransition(this, enter.getEnterAnim(), enter.getExitAnim());
        } else {
            ActivityTransition enter = ActivityTransition.EXIT_SLIDE_LEFT_TO_RIGHT;
            TransitionHelper.applyCloseTransition(this, enter.getEnterAnim(), enter.getExitAnim());
        }
    }

    @Override
    public void finish() {
        playActivityTransition(false);

        // The adapter is null only if finish runs before onCreate created it; in that case no
        // count is returned.
        if (adapter != null) {
            Intent intent = new Intent();
            // The count comes from getActiveCount; the current-device row is excluded.
            intent.putExtra("INTENT_EXTRA_DEVICE_COUNT", adapter.getActiveCount());
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void reattachAdapter(boolean resize) {
        super.reattachAdapter(resize);
        if (recyclerView != null && adapter != null) {
            // Clearing the adapter before setting it again makes the list drop its existing rows
            // and bind them anew after the layout change.
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playActivityTransition(true);

        // The model is scoped to this activity; it must exist before observeViewModel and before
        // any row click reaches it.
        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        recyclerView = findViewById(R.id.mySettingDeviceRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and shows rows only after the first UpdateDevicesEvent.
        adapter = new DeviceAdapter();
        recyclerView.setAdapter(adapter);

        ViewUtils.setStatusBarColor(this, R.color.black);

        observeViewModel();
    }
}
