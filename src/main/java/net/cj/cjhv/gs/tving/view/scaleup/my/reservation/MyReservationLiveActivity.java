/*
 * Lists the user's live-broadcast reservations and lets them select and delete entries. onCreate
 * binds the views, attaches a ReservationAdapter and requests the list. The response is parsed
 * through parseCallback into the adapter, after which edit mode is turned off and the header,
 * empty state and total are refreshed. The editMode flag is shared with the adapter, which shows
 * each row's checkbox only while it is true, and each checkbox writes its state into its
 * ReservationVO. Deleting gathers the checked items, asks for confirmation and sends the request;
 * on success it removes the matching rows by reserve_seq.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.reservation;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;
import com.ralromex.core.domain.intro.model.provision.MenuType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ReservationVO;


public class MyReservationLiveActivity extends MyBaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private LinearLayout headerLayout;
    private LinearLayout emptyLayout;
    private LinearLayout editArea;
    private TextView totalText;
    private TextView editButton;
    private TextView deleteSelectedButton;
    private TextView editDoneButton;

    private ReservationAdapter adapter;
    /**
     * Read by the adapter while it binds rows, so a change shows only after the adapter is
     * notified, as setEditMode does.
     */
    private boolean editMode = false;

    /**
     * A result that is not an ArrayList leaves the adapter's current items in place. Even then,
     * edit mode is still turned off and the empty or header state and the total are recomputed.
     */
    private CNJsonParser.CNParserListener parseCallback = result -> {
        if (result instanceof ArrayList) {
            adapter.setItems((List) result);
            adapter.notifyDataSetChanged();
        }
        setEditMode(false);
        updateViews();
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.scaleup_activity_my_reservation_live;
    }

    @Override
    protected String getTitleText() {
        return StringHelper.getString(this, R.string.myreservation_title);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; any id not listed below is ignored here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.myReservationLiveEmptyButton:
                Navigator.openMenu(v.getContext(), MenuType.LIVE);
                break;

            case R.id.myReservationLiveEdit:
                setEditMode(true);
                break;

            case R.id.myReservationLiveEditDone:
                setEditMode(false);
                break;

            case R.id.myReservationLiveDeleteSelected:
                showDeleteDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before the layout manager is set. The adapter must exist before
        // loading because the response callbacks and updateViews use it.
        bindViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReservationAdapter();
        recyclerView.setAdapter(adapter);
        loadReservations();
        ViewUtils.setStatusBarColor(this, R.color.black);
    }

    @Override
    protected void resetAdapter(boolean isStarted) {
        // Reattach the adapter so every row is bound again.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    private void bindViews() {
        totalText = findViewById(R.id.myReservationLiveTotal);
        recyclerView = findViewById(R.id.myReservationLiveRecyclerView);
        headerLayout = findViewById(R.id.myReservationLiveHeader);
        emptyLayout = findViewById(R.id.myReservationLiveEmpty);
        editArea = findViewById(R.id.myReservationLiveEditArea);
        editButton = findViewById(R.id.myReservationLiveEdit);
        deleteSelectedButton = findViewById(R.id.myReservationLiveDeleteSelected);
        editDoneButton = findViewById(R.id.myReservationLiveEditDone);

        findViewById(R.id.myReservationLiveEmptyButton).setOnClickListener(this);
        editButton.setOnClickListener(this);
        editDoneButton.setOnClickListener(this);
        deleteSelectedButton.setOnClickListener(this);
    }

    private void loadReservations() {
        CmsContentPresenter request = new CmsContentPresenter(this, new ResultCallback<Object>() {
            @Override
            public void onResult(int statusCode, Object result) {
                String response = (String) result;
                CNJsonParser parser = new CNJsonParser();

                // A null or failed response skips parsing, so the list stays as it was and only
                // the empty or header state and total are refreshed; edit mode is not reset on
                // this path.
                if (response == null || !parser.isSuccess(response)) {
                    updateViews();
                } else {
                    parser.parseResultList(response, ReservationVO.class, parseCallback);
                }
            }
        });
        request.requestLiveReservations(0, 1, 50);
    }

    /**
     * Chooses between the empty layout and the header from the adapter's row count, so it must run
     * after the items change. The total uses the resource string as a format pattern with the
     * count as its argument, so 3 rows fill 3 into that pattern.
     */
    private void updateViews() {

        if (adapter.getItemCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        }
        totalText.setText(String.format(StringHelper.getString(this, R.string.myreservationlive_total),
                adapter.getItemCount()));
    }

    /**
     * Notifying the adapter makes every row rebind and show or hide its checkbox. The edit button
     * and the edit area are never visible together. Checked states are not cleared here, so
     * leaving edit mode keeps each row's isChecked.
     */
    private void setEditMode(boolean status) {
        editMode = status;
        adapter.notifyDataSetChanged();
        editButton.setVisibility(status == true ? View.GONE : View.VISIBLE);
        editArea.setVisibility(status == true ? View.VISIBLE : View.GONE);
    }

    private void requestDelete(List<ReservationVO> list) {
        CmsContentPresenter request = new CmsContentPresenter(this, new ResultCallback<Object>() {
            @Override
            public void onResult(int statusCode, Object result) {
                String response = (String) result;
                // A null or unsuccessful response leaves the list, the selection and edit mode
                // unchanged.
                if (response != null && new CNJsonParser().isSuccess(response)) {
                    // Removing through the iterator lets rows be dropped while walking the
                    // adapter's own list. A row is removed if its reserve_seq equals that of any
                    // deleted item, and the inner loop stops at the first match.
                    Iterator it = adapter.getItems().iterator();
                    while (it.hasNext()) {
                        ReservationVO vo = (ReservationVO) it.next();
                        for (int j = 0; j < list.size(); j++) {
                            if (vo.reserve_seq.equals(list.get(j).reserve_seq)) {
                                it.remove();
                                break;
                            }
                        }
                    }
                    // The deleted items are the same objects that getCheckedItems took from the
                    // adapter, so this clears their checked flags too.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isChecked = false;
                    }
                    // The order matters: first notify for the removed rows, then leave edit mode,
                    // then refresh the empty or header state and the total from the new count.
                    adapter.notifyDataSetChanged();
                    setEditMode(false);
                    updateViews();
                }
            }
        });
        // Builds two comma-separated strings whose entries line up by position. For two items with
        // times 1000 and 2000 on channels C1 and C2, this gives "1000,2000" and "C1,C2". Both
        // start null, so the first value gets no leading comma.
        String reserveTime = null;
        String channelIds = null;
        for (ReservationVO vo : list) {
            reserveTime = TextUtils.isEmpty(reserveTime) ? vo.reserve_time : reserveTime + "," + vo.reserve_time;
            channelIds = TextUtils.isEmpty(channelIds) ? vo.channel_code : channelIds + "," + vo.channel_code;
        }
        request.deleteLiveReservations(0, reserveTime, channelIds, null, null);
    }

    private void showDeleteDialog() {
        // getCheckedItems returns null when the adapter has no rows and an empty list when nothing
        // is checked; both cases go to the else branch.
        List<ReservationVO> list = adapter.getCheckedItems();
        if (list != null && list.isEmpty() == false) {
            // Asks for confirmation. Only the callback that calls requestDelete does any work; the
            // others just return Unit.INSTANCE, which these callbacks must return.
            showConfirmDialog(-1, 1,
                    null,
                    StringHelper.getString(this, R.string.myreservationlive_msgboxdeletequery),
                    StringHelper.getString(this, R.string.common_cancel),
                    StringHelper.getString(this, R.string.common_confirm),
                    true,
                    true,
                    () -> {
                        requestDelete(list);
                        return Unit.INSTANCE;
                    },
                    () -> Unit.INSTANCE,
                    () -> Unit.INSTANCE,
                    () -> Unit.INSTANCE);
        } else {
            // With nothing selected, a message is shown with only a confirm label, and every
            // callback does nothing.
            showConfirmDialog(0, 0,
                    null,
                    StringHelper.getString(this, R.string.myreservationlive_msgboxdelete),
                    null,
                    StringHelper.getString(this, R.string.common_confirm),
                    true,
                    true,
                    () -> Unit.INSTANCE,
                    () -> Unit.INSTANCE,
                    () -> Unit.INSTANCE,
                    () -> Unit.INSTANCE);
        }
    }

    /**
     * Keeps the list passed to setItems itself, so the removal in requestDelete edits it in place.
     * It reads the activity's editMode when binding each row.
     */
    private class ReservationAdapter extends RecyclerView.Adapter<ReservationAdapter.ReservationViewHolder> {

        private List<ReservationVO> items;

        /**
         * The thumbnail is the first non-blank program image URL. Movie images are searched the
         * same way only when the program or its image list is null. If no URL was found, or the
         * program's adult_yn is "y" in any case, the first channel image with the fixed code and a
         * non-blank URL replaces it.
         */
        public void bindItem(@NonNull ReservationViewHolder holder, int position) {
            ReservationVO vo = items.get(position);
            String imgUrl = "";
            List<ReservationVO.Schedule.Program.Image> programImages;
            List<ReservationVO.Schedule.Movie.Image> movieImages;

            // Without a schedule no text is set, and the thumbnail is loaded with the empty URL
            // and its placeholder drawable.
            if (vo.schedule != null) {
                if (vo.schedule.program != null && (programImages = vo.schedule.program.image) != null) {
                    for (ReservationVO.Schedule.Program.Image img : programImages) {
                        if (StringHelper.isBlank(img.url) == false) {
                            imgUrl = img.url;
                            break;
                        }
                    }
                } else if (vo.schedule.movie != null && (movieImages = vo.schedule.movie.image) != null) {
                    for (ReservationVO.Schedule.Movie.Image img : movieImages) {
                        if (StringHelper.isBlank(img.url) == false) {
                            imgUrl = img.url;
                            break;
                        }
                    }
                }

                // Fall back to the channel image when there is no thumbnail or the program is adult-only.
                if (TextUtils.isEmpty(imgUrl) || (vo.schedule.program != null && "y".equalsIgnoreCase(vo.schedule.program.adult_yn))) {
                    List<ReservationVO.Schedule.Channel.Image> channelImages = vo.schedule.channel.image;
                    for (ReservationVO.Schedule.Channel.Image img : channelImages) {
                        if (StringHelper.isBlank(img.code) == false
                                && "CAIC1500".equalsIgnoreCase(img.code)
                                && StringHelper.isBlank(img.url) == false) {
                            imgUrl = img.url;
                            break;
                        }
                    }
                }

                // The episode name is used first. Otherwise the program name is used, followed by
                // a space, the episode frequency and a resource suffix when the frequency is above
                // zero, so "News" with frequency 3 becomes "News 3" plus the suffix.
                if (StringHelper.isBlank(vo.episode_name) == false) {
                    holder.titleText.setText(vo.episode_name);
                } else if (StringHelper.isBlank(vo.program_name) == false) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(vo.program_name);

                    if (vo.schedule.episode != null && vo.schedule.episode.frequency > 0) {
                        sb.append(" ").
                                append(vo.schedule.episode.frequency).
                                append(StringHelper.getString(holder.titleText.getContext(), R.string.myreservationlive_frequency));
                    }
                    holder.titleText.setText(sb);
                }

                if (StringHelper.isBlank(vo.channel_name) == false) {
                    holder.channelText.setText(vo.channel_name);
                }

                // The two times are parsed as longs and formatted together only when both are
                // non-blank; a blank result leaves the date view as it is.
                if (StringHelper.isBlank(vo.schedule.broadcast_start_time) == false
                        && StringHelper.isBlank(vo.schedule.broadcast_end_time) == false) {

                    String dateString = DateFormatter.formatBroadcastPeriod(Long.parseLong(vo.schedule.broadcast_start_time),
                            Long.parseLong(vo.schedule.broadcast_end_time));

                    if (StringHelper.isBlank(dateString) == false) {
                        holder.dateText.setText(dateString);
                    }
                }
            }
            ImageLoader.load(holder.thumbnail.getContext(), imgUrl, "480",
                    holder.thumbnail, R.drawable.empty_248_x_140);

            // Restores the row's stored check state, then shows the checkbox only in edit mode.
            holder.alarmCheck.setChecked(vo.isChecked);
            holder.alarmCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }

        @NonNull
        @Override
        public ReservationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.scaleup_item_my_reservation_live, parent, false);
            return new ReservationViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ReservationViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            // An adapter with no list yet counts as empty.
            return items != null ? items.size() : 0;
        }

        void setItems(List<ReservationVO> items) {
            this.items = items;
        }

        List<ReservationVO> getItems() {
            return items;
        }

        /**
         * Returns null, not an empty list, when there are no rows. Otherwise it returns a new list
         * of the checked items in display order, holding the same objects.
         */
        List<ReservationVO> getCheckedItems() {
            if (getItemCount() == 0) {
                return null;
            }

            List<ReservationVO> list = new ArrayList<>();
            for (ReservationVO vo : items) {
                if (vo.isChecked) {
                    list.add(vo);
                }
            }
            return list;
        }

        class ReservationViewHolder extends RecyclerView.ViewHolder {

            ImageView thumbnail;
            TextView titleText;
            TextView channelText;
            TextView dateText;
            CheckBox alarmCheck;

            ReservationViewHolder(@NonNull View itemView) {
                super(itemView);

                thumbnail = itemView.findViewById(R.id.myReservationLiveThumbnail);
                titleText = itemView.findViewById(R.id.myReservationLiveTitle);
                channelText = itemView.findViewById(R.id.myReservationLiveChannel);
                dateText = itemView.findViewById(R.id.myReservationLiveDate);
                alarmCheck = itemView.findViewById(R.id.myReservationLiveAlarm);

                // Set once per holder, the listener writes to whichever item the holder currently
                // shows, found by its adapter position, so the check state lives in the data and
                // not in the recycled view.
                alarmCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        items.get(ReservationViewHolder.this.getAdapterPosition()).isChecked = isChecked;
                    }
                });
            }
        }
    }
}
