/*
 * Shows a paged list of saved style feed items, lets the user select and delete them, and links to
 * the style section when the list is empty. Pages come from a CmsContentPresenter whose results
 * arrive in onResult, are parsed off the calling path, and then replace or extend the Adapter's
 * rows. The fields page and hasMore and the scroll listener's loading flag work together:
 * scrolling to the end raises loading and asks for the next page, and a parsed page clears the
 * flag again. Edit mode keeps selections on each StyleFeedVo, and a confirmed delete clears the
 * list and reloads from page 1. bindViews must run before the first load, because the result path
 * uses the views, the adapter and the scroll listener.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleManager;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleZzimActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.StyleFeedVo;

public class HistoryStyleFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {
    private Adapter adapter;
    private CmsContentPresenter bannerRequest;
    /**
     * One-based page number; the scroll listener increments it before each further request, and a
     * delete or an activity result resets it to 1.
     */
    private int page = 1;
    private final int pageSize = 15;
    /**
     * Set to false when a later page comes back empty; it gates further loads in onScrolled and is
     * reset to true in onActivityResult.
     */
    private boolean hasMore = true; // 다음 페이지가 있는지 여부

    private TextView totalCountView;
    /**
     * Total from the last successful response, shown in the count label once that page's rows are
     * parsed.
     */
    private int totalCount;
    private LinearLayout editLayout;
    private TextView editModeButton;
    private TextView selectDeleteButton;
    private RecyclerView contentList;
    private TextView editCompleteButton;
    private LinearLayout contentsLayout;
    private LinearLayout noDataLayout;
    private TextView noDataTitleView;
    private TextView noDataMessageView;
    private TextView noDataMoveTextView;
    private FrameLayout progressBar;
    private RelativeLayout noDataMoveButton;
    private ScrollListener scrollListener;
    /**
     * Label passed on to StyleZzimActivity; it stays empty here and bindViews replaces empty with
     * a fixed default.
     */
    private String watchHistory = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scaleup_fragment_history_common, container, false);

        Bundle args = getArguments();
        if(args != null) {
            // A missing key yields the empty default, which bindViews then fills in.
            watchHistory = args.getString("WATCH_HISTORY", "");
        }

        bindViews(v);

        // Tablets get scale factor 2; other devices use the default scale.
        if(DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, v);
        } else {
            ViewUtils.applyScale(v);
        }

        // The root must be focusable and focused to receive key events at all, which the back
        // handling below needs.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_UP handles each press once. In edit mode back leaves
                // edit mode through the same path as the complete button and consumes the event;
                // otherwise false lets the host handle back.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    //Backkey 눌렀을 때 동작
                    if(editLayout.getVisibility() == View.VISIBLE) {
                        editCompleteButton.performClick();
                        return true;
                    }
                }
                return false;
            }
        });

        // Runs after bindViews, because onResult touches the views, the adapter and
        // scrollListener.
        loadPage();

        return v;
    }

    private void bindViews(View view) {
        // Filled in here so the default is in place before any row click passes watchHistory on.
        if(TextUtils.isEmpty(watchHistory)) {
            watchHistory = "\uae30\ub85d > \ucc1c\ud55c\uc2a4\ud0c0\uc77c";
        }
        contentsLayout = view.findViewById(R.id.contentsLayout);
        totalCountView = view.findViewById(R.id.totalCount);
        editModeButton = view.findViewById(R.id.editMode);
        editLayout = view.findViewById(R.id.editLayout);
        selectDeleteButton = view.findViewById(R.id.selectDelete);
        editCompleteButton = view.findViewById(R.id.editComplete);
        contentList = view.findViewById(R.id.contentList);
        noDataLayout = view.findViewById(R.id.noDataLayout);
        noDataTitleView = view.findViewById(R.id.noDataTitle);
        noDataMessageView = view.findViewById(R.id.noDataMessage);
        noDataMoveTextView = view.findViewById(R.id.noDataMoveText);
        noDataMoveButton = view.findViewById(R.id.noDataMoveButton);
        progressBar = view.findViewById(R.id.progressBar);

        editModeButton.setOnClickListener(this);
        selectDeleteButton.setOnClickListener(this);
        editCompleteButton.setOnClickListener(this);
        noDataMoveButton.setOnClickListener(this);

        contentList.addItemDecoration(new SpacingItemDecoration(getContext(), 1, 12.0F));

        // The cast requires the list's layout manager to be a LinearLayoutManager; the listener
        // keeps this reference to read item counts and positions.
        scrollListener = new ScrollListener((LinearLayoutManager) contentList.getLayoutManager());

        contentList.addOnScrollListener(scrollListener);

        adapter = new Adapter();
        contentList.setAdapter(adapter);

        // Stays visible until the first onResult hides it; later page loads do not show it again.
        progressBar.setVisibility(View.VISIBLE);
    }

    private void loadPage() {
        // Created once and reused; onScrolled and onActivityResult call bannerRequest.load
        // directly, so they depend on this having run first.
        if(bannerRequest == null) {
            bannerRequest = new CmsContentPresenter(getContext(), this);
        }
        bannerRequest.load(100, page, pageSize);
    }

    private void deleteItems(final String[] ids) {
        // Nothing is sent for a null or empty selection.
        if(ids == null) return;
        if(ids.length == 0) return;

        // A separate presenter with its own callback, so the delete response does not reach this
        // fragment's onResult page handling.
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int requestId, String data) {
                CNJsonParser r = new CNJsonParser();
                if(r.isSuccess(data)) {
                    for(String id : ids) {
                        // Marks each deleted id as no longer saved in the shared StyleManager.
                        StyleManager.getInstance().setSaved(false, id);
                    }
                    // Clearing rows and count before reloading lets the page-1 result replace the
                    // list from scratch.
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                    totalCountView.setText("");

                    page = 1;
                    loadPage();
                } else {
                    // requireNonNull throws if the fragment is no longer attached to an activity
                    // when the response arrives.
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, "\uc0ad\uc81c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4", "\ud655\uc778", null, false, 0, true);
                }
            }
        }).delete(ids);
    }

    /**
     * Handles every page load. A failed parse, or an empty first page, shows the no-data view. A
     * later page that is empty or parsed to null only sets hasMore to false. The count label is
     * refreshed from the total on each successful load.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public void onResult(int requestId, String data) {
        // Hidden for every result, success or failure.
        progressBar.setVisibility(View.GONE);

        CNJsonParser r = new CNJsonParser();
        if(r.isSuccess(data)) {
            totalCount = r.parseTotalCount(data);
            // The list is parsed asynchronously; the rows are only applied inside this handler,
            // after totalCount has already been set.
            r.parseResultListAsync(data, StyleFeedVo.class, new CNJsonParser.ResultHandler() {
                @Override
                public void onResult(Object object) {
                    // Only an empty adapter leads to the no-data screen. A later page parsed to
                    // null is taken as empty, and an empty later page keeps the items shown.
                    if(object == null && adapter.getItemCount() == 0) {
                        showNoData();
                        return;
                    }
                    // Unchecked cast; the parser is asked for StyleFeedVo elements.
                    List<StyleFeedVo> items = object == null ? new ArrayList<StyleFeedVo>() : (List<StyleFeedVo>) object;

                    if(items.size() == 0 && adapter.getItemCount() == 0) {
                        showNoData();
                        return;
                    }
                    if(items.size() == 0) {
                        hasMore = false;
                    }
                    // The %d receives totalCount, so a total of 37 puts 37 into the fixed label
                    // text.
                    totalCountView.setText(String.format("\uc804\uccb4 %d\uac1c", totalCount));
                    // Page 1 replaces the items and later pages append; either releases the scroll
                    // listener's loading lock, which allows the next page to be requested.
                    scrollListener.setLoading(false);
                    if(page == 1) {
                        adapter.setItems(items);
                    } else {
                        adapter.appendItems(items);
                    }
                }
            });
        } else {
            showNoData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editMode:
                // Mode 1 shows checkboxes; setMode rebinds every visible row.
                editModeButton.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                adapter.setMode(1);
                break;
            case R.id.editComplete:
                editLayout.setVisibility(View.GONE);
                editModeButton.setVisibility(View.VISIBLE);
                // Rebinding in mode 0 hides the checkboxes and resets isSelected on each row that
                // is bound.
                adapter.setMode(0);
                break;

            case R.id.selectDelete:
                // Captured before the dialog so the confirm callback deletes exactly this
                // selection even if rows change meanwhile.
                final String[] ids = adapter.getSelectedIds();
                if(ids == null || ids.length == 0) {
                    // With nothing selected, a one-button notice is shown and no confirm dialog
                    // follows.
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, "\uc0ad\uc81c\ud560 \ud56d\ubaa9\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694", "\ud655\uc778", null, false, 0, true);
                    return;
                }
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, "\uc120\ud0dd\ub41c \ub0b4\uc5ed\uc744 \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", "\ucde8\uc18c", "\uc0ad\uc81c", false, 0, true, new DialogResultListener() {
                    @Override
                    public void onDialogResult(int dialogId, int buttonIndex) {
                        // Only button index 0 deletes and leaves edit mode; any other index leaves
                        // selection and mode as they were.
                        if(buttonIndex == 0) {
                            deleteItems(ids);

                            editLayout.setVisibility(View.GONE);
                            editModeButton.setVisibility(View.VISIBLE);
                            adapter.setMode(0);
                        }
                    }
                });
                break;

            case R.id.noDataMoveButton:
                Navigator.openSection(getContext(), SectionType.STYLE_HOME);
                break;
        }
    }

    /**
     * The rows are hidden, not cleared.
     */
    private void showNoData() {
        contentsLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);

        noDataTitleView.setText(R.string.scaleup_history_style_no_data_title);
        noDataMessageView.setText(R.string.scaleup_history_style_no_data_message);
        noDataMoveTextView.setText("\uc2a4\ud0c0\uc77c \ubcf4\ub7ec\uac00\uae30");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request code 10012 with RESULT_OK, the list is reloaded from page 1 with hasMore
        // reset.
        if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            if (adapter != null && adapter.items != null) {
                adapter.items.clear();

                totalCountView.setText(""); // 갯수 숨김
                adapter.notifyDataSetChanged();
            }

            page = 1;
            hasMore = true;
            // Loads directly through bannerRequest, which must already exist, and without showing
            // the progress bar.
            bannerRequest.load(100, page, pageSize);
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isPhone) {
        if(DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, getView());
        } else {
            ViewUtils.applyScale(getView());
        }
        if(contentList != null && adapter != null) {
            // Detaching and reattaching the adapter makes the RecyclerView create fresh view
            // holders, so onCreateViewHolder applies the new scale to every row.
            contentList.setAdapter(null);
            contentList.setAdapter(adapter);
        }
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
    }

    /**
     * String concatenation turns a null argument into the text "null"; any other value is returned
     * unchanged.
     */
    private String prefixed(String text) {
        return "" + text;
    }

    /**
     * Row list for the fragment; mode 0 is normal browsing and mode 1 is selection, and the
     * fragment reads and clears items directly.
     */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int mode = 0;
        private List<StyleFeedVo> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_history_style, parent, false);
            if(DeviceUtil.isTablet(getContext())) {
                ViewUtils.applyScale(2, v);
            } else {
                ViewUtils.applyScale(v);
            }
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(holder == null) return;

            final StyleFeedVo vo = items.get(position);

            if(holder instanceof ItemViewHolder) {
                final ItemViewHolder itemHolder = ((ItemViewHolder) holder);
                itemHolder.bind(vo);

                // Writing the state into the item keeps the selection when this view is recycled
                // for another position.
                itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vo.isSelected = ((CheckBox) v).isChecked();
                    }
                });

                // In edit mode a tap on the row toggles its checkbox and selection; otherwise it
                // opens StyleZzimActivity with the whole list, the tapped id, the current page and
                // the label.
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mode == 1) {
                            boolean selected = !itemHolder.checkBox.isChecked();
                            itemHolder.checkBox.setChecked(selected);
                            vo.isSelected = selected;

                        } else {
                            StyleZzimActivity.start(HistoryStyleFragment.this, items, vo.style_feed_id, page, prefixed(watchHistory));
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies into the adapter's own list, so later changes to the argument do not affect the
         * rows.
         */
        public void setItems(List<StyleFeedVo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * The current last row is refreshed first; the range notice then starts at the old size,
         * e.g. 15 rows plus 15 new gives an insert of 15 at position 15.
         */
        public void appendItems(List<StyleFeedVo> items) {
            notifyItemChanged(this.items.size() - 1);
            this.items.addAll(items);
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }


        public void setMode(int mode) {
            this.mode = mode;
            notifyDataSetChanged();
        }

        /**
         * Builds ",a,b" from the selected rows, strips the leading comma to "a,b" and splits it
         * into {"a","b"}. With nothing selected, delete on the empty builder leaves "" and the
         * method returns null.
         */
        public String[] getSelectedIds() {
            StringBuilder sb = new StringBuilder();
            for(StyleFeedVo item : items) {
                if(item.isSelected) {
                    sb.append(",").append(item.style_feed_id);
                }
            }
            sb.delete(0, 1);
            if(sb.toString().equals("")) {
                return null;

            } else {
                String[] ids = sb.toString().split(",");
                if(ids.length > 0) {
                    return ids;
                }
                return null;
            }
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;
            private TextView info;
            private TextView title;
            private CheckBox checkBox;

            ItemViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.image_thumbnail);
                info = itemView.findViewById(R.id.txt_info);
                title = itemView.findViewById(R.id.txt_title);
                checkBox = itemView.findViewById(R.id.itemCheck);
            }

            public void bind(StyleFeedVo vo) {
                if(vo == null) return;

                // A row with no template code returns before any view is set.
                if(TextUtils.isEmpty(vo.template_cd)) return;

                // The template code picks the thumbnail source: the first clip for the first two
                // codes, the first image for the third, the first product with its mall flag for
                // the fourth, and none for other codes.
                switch (vo.template_cd) {
                    case "STTP0001":
                    case "STTP0002":
                        if(vo.clip_list != null && !vo.clip_list.isEmpty()) {
                            ImageLoader.loadImage(vo.clip_list.get(0).img_path, thumbnail, R.drawable.empty_thumnail, "N");

                        }
                        break;
                    case "STTP0003":
                        if(vo.image_list != null && !vo.image_list.isEmpty()) {
                            ImageLoader.loadImage(vo.image_list.get(0).img_path, thumbnail, R.drawable.empty_thumnail, "N");
                        }
                        break;
                    case "STTP0004":
                        if(vo.product_list != null && !vo.product_list.isEmpty()) {
                            StyleFeedVo.Product product = vo.product_list.get(0);
                            ImageLoader.loadImage(product.img_path, thumbnail, R.drawable.empty_thumnail, product.tving_mall_yn);
                        }
                        break;
                    default:
                        break;
                }
                this.info.setText(vo.sub_title);
                this.title.setText(vo.main_title);

                // Edit mode restores the stored selection; normal mode hides the box and clears
                // the item's selection flag.
                if(mode == 1) {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(vo.isSelected);
                } else {
                    checkBox.setVisibility(View.GONE);
                    checkBox.setChecked(false);
                    vo.isSelected = false;
                }
            }
        }
    }

    /**
     * Requests the next page when the user scrolls down to the last row, using loading to allow
     * one pending request at a time.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager layoutManager;
        private boolean loading = false;

        public ScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        // 현재 스크롤 상태를 확인하기 위한 메소드
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // 스크롤 되는 동안 연속적으로 호출
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // While a page request is pending no further request is made. The lock is released
            // only when a page with rows arrives.
            if(loading) return;

            // With 15 rows lastIndex is 14, so the request fires once row 14 is completely visible
            // while scrolling down.
            int lastIndex = layoutManager.getItemCount() - 1;
            int visibleIndex = layoutManager.findLastCompletelyVisibleItemPosition();

            if(dy > 0 && visibleIndex >= lastIndex && hasMore) {      // 스크롤 다운을 한상태이며 그리고 마지막 아이템을 보고 있고 hasMore값이 true 일때만

                // Set at once, so onScrolled calls that arrive before the posted request runs
                // cannot queue a second one.
                loading = true;
                // The page increment and request run on a later turn of the current thread's
                // looper, outside this scroll callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        bannerRequest.load(100, page, pageSize);
                    }
                });
            }
        }

        /**
         * Called with false from the fragment's parse handler once a page has been applied.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
