/*
 * Shows a paged list of notices whose rows expand to reveal HTML contents, fed by NoticeViewModel.
 * onCreate gets the ViewModel, subscribes handleUiState to its UI state and attaches
 * NoticeAdapter. Each Success state appends a page of notices and uses the page size to decide
 * whether a "more" footer row follows the last notice. Tapping the footer hides it and asks the
 * ViewModel for the next page, whose result comes back through handleUiState. Expansion state
 * lives in the adapter, keyed by row position.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.notice;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.StringHelper;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

import uistate.NoticeUiState;
import viewmodel.NoticeViewModel;
import model.NoticeResponse;

public class MyNoticeActivity extends MyBaseActivity {

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the instance outlives
     * configuration changes of the activity.
     */
    NoticeViewModel viewModel;
    private RecyclerView recyclerView;
    private NoticeAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.scaleup_activity_my_notice;
    }
    @Override
    protected String getTitleText() {
        return StringHelper.getString(this, R.string.mynotice_title);
    }

    @Override
    protected void resetAdapter(boolean isPortraitMode) {
        // Setting the adapter to null and back makes RecyclerView discard its current row views
        // and then create and bind them again, for example after switching between portrait and
        // landscape layouts.
        super.reattachAdapter(isPortraitMode);
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);

        observeViewModel();

        recyclerView = (RecyclerView) findViewById(R.id.myNoticeRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter();
        recyclerView.setAdapter(adapter);

        ViewUtils.setStatusBarColor(this, R.color.black);
    }

    private void observeViewModel() {
        // STATE 관찰
        viewModel.getUiState().f(this, this::handleUiState);
    }

    private void handleUiState(NoticeUiState uiState) {
        if (uiState instanceof NoticeUiState.Loading) {
            // Nothing is shown while loading
        } else if (uiState instanceof NoticeUiState.Error) {
            // Rebind the footer so one hidden by a tap can be tapped again
            if (adapter.footerVisible) adapter.notifyItemChanged(adapter.items.size());
        } else if (uiState instanceof NoticeUiState.Success) {
            // Append the received notices and show or hide the footer
            List<NoticeResponse.Notice> items = ((NoticeUiState.Success) uiState).getNotices();
            // Records the old notice count, excluding any footer, as the start of the inserted range.
            int beforeCount = adapter.items.size();
            // An empty page inserts nothing and only goes on to decide the footer below.
            if (!items.isEmpty()) {
                adapter.addItems(items);
                // Example: with 20 notices shown and a page of 10 arriving, rows 20 to 29 are
                // reported as inserted, so the earlier rows keep their views.
                adapter.notifyItemRangeInserted(beforeCount, items.size());
            }
            boolean wasVisible = adapter.footerVisible;
            // A full page, such as 10 notices for a page size of 10, keeps or adds the footer at
            // position items.size(); a shorter page, such as 4, removes it. An existing footer is
            // rebound rather than inserted, which also makes it visible again after a tap hid it.
            if (items.size() >= viewModel.getPageSize()) {
                adapter.footerVisible = true;
                if (wasVisible) adapter.notifyItemChanged(adapter.items.size());
                else adapter.notifyItemInserted(adapter.items.size());
            } else {
                adapter.footerVisible = false;
                // Removal is signalled only when a footer was there, so the change reported to
                // RecyclerView matches the drop in getItemCount.
                if (wasVisible) adapter.notifyItemRemoved(adapter.items.size());
            }
        }
    }

    // Adapter
    private class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TYPE_ITEM = 1;
        private final int TYPE_FOOTER = 2;

        private List<NoticeResponse.Notice> items = new ArrayList<>();
        /**
         * Maps a row position to whether its contents are shown; positions never tapped are absent
         * and are read as collapsed.
         */
        private Map<Integer, Boolean> expandedStates = new HashMap<>();
        /**
         * When true, getItemCount adds one row after the last notice, and getItemViewType treats
         * that row as the footer.
         */
        private boolean footerVisible;



        // 아이템 추가
        void addItems(List<NoticeResponse.Notice> newItems) {
            if (items == null) items = new ArrayList<>();
            items.addAll(newItems);
        }

        @Override
        public int getItemCount() {
            if (items == null) return 0;
            // Example: 30 notices with the footer showing give 31 rows, and the footer sits at
            // position 30.
            return items.size() + (footerVisible ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Only the position just past the last notice is the footer, and that position exists
            // only while footerVisible adds it to the count.
            if (items.size() == position) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);

            if (viewType != TYPE_FOOTER) {
                // Positions below items.size() map straight to list indexes.
                NoticeResponse.Notice item = items.get(position);
                ItemViewHolder vh = (ItemViewHolder) holder;

                // Empty fields are cleared, so a recycled view does not keep the text it had before.
                if (!TextUtils.isEmpty(item.getDate())) {
                    vh.dateView.setText(item.getDate());
                } else {
                    vh.dateView.setText("");
                }

                if (!TextUtils.isEmpty(item.getTitle())) {
                    vh.titleView.setText(item.getTitle().trim());
                } else {
                    vh.titleView.setText("");
                }

                if (!TextUtils.isEmpty(item.getContents())) {
                    // Contents are parsed as HTML, and LinkMovementMethod makes the links in them
                    // respond to taps.
                    vh.contentsView.setText(Html.fromHtml(item.getContents()));
                    vh.contentsView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    vh.contentsView.setText("");
                }

                boolean isExpanded = expandedStates.containsKey(position) ? expandedStates.get(position) : false;
                vh.contentsView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                // The arrow shows one of two images, chosen by the same expansion flag that sets
                // the contents' visibility.
                vh.arrowView.setImageResource(isExpanded ? 2131232303 : 2131232304);
            } else {
                FooterViewHolder vh = (FooterViewHolder) holder;
                // Rebinding resets a footer that a tap made INVISIBLE, as long as footerVisible is
                // still true.
                if (footerVisible) {
                    vh.itemView.setVisibility(View.VISIBLE);
                } else {
                    vh.itemView.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType != TYPE_FOOTER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_notice, parent, false);
                holder = new ItemViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_notice_footer, parent, false);
                holder = new MyNoticeActivity.NoticeAdapter.FooterViewHolder(view);
            }
            return holder;
        }

        // 아이템 뷰
        private class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView dateView;
            TextView contentsView;
            ImageView arrowView;

            ItemViewHolder(View view) {
                super(view);
                titleView = (TextView) view.findViewById(R.id.myNoticeTitle);
                dateView = (TextView) view.findViewById(R.id.myNoticeDate);
                contentsView = (TextView) view.findViewById(R.id.myNoticeContents);
                arrowView = (ImageView) view.findViewById(R.id.myNoticeArrow);

                view.findViewById(R.id.myNoticeTitleArea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads and flips this row's flag, then notifies the change so
                        // onBindViewHolder reapplies the contents visibility and the arrow image.
                        boolean isExpanded = expandedStates.containsKey(getAdapterPosition()) ? expandedStates.get(getAdapterPosition()) : false;
                        expandedStates.put(getAdapterPosition(), !isExpanded);
                        NoticeAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                });
            }
        }



        // 더보기 버튼 뷰
        private class FooterViewHolder extends RecyclerView.ViewHolder {
            FooterViewHolder(View view) {
                super(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hiding the footer at once stops a second tap while the page loads; a
                        // later Success or Error state rebinds it as visible if it is still
                        // needed.
                        itemView.setVisibility(View.INVISIBLE);
                        viewModel.loadMore(); // 데이터 로드 요청
                    }
                });
            }
        }
    }
}
