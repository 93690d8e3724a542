/*
 * Shows a paged list that mixes two kinds of movie rows: playable movie entries and movie-fan
 * entries. Each page is fetched in two chained presenter requests, first the "M" list and then,
 * from its reply, the "B" list for the same page. onResult gathers both into the items buffer and
 * hands that batch to the adapter, while totalCount sums the two server totals.
 * EndlessScrollListener asks for the next page when the last row is fully visible and fewer rows
 * are loaded than totalCount. An edit mode lets the user check rows; deleting removes "M" codes
 * first, then "B" codes, and reloads from page 1.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.os.Bundle;
import android.os.Handler;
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieBoxofficeVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieFanListVo;

/**
 * 찜한 영화 기록 목록
 */
public class HistoryMovieFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {

    /**
     * Request type tags passed to the presenter and handed back as the type argument of onResult;
     * the two list types run as a pair, first then next, for the same page.
     */
    private final int TYPE_LIST_FIRST = 1;
    private final int TYPE_LIST_NEXT = 2;
    private final int TYPE_DELETE_MOVIE = 3;
    private final int TYPE_DELETE_FAN = 4;

    /**
     * Rows asked for per request; each page issues one "M" and one "B" request of this size.
     */
    private final int PAGE_SIZE = 15;

    private LinearLayout contentsLayout;

    private TextView totalCountText;
    private TextView editModeButton;
    private LinearLayout editLayout;
    private TextView selectDeleteButton;
    private TextView editCompleteButton;

    private RecyclerView contentList;
    private HistoryMovieAdapter adapter;
    /**
     * Buffer for the page being loaded: cleared by each TYPE_LIST_FIRST reply, filled by both
     * replies, then copied into the adapter, which keeps its own list of all loaded rows.
     */
    private List<Object> items;

    private LinearLayout noDataLayout;
    private TextView noDataTitleView;
    private TextView noDataMessageView;
    private TextView noDataMoveText;
    private RelativeLayout noDataMoveButton;

    private FrameLayout progressBar;

    private EndlessScrollListener scrollListener;

    private CmsContentPresenter requester;
    /**
     * Current page, starting at 1; the scroll listener increments it before each further request
     * and a finished delete resets it to 1.
     */
    private int page = 1;
    /**
     * Sum of the two server totals, set from the "M" reply and increased by the "B" reply; the
     * scroll listener compares it with the adapter's row count to decide whether more pages exist.
     */
    private int totalCount;
    /**
     * Captured when the delete button is tapped: index 0 holds comma-joined "M" codes and index 1
     * comma-joined "B" codes; the confirm callback and both delete replies read it.
     */
    private String[] selectedCodes;
    /**
     * Outcome of the "M" and "B" delete requests, in that order; an entry stays null until its
     * reply arrives, which is why the fan reply checks for null before reading either.
     */
    private Boolean deleteResults[] = new Boolean[2];

    /**
     * History path passed to the player; taken from the WATCH_HISTORY argument, with a fixed
     * default set in bindViews when it is empty.
     */
    private String watchHistoryPath = "";

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment;
     * settings arrive through getArguments.
     */
    public HistoryMovieFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_history_common, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read before bindViews, which replaces an empty value with the default path.
            watchHistoryPath = arguments.getString("WATCH_HISTORY", "");
        }
        bindViews(view);

        // Tablets use a scale factor of 2; the same choice is repeated for each row in
        // onCreateViewHolder and again on layout mode changes.
        if (DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, view);
        } else {
            ViewUtils.applyScale(view);
        }

        // The root view takes focus so its key listener receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On back release while in edit mode, leaving edit mode is handled like a tap on
                // the complete button and the key is consumed; otherwise false lets the back key
                // proceed normally.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {

                    if (HistoryMovieFragment.this.editLayout.getVisibility() == View.VISIBLE) {
                        editCompleteButton.performClick();
                        return true;
                    }
                }

                return false;
            }
        });

        return view;
    }

    /**
     * Looks up the views, wires listeners, the scroll listener and the adapter, then starts the
     * first page request, so it runs once per created view before any reply can arrive.
     */
    private void bindViews(View view) {

        if (TextUtils.isEmpty(watchHistoryPath)) {
            watchHistoryPath = "기록 > 찜한영화";
        }
        contentsLayout = (LinearLayout) view.findViewById(R.id.contentsLayout);

        totalCountText = (TextView) view.findViewById(R.id.totalCount);
        editModeButton = (TextView) view.findViewById(R.id.editMode);
        editLayout = (LinearLayout) view.findViewById(R.id.editLayout);
        selectDeleteButton = (TextView) view.findViewById(R.id.selectDelete);
        editCompleteButton = (TextView) view.findViewById(R.id.editComplete);

        contentList = (RecyclerView) view.findViewById(R.id.contentList);
        noDataLayout = (LinearLayout) view.findViewById(R.id.noDataLayout);
        noDataTitleView = (TextView) view.findViewById(R.id.noDataTitle);
        noDataMessageView = (TextView) view.findViewById(R.id.noDataMessage);
        noDataMoveText = (TextView) view.findViewById(R.id.noDataMoveText);
        noDataMoveButton = (RelativeLayout) view.findViewById(R.id.noDataMoveButton);

        progressBar = (FrameLayout) view.findViewById(R.id.progressBar);

        editModeButton.setOnClickListener(this);
        selectDeleteButton.setOnClickListener(this);
        editCompleteButton.setOnClickListener(this);
        noDataMoveButton.setOnClickListener(this);

        items = new ArrayList<>();

        contentList.addItemDecoration(new SpacingItemDecoration(getContext(), 1, 12.0F));

        // The cast expects the layout to give the list a LinearLayoutManager already; the listener
        // reads item positions from it.
        scrollListener = new EndlessScrollListener((LinearLayoutManager) contentList.getLayoutManager());
        contentList.addOnScrollListener(scrollListener);

        adapter = new HistoryMovieAdapter();
        contentList.setAdapter(adapter);

        // The progress view stays up until the "B" reply of a page arrives.
        progressBar.setVisibility(View.VISIBLE);

        requester = new CmsContentPresenter(getContext(), this);
        // Only the "M" request starts here; its reply chains the "B" request for the same page.
        requester.requestList(TYPE_LIST_FIRST, page, PAGE_SIZE, "M");
    }

    /**
     * Handles every presenter reply, routed by the request type tag; list replies build one page
     * in two steps, and delete replies either chain the next delete or finish the deletion.
     */
    @Override
    public void onResult(int type, String response) {

        CNJsonParser request = new CNJsonParser();

        switch (type) {
            case TYPE_LIST_FIRST:
                // A new page starts from zero; the later += in the next-list case adds the "B"
                // total to this "M" total.
                totalCount = 0;

                items.clear();
                List vodInfoList = request.parseVodList(response);
                if (vodInfoList != null && vodInfoList.size() > 0) {
                    items.addAll(vodInfoList);
                }

                totalCount = request.parseTotalCount(response);
                // Asks for the "B" rows of the same page; the adapter is only updated once that
                // reply arrives, so both kinds reach the list together.
                requester.requestList(TYPE_LIST_NEXT, page, PAGE_SIZE, "B");

                break;

            case TYPE_LIST_NEXT:
                List<MovieFanListVo> movieFanListVos = request.parseResultList(response, MovieFanListVo.class);
                if (movieFanListVos != null && movieFanListVos.size() > 0) {
                    items.addAll(movieFanListVos);
                }

                progressBar.setVisibility(View.GONE);

                // Example: an "M" total of 20 and a "B" total of 5 give totalCount 25, which the
                // scroll listener then compares with the adapter row count.
                totalCount += request.parseTotalCount(response);

                // With no rows of either kind the empty state is shown only on page 1; the early
                // return leaves the adapter and the loading flag untouched.
                if (totalCount == 0) {
                    if (page == 1) {
                        showNoData();
                    }
                    return;
                } else {
                    // For 25 rows the label reads 전체 25개.
                    totalCountText.setText(String.format("전체 %d개", totalCount));
                }

                // Any page with rows unlocks the scroll listener. After page 1, rows are appended;
                // page 1 replaces the whole adapter list and resets every check state.
                scrollListener.setLoading(false);
                if (page > 1) {
                    // items holds only this page's batch, since the TYPE_LIST_FIRST reply cleared
                    // it, so appending adds just the new rows.
                    adapter.appendItems(items);

                } else {
                    adapter.replaceItems(items);
                }
                break;

            case TYPE_DELETE_MOVIE:
                // Stores the movie delete outcome; if fan codes were also selected, their delete
                // is chained and that reply finishes the flow.
                deleteResults[0] = request.isSuccess(response);

                if (selectedCodes[1] != null && selectedCodes[1].length() > 0) {
                    requester.requestDelete(TYPE_DELETE_FAN, "B", selectedCodes[1]);
                    return;
                }

                // Reached only when no fan codes were selected, so only the movie result matters
                // here.
                if (!deleteResults[0]) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), 
                            -1, 0, "삭제 실패했습니다", "확인", null, false, 0, true);
                }
                // Leaves edit mode as if the complete button were tapped, then reloads from page 1
                // so removed rows disappear and check states reset.
                editCompleteButton.performClick();
                adapter.setSelectionMode(0);

                page = 1;
                requester.requestList(TYPE_LIST_FIRST, page, PAGE_SIZE, "M");
                break;

            case TYPE_DELETE_FAN:
                deleteResults[1] = request.isSuccess(response);

                // A failure of either recorded delete shows one shared failure dialog; a null
                // entry counts as no failure.
                if ((deleteResults[0] != null && !deleteResults[0]) || (deleteResults[1] != null && !deleteResults[1])) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), 
                            -1, 0, "삭제 실패했습니다", "확인", null, false, 0, true);
                }
                // Same ending as the movie-only case: leave edit mode and reload from page 1.
                editCompleteButton.performClick();
                adapter.setSelectionMode(0);

                page = 1;
                requester.requestList(TYPE_LIST_FIRST, page, PAGE_SIZE, "M");
                break;
        }
    }

    /**
     * Dispatches taps on the four buttons wired in bindViews by view id.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.editMode:
                // Entering edit mode swaps the edit button for the delete/complete bar; selection
                // mode 1 makes each row show its checkbox when bound.
                editModeButton.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                adapter.setSelectionMode(1);

                break;

            case R.id.selectDelete:
                // Read once here and kept in the field, because the confirm callback and the
                // delete replies need the same selection.
                selectedCodes = adapter.getSelectedCodes();

                // With nothing checked of either kind no request is made; a prompt asks the user
                // to select first.
                if (TextUtils.isEmpty(selectedCodes[0]) && TextUtils.isEmpty(selectedCodes[1])) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), 
                            -1, 0, "삭제할 항목을 선택해주세요", "확인", null, false, 0, true);
                    return;
                }

                DialogFactory.show(Objects.requireNonNull(getActivity()), 
                        -1, 1, "선택된 내역을 삭제하시겠습니까?", "취소", "삭제", false, 0, true, new DialogResultListener() {
                            @Override
                            public void onDialogResult(int dialogType, int result) {
                                // On result 0 the "M" delete runs first when any movie code is
                                // selected, and its reply chains the "B" delete; with only fan
                                // codes the "B" delete runs directly.
                                if (result == 0) {
                                    if (!TextUtils.isEmpty(selectedCodes[0])) {
                                        requester.requestDelete(TYPE_DELETE_MOVIE, "M", selectedCodes[0]);
                                    } else {
                                        requester.requestDelete(TYPE_DELETE_FAN, "B", selectedCodes[1]);
                                    }
                                }
                            }
                        });
                break;

            case R.id.editComplete:
                editLayout.setVisibility(View.GONE);
                editModeButton.setVisibility(View.VISIBLE);
                // Selection mode 0 rebinds the rows, which hides the checkboxes and clears the
                // stored check flag of each row that gets bound.
                adapter.setSelectionMode(0);

                break;


            case R.id.noDataMoveButton:
                //영화 보러가기
                Navigator.openSection(getContext(), SectionType.MOVIE_HOME);
                break;
        }

    }

    /**
     * Replaces the list area with the empty-state layout; called only when page 1 has no rows of
     * either kind.
     */
    private void showNoData() {
        contentsLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        noDataTitleView.setText(R.string.scaleup_history_movie_no_data_title);
        noDataMessageView.setText(R.string.scaleup_history_movie_no_data_message);
        noDataMoveText.setText("영화 보러가기");
    }

    @Override
    public void onLayoutModeChanged(boolean mode) {

        if (DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, getView());
        } else {
            ViewUtils.applyScale(getView());
        }

        if (contentList != null) {
            // 레이아웃이 바뀌면 목록을 다시 그린다
            if (adapter != null) {
                // The adapter instance, its rows and check states are kept; only its attachment to
                // the list is reset.
                contentList.setAdapter(null);
                contentList.setAdapter(adapter);
            }
        }
    }
    /**
     * Holds every loaded row plus a parallel list of check flags, one per row at the same index;
     * replaceItems and appendItems keep both lists the same length, and getSelectedCodes reads
     * them together.
     */
    private class HistoryMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * 0 is normal browsing; 1 is edit mode, where taps toggle checkboxes instead of opening
         * content.
         */
        private int selectionMode = 0;
        private List<Boolean> checkedStates = Collections.synchronizedList(new ArrayList<>());
        private List<Object> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_history_common_list_poster, parent, false);
            if (DeviceUtil.isTablet(getContext())) {
                ViewUtils.applyScale(2, itemView);
            } else {
                ViewUtils.applyScale(itemView);
            }

            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) return;

            final Object item = items.get(position);
            if (item == null) {
                return;
            }

            if (holder instanceof ItemViewHolder) {
                final ItemViewHolder viewHolder = (ItemViewHolder) holder;

                viewHolder.bind(item);

                // Both listeners capture the bind-time position to index checkedStates.
                viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isChecked = ((CheckBox) view).isChecked();
                        // A direct checkbox tap has already changed its checked state, so only the
                        // stored flag is updated.
                        checkedStates.set(position, isChecked);
                    }
                });

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode a tap on the row toggles its checkbox and stores the new
                        // flag.
                        if (selectionMode == 1) {
                            boolean checkState = !viewHolder.checkBox.isChecked();
                            viewHolder.checkBox.setChecked(checkState);
                            checkedStates.set(position, checkState);

                        } else {
                            // Outside edit mode, movie rows open the player with the movie code
                            // and history path, while fan rows open the movie-fan screen with the
                            // content code; each then logs the click.
                            if (item instanceof CNVodInfo) {

                                Bundle bundleVOD = new Bundle();
                                bundleVOD.putString("CODE", ((CNVodInfo) item).getMovieCode());
                                bundleVOD.putString("TYPE", ContentType.MOVIE.name());
                                bundleVOD.putString("HISTORY_PATH", prefixPath(watchHistoryPath));
                                bundleVOD.putInt("CONTENT_TYPE", 101);
                                Navigator.openPlayer(view.getContext(), bundleVOD);
                                logVodClick((CNVodInfo) item);
                            } else if (item instanceof MovieFanListVo) {
                                Navigator.moveToMovieFan(view.getContext(), ((MovieFanListVo) item).content.cgv_code);
                                logFanClick((MovieFanListVo) item);
                            }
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
         * Used for page 1: swaps in the given batch and gives every row a fresh false flag, so
         * earlier selections are dropped.
         */
        public void replaceItems(List<Object> items) {
            this.items.clear();
            this.items.addAll(items);

            checkedStates.clear();
            for (Object item : items) {
                checkedStates.add(false);
            }

            notifyDataSetChanged();
        }

        /**
         * Used for later pages, with the fragment's batch holding just that page's rows.
         */
        public void appendItems(List<Object> items) {
            // The old last row is refreshed before the new rows are added.
            notifyItemChanged(this.items.size() - 1);

            this.items.addAll(items);

            for (Object item : items) {
                checkedStates.add(false);
            }

            // Example: with 30 rows already shown and a batch of 12, the count becomes 42 and rows
            // 30 to 41 are announced as inserted.
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }

        /**
         * Rebinds every row, since bind decides checkbox visibility from the mode.
         */
        public void setSelectionMode(int selectionMode) {
            this.selectionMode = selectionMode;
            notifyDataSetChanged();
        }

        /**
         * Collects the codes of checked rows into two comma-joined strings, movies at index 0 and
         * fan entries at index 1. Each code is written with a leading comma, and the first
         * character is then removed; example: checked movie codes A and B build ",A,B", which
         * becomes "A,B". An empty builder stays empty, so a kind with no checked rows yields an
         * empty string.
         */
        public String[] getSelectedCodes() {
            StringBuilder movieIds = new StringBuilder();
            StringBuilder fanIds = new StringBuilder();

            Object item;
            int size = checkedStates.size();
            for (int i = 0; i < size; i++) {
                if (checkedStates.get(i)) {
                    item = items.get(i);
                    if (item instanceof CNVodInfo) {
                        movieIds.append(",");
                        movieIds.append(((CNVodInfo) item).getMovieCode());

                    } else if (item instanceof MovieFanListVo) {
                        fanIds.append(",");
                        fanIds.append(((MovieFanListVo) item).content.cgv_code);
                    }
                }
            }

            movieIds.delete(0, 1);
            fanIds.delete(0, 1);

            return new String[]{movieIds.toString(), fanIds.toString()};
        }

        /**
         * One poster row; the same layout serves both row kinds, so bind sets the tag views each
         * kind uses.
         */
        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView posterImage;
            private ImageView ageImage;
            private TextView titleText;
            private TextView descText1;
            private TextView descText2;
            private CheckBox checkBox;

            //        태그영역 상품 정책
            ImageView tagEach;
            ImageView tagLite, tagPremium;
            ImageView tagFirst, tagTheater, tagEvent;


            public ImageView originalImage;  //[영화][오리지널]
            public ImageView onlyImage;   //[영화][TVING ONLY]
            public ImageView originalDimImage;  //썸넬 이미지 디밍 처리

            public ItemViewHolder(View view) {
                super(view);

                posterImage = (ImageView) view.findViewById(R.id.itemImage);
                ageImage = (ImageView) view.findViewById(R.id.itemAge);
                titleText = (TextView) view.findViewById(R.id.itemTitle);
                descText1 = (TextView) view.findViewById(R.id.itemDesc1);
                descText2 = (TextView) view.findViewById(R.id.itemDesc2);
                checkBox = (CheckBox) view.findViewById(R.id.itemCheck);

                tagEach = (ImageView) itemView.findViewById(R.id.image_tag_each);
                tagLite = (ImageView) itemView.findViewById(R.id.img_tag_lite);
                tagPremium = (ImageView) itemView.findViewById(R.id.img_tag_prem);

                tagFirst = (ImageView) itemView.findViewById(R.id.image_tag_first);
                tagTheater = (ImageView) itemView.findViewById(R.id.img_tag_theater);
                tagEvent = (ImageView) itemView.findViewById(R.id.img_tag_event);

                originalImage = (ImageView) itemView.findViewById(R.id.image_original);
                // The three original/only badges start hidden; updateOriginalTags shows them for
                // movie rows.
                originalImage.setVisibility(View.GONE);

                onlyImage = (ImageView) itemView.findViewById(R.id.image_only);
                onlyImage.setVisibility(View.GONE);

                originalDimImage = (ImageView) itemView.findViewById(R.id.image_original_only_dim);
                originalDimImage.setVisibility(View.GONE);

            }

            /**
             * Fills the row from either a CNVodInfo or a MovieFanListVo, then sets the checkbox
             * from the selection mode and the stored flag at this row's adapter position.
             */
            public void bind(Object item) {
                if (item instanceof CNVodInfo) {
                    CNVodInfo vodInfo = (CNVodInfo) item;

                    ImageLoader.load(getContext(), vodInfo.getVPosterImgUrl(), "480", posterImage, R.drawable.empty_poster);
                    ageImage.setVisibility(View.VISIBLE);
                    ageImage.setImageResource(BadgeUtils.getScaleupAgeIcon(vodInfo.getGradeCode()));

                    titleText.setText(vodInfo.getName());
                    descText1.setText(vodInfo.getGenre());
                    descText2.setText(vodInfo.getDurationFormattedString());

                    // Billing, event and version tags apply only when the movie row is a
                    // CNMovieInfo.
                    if (item instanceof CNMovieInfo) {
                        CNMovieInfo movieInfo = (CNMovieInfo) item;
                        // With the package-tag setting on, exactly one of the lite, premium and
                        // single tags is shown to match the billing tag, ignoring case, or none
                        // for an empty or other value; with it off only the single tag is
                        // switched.
                        if (AppConfig.useBillingPackageTag) {
                            if (!TextUtils.isEmpty(movieInfo.getBilling_package_tag())) {
                                if ("lite".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                                    tagLite.setVisibility(View.VISIBLE);
                                    tagPremium.setVisibility(View.GONE);
                                    tagEach.setVisibility(View.GONE);
                                } else if ("premium".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                                    tagLite.setVisibility(View.GONE);
                                    tagPremium.setVisibility(View.VISIBLE);
                                    tagEach.setVisibility(View.GONE);
                                } else if ("single".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                                    tagLite.setVisibility(View.GONE);
                                    tagPremium.setVisibility(View.GONE);
                                    tagEach.setVisibility(View.VISIBLE);
                                } else {
                                    tagLite.setVisibility(View.GONE);
                                    tagPremium.setVisibility(View.GONE);
                                    tagEach.setVisibility(View.GONE);
                                }
                            } else {
                                tagLite.setVisibility(View.GONE);
                                tagPremium.setVisibility(View.GONE);
                                tagEach.setVisibility(View.GONE);
                            }
                        } else {
                            if (!TextUtils.isEmpty(movieInfo.getBilling_package_tag())) {
                                if ("single".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                                    tagEach.setVisibility(View.VISIBLE);
                                } else {
                                    tagEach.setVisibility(View.GONE);
                                }
                            } else {
                                tagEach.setVisibility(View.GONE);
                            }
                        }

                        // The event, theater and first-open flags are checked in that order and
                        // only the first "Y" shows its tag; example: event "N" with both others
                        // "Y" shows the theater tag alone.
                        if ("Y".equalsIgnoreCase(movieInfo.getEvent_yn())) {
                            tagEvent.setVisibility(View.VISIBLE);
                            tagFirst.setVisibility(View.GONE);
                            tagTheater.setVisibility(View.GONE);

                        } else if ("Y".equalsIgnoreCase(movieInfo.getCine_same_yn())) {
                            tagEvent.setVisibility(View.GONE);
                            tagFirst.setVisibility(View.GONE);
                            tagTheater.setVisibility(View.VISIBLE);

                        } else if ("Y".equalsIgnoreCase(movieInfo.getFirst_open_yn())) {
                            tagEvent.setVisibility(View.GONE);
                            tagFirst.setVisibility(View.VISIBLE);
                            tagTheater.setVisibility(View.GONE);

                        } else {
                            tagEvent.setVisibility(View.GONE);
                            tagFirst.setVisibility(View.GONE);
                            tagTheater.setVisibility(View.GONE);
                        }

                        // The version tag text is prefixed to the title, replacing the plain title
                        // set above.
                        String prefix = BadgeUtils.getVersionTagText(movieInfo.getDirect_ver_yn(), movieInfo.getSubtitle_ver_yn(), movieInfo.getDub_ver_yn());
                        titleText.setText(prefix + vodInfo.getName());
                    }


                    //원본표시
                    updateOriginalTags(vodInfo.getTving_original_yn(), vodInfo.getTving_exclusive_yn());

                } else if (item instanceof MovieFanListVo) {
                    // Fan rows show none of the six billing or event tags, so all are hidden to
                    // clear what a recycled movie row left visible.
                    tagLite.setVisibility(View.GONE);
                    tagPremium.setVisibility(View.GONE);
                    tagEach.setVisibility(View.GONE);
                    tagEvent.setVisibility(View.GONE);
                    tagFirst.setVisibility(View.GONE);
                    tagTheater.setVisibility(View.GONE);

                    MovieBoxofficeVo content = ((MovieFanListVo) item).content;
                    ImageLoader.load(getContext(), content.poster, "480", posterImage, R.drawable.empty_poster);
                    ageImage.setVisibility(View.VISIBLE);
                    ageImage.setImageResource(BadgeUtils.getScaleupAgeIcon(content.grade_code));

                    titleText.setText(content.movie_name);
                    descText1.setText(joinGenres(content.genre));
                    descText2.setText(String.format("%d분", content.duration));
                }

                // The checkbox follows the stored flag only in edit mode; outside it this row's
                // flag is reset to false, so leaving edit mode clears selections as rows are
                // bound.
                if (selectionMode == 1) {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(checkedStates.get(getAdapterPosition()));

                } else {
                    checkBox.setVisibility(View.GONE);
                    checkBox.setChecked(false);
                    checkedStates.set(getAdapterPosition(), false);
                }
            }

            /**
             * Turns a caret-separated genre string into a bullet-separated one, skipping empty
             * parts: "Drama^^Comedy" builds "•Drama•Comedy", and dropping the first bullet gives
             * "Drama•Comedy". Null or empty input gives an empty string.
             */
            private String joinGenres(String genre) {
                if (!TextUtils.isEmpty(genre)) {
                    String[] genres = genre.split("\\^");
                    StringBuilder builder = new StringBuilder();
                    for (String text : genres) {
                        if (!TextUtils.isEmpty(text)) {
                            builder.append("•");
                            builder.append(text);
                        }
                    }

                    genre = builder.deleteCharAt(0).toString();
                    builder.delete(0, builder.length());

                } else {
                    genre = "";
                }

                return genre;
            }


            /**
             * 원본 & Only 표시
             */
            public void updateOriginalTags(String tvingOriginalYn, String tvingExclusiveYn) {
                // All three badges are hidden first so a recycled row keeps none from its previous
                // item.
                originalImage.setVisibility(View.GONE);
                onlyImage.setVisibility(View.GONE);
                originalDimImage.setVisibility(View.GONE);

                // Original takes precedence: when both flags are "Y" only the original badge
                // shows; either badge also turns on the dim overlay.
                if (!TextUtils.isEmpty(tvingOriginalYn) && "Y".equalsIgnoreCase(tvingOriginalYn)) {  //오리지널
                    originalImage.setVisibility(View.VISIBLE);
                    originalDimImage.setVisibility(View.VISIBLE);

                } else if (!TextUtils.isEmpty(tvingExclusiveYn) && "Y".equalsIgnoreCase(tvingExclusiveYn)) {  //only
                    onlyImage.setVisibility(View.VISIBLE);
                    originalDimImage.setVisibility(View.VISIBLE);

                }
            }
        }

    }

    /**
     * Loads the next page when the user scrolls to the last row, using the loading flag so a new
     * request starts only after onResult clears it.
     */
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {

        private LinearLayoutManager layoutManager;

        /**
         * This is true from the moment a page is requested until a reply with rows arrives.
         */
        private boolean loading = false;

        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (loading) return;

            int bottomIndex = layoutManager.getItemCount() - 1;
            int lastVisibleIndex = layoutManager.findLastCompletelyVisibleItemPosition();

            // Example: totalCount 40, 30 rows loaded and row 29 fully visible give bottomIndex 29,
            // so page 2 is requested; with 40 rows loaded nothing more is asked for.
            if (adapter.getItemCount() < totalCount && lastVisibleIndex >= bottomIndex) {
                loading = true;

                // The page bump and request are posted to run after the current scroll callback;
                // the flag is set first so scroll events arriving before that run are ignored.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page += 1;
                        // Uses TYPE_LIST_FIRST, so the reply clears the buffer and chains the "B"
                        // request for the same new page, as for page 1.
                        requester.requestList(TYPE_LIST_FIRST, page, PAGE_SIZE, "M");
                    }
                });
            }
        }

        /**
         * Called from onResult to allow the next page request.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
        }

    }

    /**
     * Scrolls the list back to the top.
     */
    @Override
    public void onDataLoaded() {
        contentList.scrollToPosition(0);
    }

    /**
     * Gives the history path handed to the player under HISTORY_PATH, adding an empty prefix to
     * the given path.
     */
    private String prefixPath(String path) {
        return "" + path;
    }

    /**
     * Sends a content-click analytics event labelled with the movie name plus "_찜한영화" and adds the
     * same label to the app's screen history. The name comes from the nested movie info when
     * present, otherwise from the VOD itself; a missing name becomes an empty string, so the label
     * is then just the suffix.
     */
    private void logVodClick(CNVodInfo vodInfo) {
        Logger.debug("GA screenView : vodInfo=" + vodInfo);
        final StringBuilder builder = new StringBuilder();

        // The debug line above runs even for null; nothing is sent in that case.
        if (null == vodInfo) {
            return;
        }

        CNMovieInfo movieInfo = vodInfo.getMovieInfo();
        if (null == movieInfo) {
            builder.append(TextUtils.isEmpty(vodInfo.getName()) ? "" : vodInfo.getName());
        } else {
            builder.append(TextUtils.isEmpty(movieInfo.getName()) ? "" : movieInfo.getName());
        }
        builder.append("_찜한영화");

        Logger.debug("ga log : " + builder.toString());
        GaTracker.sendEvent("APP_LIBRARY", "CONTENTS_CLICK", builder.toString());

        if (null != CNApplication.getInstance()) {
            CNApplication.getScreenHistory().add(builder.toString());
        }
    }

    /**
     * Same labelling as logVodClick for fan rows, taking the name from the row's content and using
     * only the suffix when content or name is missing.
     */
    private void logFanClick(MovieFanListVo movieFanListVo) {
        Logger.debug("GA screenView : movieFanListVo=" + movieFanListVo);
        final StringBuilder builder = new StringBuilder();

        if (null == movieFanListVo) {
            return;
        }

        MovieBoxofficeVo tripResponse = movieFanListVo.content;

        if (null == tripResponse) {
            builder.append("");

        } else {
            builder.append(TextUtils.isEmpty(tripResponse.movie_name) ? "" : tripResponse.movie_name);
        }

        builder.append("_찜한영화");

        Logger.debug("ga log : " + builder.toString());
        GaTracker.sendEvent("APP_LIBRARY", "CONTENTS_CLICK", builder.toString());

        if (null != CNApplication.getInstance()) {
            CNApplication.getScreenHistory().add(builder.toString());
        }
    }

}
