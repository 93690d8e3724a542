/*
 * Shows the user's alarm messages as a paged, scrollable list fed by MyAlarmViewModel. onCreate
 * gets the view model, sets up the RecyclerView with a linear layout and the inner adapter, and
 * adds a scroll listener that asks the view model for more rows at the bottom. It then copies one
 * time-string preference to another and starts observing. Each emitted AlarmUiState goes through
 * renderState, which swaps the adapter's rows and shows the empty view when there are none.
 * Tapping a row opens its link URL through a VIEW intent when the row has one.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.alarm;

import alarm.AlarmListResponse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;

import java.util.List;

import net.cj.cjhv.gs.tving.R;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import uistate.AlarmUiState;

import viewmodel.MyAlarmViewModel;

public class MyAlarmActivity extends MyAlarmBaseActivity {
    PrefUtil prefs;
    private TextView descriptionView;
    private View emptyView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private AlarmAdapter adapter;
    MyAlarmViewModel viewModel;
    private final int mode = 1;

    private void observeViewModel() {
        // Observing with the activity as lifecycle owner delivers states only while it is started
        // and drops the observer on destroy, so renderState never touches views of a destroyed
        // activity.
        viewModel.getAlarmState().observe(this, event -> {
            renderState(event);
        });
    }

    private void renderState(AlarmUiState state) {
        // Only a loaded page changes the list.
        if (state instanceof AlarmUiState.Loading) {

        } else if (state instanceof AlarmUiState.Failure) {

        } else if (state instanceof AlarmUiState.Loaded) {
            // Each loaded list replaces the adapter's rows, so the whole data set is reported
            // as changed.
            final int adapterStored = adapter.getItemCount();
            // The list is raw, and its elements are cast to AlarmListResponse.AlarmItem only when
            // a row is bound or tapped, so a wrong element type fails there, not here.
            final List items = ((AlarmUiState.Loaded)state).getItems();
            final int itemsStored = items.size();

            adapter.setItems(items);
            adapter.notifyDataSetChanged();

            // The count is read after setItems, and getItemCount returns 0 for a null list, so
            // both a null and an empty Loaded list show the empty view and hide the description.
            if (adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scaleup_activity_my_alarm;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.myalarm_title);
    }

    @Override
    protected void styleBackButton(ImageView backButton) {
        // Sizes are converted from dp, so the touch area is 52 by 44 dp at any density (for
        // example 156 by 132 px at 3x). Clearing the padding lets the icon use that whole area.
        if (backButton != null) {
            ViewGroup.LayoutParams params = backButton.getLayoutParams();
            params.width = (int) ViewUtils.dpToPx(this, 52f);
            params.height = (int) ViewUtils.dpToPx(this, 44f);
            backButton.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A provider scoped to this activity returns the same MyAlarmViewModel after a
        // configuration change, so loaded pages and paging progress are kept across rotation.
        viewModel = new ViewModelProvider(this).get(MyAlarmViewModel.class);

        descriptionView = findViewById(R.id.myAlarmDesc);
        emptyView = findViewById(R.id.myAlarmEmpty);
        recyclerView = findViewById(R.id.myAlarmRecyclerView);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AlarmAdapter();
        recyclerView.setAdapter(adapter);

        // Load the next page once the list can't scroll further down.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // canScrollVertically(1) is false once the last row is fully shown. RecyclerView
                // also calls onScrolled with 0,0 after a layout, so a list shorter than the screen
                // asks for the next page too. While the list stays at the bottom, every scroll
                // event calls loadNextPage again.
                if (!rv.canScrollVertically(1)) {
                    viewModel.loadNextPage();
                }
            }
        });


        // The saved-time key is overwritten only by a non-empty last-time value; a missing or
        // empty value leaves the saved one as it was.
        String alarmLastTime = prefs.getString("ALARM_LAST_TIME_STRING");
        if (!TextUtils.isEmpty(alarmLastTime)) {
            prefs.putString("ALARM_SAVED_TIME_STRING", alarmLastTime);
        }

        ViewUtils.setStatusBarColor(MyAlarmActivity.this, R.color.black);
        // Clearing the translucent-navigation flag makes the navigation bar opaque, so the list is
        // not drawn under it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // Observation starts only after the views and adapter exist, because the current state may
        // be delivered as soon as the activity starts.
        observeViewModel();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        // Re-attach the adapter so all rows are bound again.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * The adapter keeps the list passed to setItems rather than a copy, and it reads rows from
     * that list when binding and when handling taps.
     */
    private class AlarmAdapter extends RecyclerView.Adapter {
        private List items;

        void setItems(List items) {
            this.items = items;
        }

        @Override
        public AlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            // The parent is passed for layout params but not attached (false), because
            // RecyclerView adds the row view itself.
            View view = inflater.inflate(R.layout.scaleup_item_my_alarm, parent, false);
            return new AlarmViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder, which only creates AlarmViewHolder, so
            // this cast holds.
            bindItem((AlarmViewHolder)holder, position);
        }

        public void bindItem(AlarmViewHolder viewHolder, int position) {
            final AlarmListResponse.AlarmItem item = (AlarmListResponse.AlarmItem)items.get(position);

            // Title and message share one TextView on two lines, as in "Title\nMessage".
            // StringBuilder writes a null title or message as the text "null".
            StringBuilder builder = new StringBuilder()
                    .append(item.getTitle())
                    .append("\n")
                    .append(item.getMessage());

            viewHolder.messageView.setText(builder);

            viewHolder.dateView.setText(item.getDate());
        }

        @Override
        public int getItemCount() {
            // Until the first Loaded state calls setItems, items is null and the list has zero
            // rows.
            return items == null ? 0 : items.size();
        }

        private class AlarmViewHolder extends RecyclerView.ViewHolder {
            TextView categoryView;
            TextView messageView;
            TextView dateView;

            AlarmViewHolder(View v) {
                super(v);
                categoryView = v.findViewById(R.id.myAlarmCategory);
                messageView = v.findViewById(R.id.myAlarmMessage);
                dateView = v.findViewById(R.id.myAlarmDate);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because holders are reused, so a
                        // position stored at bind time could point at another row.
                        final int position = getAdapterPosition();
                        // NO_POSITION comes back while an adapter change is waiting for layout.
                        // The size check covers a list that was replaced with a shorter one after
                        // binding.
                        if (position == RecyclerView.NO_POSITION || items == null || position >= items.size()) {
                            return;
                        }

                        final AlarmListResponse.AlarmItem item = (AlarmListResponse.AlarmItem)items.get(position);
                        // Rows without a link ignore taps. The URL is parsed as it is, and
                        // startActivity throws ActivityNotFoundException if no installed app
                        // handles it.
                        if (!TextUtils.isEmpty(item.getLinkUrl())) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(item.getLinkUrl()));
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }
}
