/*
 * Shows the live reservations returned by CmsContentPresenter in a RecyclerView and lets checked
 * rows be deleted in an edit mode. onActivityCreated attaches the adapter and starts the load.
 * resultCallback checks the response with CNJsonParser.isSuccess and passes it to
 * parseLiveReservations, whose apiCallback stores the parsed list in the adapter. The editMode
 * flag is shared by the fragment and the adapter: setEditMode rebinds every row so bindHolder
 * shows or hides its checkbox, and each checkbox writes into its item's isChecked. Deleting runs
 * deleteSelected, then a confirm dialog, then deleteReservations; only a successful response
 * removes rows locally and refreshes the header and empty views.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.reservation;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ReservationVO;

public class MyReservationLiveFragment extends BaseScaleupFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ReservationLiveAdapter adapter;
    private TextView totalText;
    private LinearLayout headerLayout;
    private LinearLayout emptyLayout;
    private LinearLayout editAreaLayout;
    private TextView editButton;
    private TextView deleteSelectedButton;
    private TextView editDoneButton;

    /**
     * Read by bindHolder for every row and changed only by setEditMode. It is reset to false after
     * each load and after each successful delete.
     */
    private boolean editMode = false;

    /**
     * Inflates and scales the layout and keeps the views that other methods toggle. All four
     * clickable views share this fragment as their listener and are told apart by id in onClick.
     * The adapter is not created here, so setEditMode and updateViews must not run before
     * onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_my_reservation_live, container, false);
        ViewUtils.applyScale(view);

        totalText = view.findViewById(R.id.myReservationLiveTotal);
        recyclerView = view.findViewById(R.id.myReservationLiveRecyclerView);
        headerLayout = view.findViewById(R.id.myReservationLiveHeader);
        emptyLayout = view.findViewById(R.id.myReservationLiveEmpty);

        editAreaLayout = view.findViewById(R.id.myReservationLiveEditArea);
        editButton = view.findViewById(R.id.myReservationLiveEdit);
        deleteSelectedButton = view.findViewById(R.id.myReservationLiveDeleteSelected);
        editDoneButton = view.findViewById(R.id.myReservationLiveEditDone);

        view.findViewById(R.id.myReservationLiveEmptyButton).setOnClickListener(this);
        editButton.setOnClickListener(this);
        editDoneButton.setOnClickListener(this);
        deleteSelectedButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created and attached before loadReservations, because the response
        // callbacks call adapter.setItems and adapter.getItemCount.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReservationLiveAdapter();
        recyclerView.setAdapter(adapter);

        loadReservations();
    }

    @Override
    public void onClick(View view) {
        // The empty-state button opens the live home section; the other three ids switch edit mode
        // or start deletion.
        switch (view.getId()) {
            case R.id.myReservationLiveEmptyButton:
                Navigator.openSection(view.getContext(), SectionType.LIVE_HOME);
                break;
            case R.id.myReservationLiveEdit:
                setEditMode(true);
                break;
            case R.id.myReservationLiveEditDone:
                setEditMode(false);
                break;
            case R.id.myReservationLiveDeleteSelected:
                deleteSelected();
                break;
        }
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, so bindHolder reads the new editMode
     * and shows or hides its checkbox. The edit button and the edit area always get opposite
     * visibility.
     */
    private void setEditMode(boolean enabled) {
        this.editMode = enabled;
        adapter.notifyDataSetChanged();

        editButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
        editAreaLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses between the header and the empty layout from the adapter's count, which is 0 while
     * items is null, so a failed first load shows the empty layout. With three items the total
     * label reads 전체 3개.
     */
    private void updateViews() {
        if (adapter.getItemCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        }

        totalText.setText(String.format("전체 %s개", adapter.getItemCount()));
    }

    /**
     * getCheckedItems returns null when the list has no items and an empty list when nothing is
     * checked. Both cases show a single-button notice instead of asking for confirmation.
     */
    private void deleteSelected() {
        final List<ReservationVO> selected = adapter.getCheckedItems();
        if (selected == null || selected.size() == 0) {
            DialogFactory.show(getActivity(), 0, CNDialog.MSGBOX_TYPE_OK, "삭제할 항목을 선택해주세요.", "확인", "", false, 0, true);
        } else {
            // Deletion starts only when the dialog reports button index 0; any other index leaves
            // the list and the checkmarks as they are.
            DialogFactory.show(getActivity(), 
                    -1, 1, "선택된 내역을 삭제하시겠습니까?", "취소", "확인", false, 0, true, new DialogResultListener() {
                        @Override
                        public void onDialogResult(int dialogId, int selectedButton) {
                            if (selectedButton == 0) {
                                deleteReservations(selected);
                            }
                        }
                    });
        }
    }

    /**
     * The response arrives in resultCallback; the numeric arguments are passed to the presenter as
     * fixed values.
     */
    private void loadReservations() {
        new CmsContentPresenter(getContext(), resultCallback).requestLiveReservations(0, 1, 50);
    }

    /**
     * Builds two comma-separated lists in the same item order, one of reserve_time values and one
     * of channel_code values, and sends both in one delete request. For items A then B they read
     * A.reserve_time,B.reserve_time and A.channel_code,B.channel_code.
     */
    private void deleteReservations(final List<ReservationVO> deleteItems) {
        ResultCallback<String> deleteCallback = new ResultCallback<String>() {
            @Override
            public void onResult(int id, String data) {
                // As on the load path, only a response that isSuccess accepts removes the rows.
                if (data != null && new CNJsonParser().isSuccess(data)) {
                    // The iterator's remove drops rows from the adapter's own list while walking
                    // it. A local row is removed when its reserve_seq equals that of any deleted
                    // item, and the inner break stops at the first match.
                    Iterator<ReservationVO> it = adapter.getItems().iterator();
                    while (it.hasNext()) {
                        ReservationVO item = it.next();

                        for (int i = 0; i < deleteItems.size(); i++) {
                            if (item.reserve_seq.equals(deleteItems.get(i).reserve_seq)) {
                                it.remove();
                                break;
                            }
                        }
                    }

                    for (int i = 0; i < deleteItems.size(); i++) {
                        deleteItems.get(i).isChecked = false;
                    }

                    // After the removal the list is rebound, edit mode ends, and the count and
                    // empty state are recomputed.
                    adapter.notifyDataSetChanged();
                    setEditMode(false);
                    updateViews();
                }
            }
        };

        // Both strings start null, so TextUtils.isEmpty makes the first item set the value and
        // each later item append after a comma.
        String reserve_seq = null;
        String ch_code = null;

        for (ReservationVO item : deleteItems) {
            if (TextUtils.isEmpty(reserve_seq)) {
                reserve_seq = item.reserve_time;
            } else {
                reserve_seq += "," + item.reserve_time;
            }

            if (TextUtils.isEmpty(ch_code)) {
                ch_code = item.channel_code;
            } else {
                ch_code += "," + item.channel_code;
            }
        }

        new CmsContentPresenter(getContext(), deleteCallback).deleteLiveReservations(0, reserve_seq, ch_code, null, null);
    }

    /**
     * Detaching and reattaching the same adapter makes the RecyclerView drop its current row
     * views. Rows are then inflated again through createHolder, which applies the scale again.
     * emptyLayout is rescaled directly because it is outside the list. The null checks cover a
     * call before the views or the adapter exist.
     */
    @Override
    public void onLayoutModeChanged(boolean bScaleupEnabled) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
        ViewUtils.applyScale(emptyLayout);
    }

    /**
     * getContext() is null once the fragment is detached, and then no view is touched. Only an
     * ArrayList result replaces the items; any other result keeps the current list, but edit mode
     * is still reset and the header refreshed.
     */
    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler apiCallback = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object result) {
            if (getContext() == null) {
                return;
            }

            if(result instanceof ArrayList) {
                ArrayList<ReservationVO> list = (ArrayList<ReservationVO>)result;
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }

            setEditMode(false);
            updateViews();
        }
    };

    /**
     * A null or unsuccessful response skips parsing and only refreshes the header and empty layout
     * from the items the adapter already holds.
     */
    private ResultCallback<String> resultCallback = new ResultCallback<String>() {
        @Override
        public void onResult(int id, String data) {
            CNJsonParser api = new CNJsonParser();
            if (data != null && api.isSuccess(data)) {
                api.parseLiveReservations(data, apiCallback);
            } else {
                updateViews();
            }
        }
    };

    /**
     * Stores the list passed to setItems without copying it, so removals made through getItems in
     * the delete callback change what the adapter shows.
     */
    private class ReservationLiveAdapter extends RecyclerView.Adapter {
        private List<ReservationVO> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ReservationLiveViewHolder createHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_reservation_live, parent, false);
            ViewUtils.applyScale(convertView);
            return new ReservationLiveViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ReservationLiveViewHolder)holder, position);
        }

        public void bindHolder(ReservationLiveViewHolder holder, final int position) {
            // Views are recycled, so title, channel and date are cleared first and then set only
            // when a value exists.
            final ReservationVO item = items.get(position);
            holder.titleText.setText(null);
            holder.channelText.setText(null);
            holder.dateText.setText(null);

            // Stays empty if no image is found; ImageLoader then gets the empty string, with
            // empty_thumnail as its drawable argument.
            String url = "";

            // The image is the first non-empty url among the program images. Only when the program
            // or its image list is absent does it come from the first non-empty url among the
            // movie images.
            if (item.schedule != null) {
                // 이미지
                if (item.schedule.program != null && item.schedule.program.image != null) {
                    for (ReservationVO.Schedule.Program.Image image : item.schedule.program.image) {
                        if (StringHelper.isEmpty(image.url)) {
                            continue;
                        }

                        url = image.url;
                        break;
                    }
                } else if (item.schedule.movie != null && item.schedule.movie.image != null) {
                    for (ReservationVO.Schedule.Movie.Image image : item.schedule.movie.image) {
                        if (StringHelper.isEmpty(image.url)) {
                            continue;
                        }

                        url = image.url;
                        break;
                    }
                }

                // 이미지가 없거나 성인 프로그램이면 채널 이미지(CAIC1500)를 표시한다.
                if (TextUtils.isEmpty(url) || item.schedule.program != null && "y".equalsIgnoreCase(item.schedule.program.adult_yn)) {
                    // Takes the first channel image whose code equals CAIC1500, ignoring case, and
                    // whose url is non-empty. If none matches, url keeps the value picked above,
                    // which for an adult program is still the program image.
                    for (ReservationVO.Schedule.Channel.Image image : item.schedule.channel.image) {
                        if (StringHelper.isEmpty(image.code)) {
                            continue;
                        }

                        if (!"CAIC1500".equalsIgnoreCase(image.code)) {
                            continue;
                        }

                        if (StringHelper.isEmpty(image.url)) {
                            continue;
                        }

                        url = image.url;
                        break;
                    }
                }

                // 제목
                if (!StringHelper.isEmpty(item.episode_name)) {
                    holder.titleText.setText(item.episode_name);
                } else if (!StringHelper.isEmpty(item.program_name)) {
                    // episode_name takes priority. Otherwise the program name gets the episode
                    // number appended when that number is positive: program_name News with
                    // frequency 12 gives News 12화, and frequency 0 gives just News.
                    StringBuilder sb = new StringBuilder();
                    sb.append(item.program_name);
                    if (item.schedule.episode != null && item.schedule.episode.frequency > 0) {
                        sb.append(" ");
                        sb.append(item.schedule.episode.frequency);
                        sb.append("화");
                    }
                    holder.titleText.setText(sb);
                }

                // 채널 명
                if (!StringHelper.isEmpty(item.channel_name)) {
                    holder.channelText.setText(item.channel_name);
                }

                // 일시
                if (!StringHelper.isEmpty(item.schedule.broadcast_start_time) && !StringHelper.isEmpty(item.schedule.broadcast_end_time)) {
                    // Both times go through Long.parseLong, so they must be numeric strings. The
                    // formatted period is shown only when the formatter returns non-empty text.
                    String date = DateFormatter.formatBroadcastPeriod(Long.parseLong(item.schedule.broadcast_start_time), Long.parseLong(item.schedule.broadcast_end_time));
                    if (!StringHelper.isEmpty(date)) {
                        holder.dateText.setText(date);
                    }
                }
            }

            ImageLoader.load(getContext(), url, "480", holder.thumbnail, R.drawable.empty_thumnail);

            // Checkbox state and visibility are set on every bind, because a recycled holder may
            // still carry another row's check state and the previous edit mode.
            holder.alarmCheck.setChecked(item.isChecked);

            holder.alarmCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }

        void setItems(List<ReservationVO> items) {
            this.items = items;
        }

        List<ReservationVO> getItems() {
            return items;
        }

        /**
         * Returns null, not an empty list, when there are no items at all, so callers must handle
         * both null and empty.
         */
        List<ReservationVO> getCheckedItems() {
            if (getItemCount() == 0) return null;

            List<ReservationVO> checkedItems = new ArrayList<>();
            for (ReservationVO item : items) {
                if (item.isChecked) {
                    checkedItems.add(item);
                }
            }
            return checkedItems;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero, which keeps the RecyclerView empty before the first
            // load.
            return items != null ? items.size() : 0;
        }

        private class ReservationLiveViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            TextView titleText;
            TextView channelText;
            TextView dateText;
            CheckBox alarmCheck;

            ReservationLiveViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.myReservationLiveThumbnail);
                titleText = itemView.findViewById(R.id.myReservationLiveTitle);
                channelText = itemView.findViewById(R.id.myReservationLiveChannel);
                dateText = itemView.findViewById(R.id.myReservationLiveDate);
                alarmCheck = itemView.findViewById(R.id.myReservationLiveAlarm);
                alarmCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // getAdapterPosition can be NO_POSITION (-1) during a layout change, and
                        // the change is then not stored.
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            // Writes into the item object, so the selection lives in the data and
                            // survives recycling of this holder.
                            items.get(pos).isChecked = isChecked;
                        }
                    }
                });
            }
        }
    }
}
