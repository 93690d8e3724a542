/*
 * RecyclerView adapter that serves two screens, chosen by which activity constructor is used. Mode
 * 0 shows QnA entries for MyCustomerQnaActivity in a single row layout. Mode 1 shows Device
 * entries for MySettingDeviceActivity, and each row's view type is that Device's own viewType.
 * Type 1 uses the "before" layout and type 2 the "current" layout, and onCreateViewHolder and
 * onBindViewHolder branch the same way. items starts empty and is public, so callers fill or
 * replace it and then notify the adapter; binding also reads from the activity.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.account.customercenter.qna.MyCustomerQnaActivity;
import com.ralromex.account.my.base.MyBaseActivity;
import com.ralromex.account.my.device.MySettingDeviceActivity;
import com.ralromex.logger.TvingLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;

public final class MyPageListAdapter extends RecyclerView.Adapter {
    /**
     * Holds QnA objects in mode 0 and Device objects in mode 1. Mode 1 code casts it to ArrayList,
     * so in that mode it must be an ArrayList or binding throws ClassCastException.
     */
    public List items;
    public final MyBaseActivity activity;
    /**
     * 0 for the QnA list and 1 for the device list; set once by the constructor that was used.
     */
    public final int mode;

    public MyPageListAdapter(MySettingDeviceActivity activity) {
        this.mode = 1;
        this.items = new ArrayList();
        this.activity = activity;
    }

    /**
     * Counts the devices whose viewType is 1; for example, types {2,1,1} give 2. It casts every
     * item to Device, so it is meant for mode 1 only. It scans the whole list each time a header
     * row is bound.
     */
    public int countBeforeItems() {
        int count = 0;
        for (Device device : (ArrayList<Device>) this.items) {
            if (device.viewType == 1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Only mode 1 reports per-row types; mode 0 falls back to the default single type.
        switch (this.mode) {
            case 1:
                return ((Device) ((ArrayList) this.items).get(i)).viewType;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int currentMode = this.mode;
        String string = null;
        MyBaseActivity myBaseActivity = this.activity;
        switch (currentMode) {
            case 0:
                QnaViewHolder qnaHolder = (QnaViewHolder) holder;
                // The title is set straight from the DTO. Status and date below are either filled
                // or set to an empty string, so a recycled row never keeps another item's text.
                QnA tVingMyCustomerQnaDTO = (QnA) this.items.get(i);
                qnaHolder.titleView.setText(tVingMyCustomerQnaDTO.title);
                String status = tVingMyCustomerQnaDTO.status;
                if (!TextUtils.isEmpty(status)) {
                    Context context = (MyCustomerQnaActivity) myBaseActivity;
                    // Status W shows the querying text, and any other non-empty status shows the
                    // answered text. When status or date is empty, that view's text is cleared
                    // here.
                    if (status.equals("W")) {
                        string = context.getString(R.string.mycustomerqna_statusquerying);
                    } else {
                        string = context.getString(R.string.mycustomerqna_statusanswered);
                    }
                }
                if (!TextUtils.isEmpty(string)) {
                    qnaHolder.statusView.setText(string);
                } else {
                    qnaHolder.statusView.setText("");
                }
                String date = tVingMyCustomerQnaDTO.date;
                if (!TextUtils.isEmpty(date)) {
                    qnaHolder.dateView.setText(date);
                } else {
                    qnaHolder.dateView.setText("");
                }
                break;
            default:
                // Mode 1 binds rows of type 1 and type 2; any other type returns without binding
                // anything.
                MySettingDeviceActivity mySettingDeviceActivity = (MySettingDeviceActivity) myBaseActivity;
                ArrayList arrayList = (ArrayList) this.items;
                int itemViewType = getItemViewType(i);
                // 0 is View.VISIBLE, and 8 is View.GONE wherever a view must be hidden below.
                int visibility = 0;
                if (itemViewType != 1) {
                    if (itemViewType == 2) {
                        CurrentDeviceViewHolder currentHolder = (CurrentDeviceViewHolder) holder;
                        Device tVingMyDeviceDTO = (Device) arrayList.get(i);
                        TextView textView = currentHolder.nameView;
                        String name = tVingMyDeviceDTO.name;
                        textView.setText(name);
                        // The action view shows only when the list holds more than one device; if
                        // the current device is the only row, it is hidden.
                        if (arrayList.size() <= 1) {
                            visibility = 8;
                        }
                        currentHolder.actionView.setVisibility(visibility);
                    } else {
                        return;
                    }
                } else {
                    BeforeDeviceViewHolder beforeHolder = (BeforeDeviceViewHolder) holder;
                    Device tVingMyDeviceDTO2 = (Device) arrayList.get(i);
                    // The header shows only on the first type-1 row, meaning the one at index 0 or
                    // just after a type-2 row. For example, with types {2,1,1}, index 1 shows the
                    // header with count 2 and index 2 hides it.
                    if (i != 0 && ((Device) arrayList.get(i - 1)).viewType != 2) {
                        beforeHolder.headerView.setVisibility(8);
                    } else {
                        beforeHolder.headerView.setVisibility(0);
                        beforeHolder.countView.setText(String.valueOf(countBeforeItems()));
                    }
                    TextView textView2 = beforeHolder.nameView;
                    View view = beforeHolder.currentMarkView;
                    String name = tVingMyDeviceDTO2.name;
                    textView2.setText(name);
                    String registeredAt = tVingMyDeviceDTO2.registeredAt;
                    if (!TextUtils.isEmpty(registeredAt)) {
                        Locale locale = Locale.KOREAN;
                        // registeredAt is parsed as a 14-digit timestamp and reformatted with the
                        // pattern from resources. A parse failure is logged, and the date text is
                        // cleared.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", locale);
                        try {
                            Date parsedDate = simpleDateFormat.parse(registeredAt);
                            // Both parsing and formatting use Locale.KOREAN, so any names in the
                            // output pattern come out in Korean.
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(mySettingDeviceActivity.getString(R.string.timeutil_deviceregistformat), locale);
                            string = simpleDateFormat2.format(parsedDate);
                        } catch (ParseException e) {
                            TvingLog.e(e.getMessage());
                        }
                    }
                    // string is still null here when registeredAt was empty, so that row's date
                    // text is cleared as well.
                    if (!TextUtils.isEmpty(string)) {
                        beforeHolder.dateView.setText(string);
                    } else {
                        beforeHolder.dateView.setText("");
                    }
                    // The current mark shows only when the view model's currentDeviceId is
                    // non-empty and equals this row's deviceId; on every other row it is hidden.
                    String currentDeviceId = mySettingDeviceActivity.viewModel.currentDeviceId;
                    if (TextUtils.isEmpty(currentDeviceId) || !currentDeviceId.equals(tVingMyDeviceDTO2.deviceId)) {
                        visibility = 8;
                    }
                    view.setVisibility(visibility);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Mode 1 inflates the "before" layout for type 1 and the "current" layout for type 2, and
        // returns null for any other type. Mode 0 always uses the QnA layout.
        switch (this.mode) {
            case 0:
                return new QnaViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scaleup_item_my_customer_qna, viewGroup, false));
            default:
                if (i == 1) {
                    return new BeforeDeviceViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scaleup_item_my_setting_device_before, viewGroup, false));
                }
                return i != 2 ? null : new CurrentDeviceViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scaleup_item_my_setting_device_current, viewGroup, false));
        }
    }

    /**
     * Mode 0 constructor for the QnA list screen.
     */
    public MyPageListAdapter(MyCustomerQnaActivity myCustomerQnaActivity) {
        this.mode = 0;
        this.items = new ArrayList();
        this.activity = myCustomerQnaActivity;
    }
}
