/*
 * Shows movie reservations from CmsContentPresenter as a poster list. Tapping a row opens the
 * movie outside edit mode, and checked rows can be deleted in edit mode. Loading runs
 * onActivityCreated, loadReservations, resultCallback and parseMovieReservations into apiCallback,
 * which stores the list in the adapter. editMode is shared by the fragment and the adapter: it
 * decides whether checkboxes are shown and whether a row tap navigates. Deleting runs
 * deleteSelected, a confirm dialog and deleteMovies, and local rows change only after a successful
 * response.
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
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieBoxofficeVo;

public class MyReservationMovieFragment extends BaseScaleupFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ReservationMovieAdapter adapter;
    private TextView totalText;
    private LinearLayout headerLayout;
    private LinearLayout emptyLayout;
    private LinearLayout editAreaLayout;
    private TextView editButton;
    private TextView deleteSelectedButton;
    private TextView editDoneButton;

    /**
     * Read by bindHolder for checkbox visibility and by the row click listener to block
     * navigation. It is reset to false after each load and each successful delete.
     */
    private boolean editMode = false;

    /**
     * Only finds views and wires clicks. The adapter is created later in onActivityCreated, so
     * setEditMode and updateViews must not run before then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_my_reservation_movie, container, false);
        ViewUtils.applyScale(view);

        totalText = view.findViewById(R.id.myReservationMovieTotal);
        recyclerView = view.findViewById(R.id.myReservationMovieRecyclerView);
        headerLayout = view.findViewById(R.id.myReservationMovieHeader);
        emptyLayout = view.findViewById(R.id.myReservationMovieEmpty);

        editAreaLayout = view.findViewById(R.id.myReservationMovieEditArea);
        editButton = view.findViewById(R.id.myReservationMovieEdit);
        deleteSelectedButton = view.findViewById(R.id.myReservationMovieDeleteSelected);
        editDoneButton = view.findViewById(R.id.myReservationMovieEditDone);

        view.findViewById(R.id.myReservationMovieEmptyButton).setOnClickListener(this);
        editButton.setOnClickListener(this);
        editDoneButton.setOnClickListener(this);
        deleteSelectedButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before loadReservations, because the load callbacks call into it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReservationMovieAdapter();
        recyclerView.setAdapter(adapter);

        loadReservations();
    }

    @Override
    public void onClick(View view) {
        // The empty-state button opens the movie home section; the other ids toggle edit mode or
        // start deleting.
        switch (view.getId()) {
            case R.id.myReservationMovieEmptyButton:
                Navigator.openSection(view.getContext(), SectionType.MOVIE_HOME);
                break;
            case R.id.myReservationMovieEdit:
                setEditMode(true);
                break;
            case R.id.myReservationMovieEditDone:
                setEditMode(false);
                break;
            case R.id.myReservationMovieDeleteSelected:
                deleteSelected();
                break;
        }
    }

    /**
     * Rebinds all rows so each checkbox follows the new mode. The edit button and the edit area
     * always get opposite visibility.
     */
    private void setEditMode(boolean enabled) {
        this.editMode = enabled;
        adapter.notifyDataSetChanged();

        editButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
        editAreaLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * The count comes from getItemCount, which is 0 when items is null, so a failed first load
     * shows the empty layout. With five items the label reads 전체 5개.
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
     * A null list (no items) and an empty list (none checked) both lead to the single-button
     * notice. Otherwise deletion waits for the dialog.
     */
    private void deleteSelected() {
        final List<MovieBoxofficeVo> selected = adapter.getCheckedItems();
        if (selected == null || selected.size() == 0) {
            DialogFactory.show(getActivity(), 0, CNDialog.MSGBOX_TYPE_OK, "삭제할 항목을 선택해주세요.", "확인", "", false, 0, true);
        } else {
            DialogFactory.show(getActivity(), 
                    -1, 1, "선택된 내역을 삭제하시겠습니까?", "취소", "확인", false, 0, true, new DialogResultListener() {
                        @Override
                        public void onDialogResult(int dialogId, int selectedButton) {
                            // Only button index 0 triggers deleteMovies; any other index leaves
                            // everything unchanged.
                            if (selectedButton == 0) {
                                deleteMovies(selected);
                            }
                        }
                    });
        }
    }

    /**
     * The response comes back through resultCallback.
     */
    private void loadReservations() {
        new CmsContentPresenter(getContext(), resultCallback).requestMovieReservations(0);
    }

    /**
     * The server is sent cgv_code values, and the same selected item objects are removed from the
     * local list.
     */
    private void deleteMovies(final List<MovieBoxofficeVo> deleteItems) {
        ResultCallback<String> deleteCallback = new ResultCallback<String>() {
            @Override
            public void onResult(int id, String data) {
                // Local rows are removed only when the response reports success.
                if (data != null && new CNJsonParser().isSuccess(data)) {
                    // The iterator's remove drops rows from the adapter's own list during the
                    // walk, and the inner break stops at the first match for each row.
                    Iterator<MovieBoxofficeVo> it = adapter.getItems().iterator();
                    while (it.hasNext()) {
                        MovieBoxofficeVo item = it.next();

                        for (int i = 0; i < deleteItems.size(); i++) {
                            // Rows are matched by identity, so only the selected items are removed.
                            if (item == deleteItems.get(i)) {
                                it.remove();
                                break;
                            }
                        }
                    }

                    for (int i = 0; i < deleteItems.size(); i++) {
                        deleteItems.get(i).isChecked = false;
                    }

                    // Rebinds the list, ends edit mode, and recomputes the count and empty state.
                    adapter.notifyDataSetChanged();
                    setEditMode(false);
                    updateViews();
                }
            }
        };

        // Starts null, so the first code is taken as-is and later codes get a leading comma. For
        // codes A, B, C the request carries A,B,C.
        String cgvCodes = null;

        for (MovieBoxofficeVo item : deleteItems) {
            if (TextUtils.isEmpty(cgvCodes)) {
                cgvCodes = item.cgv_code;
            } else {
                cgvCodes += "," + item.cgv_code;
            }
        }

        new CmsContentPresenter(getContext(), deleteCallback).deleteMovieReservations(0, cgvCodes);
    }

    /**
     * Resetting the adapter makes the RecyclerView drop its row views, so rows are inflated and
     * scaled again through createHolder. emptyLayout sits outside the list and is rescaled
     * directly. The null checks cover a call before the views or the adapter exist.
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
     * Returns without touching views when the fragment has no context. A non-ArrayList result
     * keeps the current items, but edit mode is still reset and the header refreshed.
     */
    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler apiCallback = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object result) {
            if (getContext() == null) {
                return;
            }

            if(result instanceof ArrayList) {
                ArrayList<MovieBoxofficeVo> list = (ArrayList<MovieBoxofficeVo>)result;
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }

            setEditMode(false);
            updateViews();
        }
    };

    /**
     * A null or unsuccessful response skips parsing and only recomputes the header and empty
     * layout from the items already held.
     */
    private ResultCallback<String> resultCallback = new ResultCallback<String>() {
        @Override
        public void onResult(int id, String data) {
            CNJsonParser api = new CNJsonParser();
            if (data != null && api.isSuccess(data)) {
                api.parseMovieReservations(data, apiCallback);
            } else {
                updateViews();
            }
        }
    };

    /**
     * Stores the list from setItems without copying it; deleteMovies removes rows from that same
     * list through getItems.
     */
    private class ReservationMovieAdapter extends RecyclerView.Adapter {
        private List<MovieBoxofficeVo> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ReservationMovieViewHolder createHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_reservation_movie, parent, false);
            ViewUtils.applyScale(convertView);
            return new ReservationMovieViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ReservationMovieViewHolder)holder, position);
        }

        public void bindHolder(ReservationMovieViewHolder holder, final int position) {
            final MovieBoxofficeVo item = items.get(position);

            // Views are recycled, so each field is cleared when no value exists.
            if (!TextUtils.isEmpty(item.movie_name)) {
                holder.titleText.setText(item.movie_name);
            } else {
                holder.titleText.setText("");
            }

            holder.dateText.setText("");
            if (!TextUtils.isEmpty(item.open_date)) {
                // open_date is reformatted as yyyy.MM.dd and shown only when the result is
                // non-empty; the field was cleared just before.
                String openDateText = DateFormatter.format(item.open_date, "yyyy.MM.dd");
                if (!TextUtils.isEmpty(openDateText)) {
                    holder.dateText.setText(openDateText);
                }
            }

            // getRemainText is called with open_date even when that value is empty, and an empty
            // result clears the field.
            String open_text = DateFormatter.getRemainText(item.open_date);
            if (!TextUtils.isEmpty(open_text)) {
                holder.remainText.setText(open_text);
            } else {
                holder.remainText.setText("");
            }

            // The poster url goes to ImageLoader as-is, with empty_poster as its drawable
            // argument.
            ImageLoader.load(getContext(), item.poster, "480", holder.thumbnail, R.drawable.empty_poster);

            // Checkbox state and visibility are set on every bind, because a recycled holder may
            // still show another row's state or the previous mode.
            holder.alarmCheck.setChecked(item.isChecked);

            holder.alarmCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }

        void setItems(List<MovieBoxofficeVo> items) {
            this.items = items;
        }

        List<MovieBoxofficeVo> getItems() {
            return items;
        }

        /**
         * Returns null when the list holds no items, and otherwise a list of checked items that
         * may be empty.
         */
        List<MovieBoxofficeVo> getCheckedItems() {
            if (getItemCount() == 0) return null;

            List<MovieBoxofficeVo> checkedItems = new ArrayList<>();
            for (MovieBoxofficeVo item : items) {
                if (item.isChecked) {
                    checkedItems.add(item);
                }
            }
            return checkedItems;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero, so the list stays empty before the first load.
            return items != null ? items.size() : 0;
        }

        private class ReservationMovieViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            TextView titleText;
            TextView remainText;
            TextView dateText;
            CheckBox alarmCheck;

            ReservationMovieViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.myReservationMovieThumbnail);
                titleText = itemView.findViewById(R.id.myReservationMovieTitle);
                remainText = itemView.findViewById(R.id.myReservationMovieRemain);
                dateText = itemView.findViewById(R.id.myReservationMovieDate);
                alarmCheck = itemView.findViewById(R.id.myReservationMovieAlarm);
                alarmCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Writes the new state into the item at this holder's current adapter
                        // position, so the selection is kept in the data rather than in the
                        // recycled view.
                        items.get(getAdapterPosition()).isChecked = isChecked;
                    }
                });

                // A row tap opens the movie by its cgv_code only while editMode is false. In edit
                // mode the tap does nothing and selection is left to the checkbox.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!editMode) {
                            MovieBoxofficeVo item = items.get(getAdapterPosition());
                            if (item != null) {
                                Navigator.openContent(view.getContext(), ContentType.MOVIE, item.cgv_code);
                            }
                        }
                    }
                });
            }
        }
    }
}
