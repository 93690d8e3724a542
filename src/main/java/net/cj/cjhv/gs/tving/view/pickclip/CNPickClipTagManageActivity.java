/*
 * Runs a two-tab screen for managing pick-clip tags. Tab 0 lists the user's registered tags from
 * PickClipTagCache so some can be marked for removal. Tab 1 shows recommended tags or paged search
 * results so new ones can be picked and registered. Typing in the search box posts a debounced
 * searchRunnable on the main-looper handler, which calls searchTags. Server replies come back
 * through onResult, which parses them on a one-off background executor and passes list updates
 * back to the UI thread. Both tabs share tagListAdapter, and onBindItem reads the selected tab at
 * bind time to decide whether deselectedTagMap or selectedTagMap drives each row's look.
 */
package net.cj.cjhv.gs.tving.view.pickclip;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonViewHolder;
import net.cj.cjhv.gs.tving.view.pickclip.cache.PickClipTagCache;
import net.cj.cjhv.gs.tving.view.pickclip.customview.StagedCompletedListView;
import net.cj.cjhv.gs.tving.view.pickclip.customview.TagListAdapter;
import net.cj.cjhv.gs.tving.view.pickclip.dialog.TagRegisterDialog;
import net.cj.cjhv.gs.tving.view.pickclip.factory.PickClipListenerFactory;
import net.cj.cjhv.gs.tving.view.pickclip.helper.PickClipTracker;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemClickListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.OnLoadMoreListener;
import net.cj.cjhv.gs.tving.view.pickclip.model.PickClipPlayList;

/**
 * description: 픽클립 탭  "태그추가"
 */
public class CNPickClipTagManageActivity
        extends CNActivity
        implements TabLayout.OnTabSelectedListener, TextWatcher, ResultCallback<String>, ItemClickListener, OnLoadMoreListener {

    // "태그추가" 타이틀
    private TextView titleTextView;

    // 상단 앱바
    private AppBarLayout appBarLayout;

    // 마이태그 or 태그추가 tab
    private TabLayout tabLayout;
    // 태그추가에서 검색을 위한 컨테이너 뷰
    private View searchInputFrame;
    // 태그 추가 검색어 입력
    private EditText searchInputBox;
    // 검색 유효값 삭제
    private View inputBoxCloseButton;
    // 하단의 태그목록 리스트
    private StagedCompletedListView stagedCompletedListView;
    /**
     * Shared by both tabs. Its items are swapped by onTabSelected, the search flow and the server
     * callbacks, and it calls back into onBindItem for every row it binds.
     */
    private TagListAdapter tagListAdapter;

    /**
     * Gets the active style (white background, accent text) only while the current tab's pending
     * map has entries. Every path that empties a map puts the dimmed style back.
     */
    private Button confirmButton;
    private View cancelButton;
    private View searchButton;
    /**
     * Empty view for tab 0. Its button either moves to tab 1 or starts login, and its label is set
     * again wherever login state may have changed.
     */
    private View noDataMyTagView;
    // 로딩 progress bar
    private ProgressBar progressBar;
    /**
     * Shown by the adapter as its empty view on tab 1, for example when a search returns no tags.
     */
    private View noDataSearchView;

    // 태그추가 > 기본 추천 태그목록
    private ArrayList<CNPickTagInfo> allTagList;
    // 태그추가 > 검색시 노출되는 태그목록
    private ArrayList<CNPickTagInfo> searchResultList;


    // 마이태그 > 등록해제된 태그
    private HashMap<String, CNPickTagInfo> deselectedTagMap;
    // 태그추가 > 신규 선택된 태그
    private HashMap<String, CNPickTagInfo> selectedTagMap;
    /**
     * Main-looper handler used to debounce searches and to schedule progress-bar changes. It is
     * created in initViews before the tabs are added, because adding them can lead to posts.
     */
    private Handler handler;

    /**
     * True while a paged search request is in flight. The scroll listener sets it and the
     * searchTags callback clears it, so repeated bottom-of-list scroll events don't send duplicate
     * page requests.
     */
    private boolean loading;

    /*========================================================
    *
    *  Runnables
    *
    */
    private Runnable searchRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs 500 ms after typing. It does nothing unless tab 1 is still selected, because
            // the user may have switched tabs during the delay.
            if (tabLayout.getSelectedTabPosition() != 1) {
                return;
            }

            // Empty input restores the recommended list, fetching it from the server if it has not
            // been loaded yet. Non-empty input starts a new search from page 1.
            String searchWord = searchInputBox.getText().toString();
            if (TextUtils.isEmpty(searchWord)) {
                ViewUtil.setVisibility(inputBoxCloseButton, View.GONE);
                ViewUtil.setVisibility(titleTextView, View.VISIBLE);

                int listSize = allTagList != null ? allTagList.size() : 0;
                if ((listSize == 0)) {
                    loadDefaultTags();
                } else {
                    tagListAdapter.setItems(allTagList);
                    stagedCompletedListView.reset();
                    stagedCompletedListView.refresh();
                }
            } else {
                ViewUtil.setVisibility(inputBoxCloseButton, View.VISIBLE);
                ViewUtil.setVisibility(titleTextView, View.GONE);

                // Cleared first because the 131 reply appends to searchResultList. Without this,
                // results for the previous term would stay at the top of the list.
                searchResultList.clear();

                searchTags(searchWord, 1);
            }
        }
    };

    private Runnable showProgressRunnable = new Runnable() {

        @Override
        public void run() {
            // Shows the bar only when it is GONE, so repeated posts from fast typing leave it as
            // it is.
            if ((progressBar != null) && (progressBar.getVisibility() == View.GONE)) {
                ViewUtil.show(progressBar);
            }
        }
    };

    private Runnable hideProgressRunnable = new Runnable() {

        @Override
        public void run() {
            // Hides the bar only when it is VISIBLE. Case 131 of onResult posts this once a search
            // reply is handled.
            if ((progressBar != null) && (progressBar.getVisibility() == View.VISIBLE)) {
                ViewUtil.hide(progressBar);
            }
        }
    };


    /*========================================================
    *
    *  Initialize
    *
    */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // On a configuration change the tag list is reset and refreshed so it is laid out again
        // for the new configuration. The null check covers a change that arrives before initViews
        // has assigned the view.
        if (stagedCompletedListView != null) {
            stagedCompletedListView.reset();
            stagedCompletedListView.refresh();
        }
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every id that initViews looks up with findView. A missing view
        // leaves a null field that later calls dereference.
        return R.layout.layout_pick_clip_tag_manage_page;
    }

    @Override
    protected void initViews() {

        //    0: 마이태그 탭
        //    1: 태그 추가 탭
        int tabNumber = getIntent().getIntExtra("tabNumber", 0);
        /***
         *  상단 탭영역
         */
        // 태그 탭
        appBarLayout = findView(R.id.selectableTagListAppBar);
        // 탭 영역
        tabLayout = findView(R.id.selectableTagListTab);
        // Registered before any tab exists, so the first addTab at the end of initViews already
        // runs onTabSelected.
        tabLayout.addOnTabSelectedListener(this);

        // 상단 탭영역 선택되었을 때만 노출되는 상태값 영역
        titleTextView = findView(R.id.selectableTagListTitle);
        // 태그추가 tab에서만 활용되는 영역
        searchInputFrame = findView(R.id.tagSearchInputBoxFrame);
        // 검색어 입력을 위한 input box
        searchInputBox = findView(R.id.tagSearchInputBox);
        // Every edit runs the text-watcher methods below, which debounce insertions into
        // searchRunnable.
        searchInputBox.addTextChangedListener(this);
        // 유효문자 지움으로써 검색결과 창 초기화
        inputBoxCloseButton = findView(R.id.tagInputBoxClose);
        // Clicks are handled by this activity's onClick, which clears the term and restores the
        // recommended list.
        inputBoxCloseButton.setOnClickListener(this);
        // 검색어 기반 검색요청
        searchButton = findView(R.id.tagSearch);
        searchButton.setOnClickListener(this);

        /***
         * 태그 리스트
         */
        progressBar = findView(R.id.PB_MAIN);

        stagedCompletedListView = findView(R.id.selectableTagListView);
        stagedCompletedListView.setGravity(Gravity.CENTER_VERTICAL);
        stagedCompletedListView.setBottomPadding(R.dimen.dp100);
        // The second argument to setBindListener below is this activity, so row binding and item
        // clicks come back to onBindItem and onClick.
        tagListAdapter = new TagListAdapter(this);
        tagListAdapter.addViewType(PickClipListenerFactory.getInstance());
        // load more를 위해 활용.
        tagListAdapter.setBindListener(PickClipListenerFactory.getInstance(), this);

        stagedCompletedListView.setAdapter(tagListAdapter);
        stagedCompletedListView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height. For example, 3000 px of content in a 1000 px view reaches the bottom at
                // scrollY 2000. Only tab 1 with a non-empty term loads more.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) &&
                        tabLayout.getSelectedTabPosition() == 1) {
                    String searchWord = searchInputBox.getText().toString();
                    if (TextUtils.isEmpty(searchWord) == false && canLoadMore()) {
                        setLoading(true);

                        int size = searchResultList != null ? searchResultList.size() : 0;

                        // The page number is derived from the results already held, at 50 per
                        // page, and is then raised by one. For 100 results it gives 2, so page 3
                        // is requested. For 0 results page 1 is requested. For 30 results it
                        // rounds up to 1, so page 2 is requested.
                        int pageIndex = size / 50;
                        if ((size % 50) > 0) {
                            ++pageIndex;
                        }

                        searchTags(searchWord, ++pageIndex);
                    }
                }
            }
        });

        /***
         *  기타
         */
        // case 1) 검색결과 없음
        noDataSearchView = inflateView2(R.layout.pickclip_item_nodata_tag_search, null);

        // case 2) 마이태그 없음
        noDataMyTagView = inflateView2(R.layout.pickclip_item_nodata_mytag, null);
        // inflateView2 returns null if inflation throws. In that case this setup is skipped.
        if (noDataMyTagView != null) {
            // Sized to the full screen width, so the empty message spans the screen instead of
            // wrapping to its content.
            LinearLayout.LayoutParams layoutParams2 =
                    new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth(this), LinearLayout.LayoutParams.WRAP_CONTENT);
            noDataMyTagView.setLayoutParams(layoutParams2);

            TextView textView1 = noDataMyTagView.findViewById(R.id.myTagNotFoundMessage);
            String message1 = textView1.getText().toString();
            // The first '#' in the layout's message and the two characters after it get the accent
            // color. If there is no '#' or it is at index 0, the text stays plain.
            int index1 = message1.indexOf("#");
            if (index1 > 0) {
                SpannableString spannableString = new SpannableString(message1);

                int color = ViewUtil.getColor(this, R.color.pickClipMainActiveColor);
                spannableString.setSpan(new ForegroundColorSpan(color), index1, index1 + 3, 0);

                textView1.setText(spannableString);
            }

            Button button1 = noDataMyTagView.findViewById(R.id.myTagNotFoundButton);
            // A logged-in user gets the label for moving to tab 1, and others get the login label,
            // matching what onClick does for myTagNotFoundButton.
            if (LoginManager.isLoggedIn()) {
                button1.setText(R.string.tving_pickclip_nodata_my_tag_button2);
            } else {
                button1.setText(R.string.tving_pickclip_nodata_my_tag_button1);
            }
            button1.setOnClickListener(this);
        }

        // thread handler
        handler = new Handler(Looper.getMainLooper());

        // 선택완료
        cancelButton = findView(R.id.selectableTagListCancelButton);
        cancelButton.setOnClickListener(this);
        confirmButton = findView(R.id.selectableTagListConfirmButton);
        confirmButton.setOnClickListener(this);

        // 탭 추가
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("마이태그");
        // Tabs are added last because adding the first tab to an empty TabLayout selects it and
        // runs onTabSelected. That method needs the list view, adapter, empty views, confirm
        // button and maps to be ready already.
        tabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("태그추가");
        tabLayout.addTab(secondTab);

        // Any nonzero tabNumber extra opens tab 1. Selecting it runs onTabUnselected for tab 0 and
        // then onTabSelected for tab 1.
        if (tabNumber != 0) {
            tabLayout.getTabAt(1).select();
        }
    }

    /**
     * Every listener is attached in initViews, so nothing happens here.
     */
    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {
        // Must run before initViews, because tab selection during initViews reads and clears these
        // maps and searchTags callbacks fill the search list.
        deselectedTagMap = new HashMap<>();
        selectedTagMap = new HashMap<>();
        searchResultList = new ArrayList<>();
    }

    /*========================================================
    *
    *  Lifecycle
    *
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data first, then views, for the reason given in initData.
        initData();

        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1108 is the request code used when onClick and onDialogResult launch login. After a
        // successful login the user's tags are fetched and the empty-view button switches to its
        // logged-in label.
        if (requestCode == 1108 && LoginManager.isLoggedIn()) {
            loadMyTags();

            // 마이태그로 변경
            Button button1 = noDataMyTagView.findViewById(R.id.myTagNotFoundButton);
            button1.setText(R.string.tving_pickclip_nodata_my_tag_button2);
        }
    }

    /*========================================================
    *
    *  ui event listener
    *
    */

    // AppBar 취소
    // dialog 취소 및 x 버튼
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // 취소버튼
            case R.id.selectableTagListCancelButton: {
                // 2001 tells the caller that the screen was cancelled, with no data.
                setResult(2001);
                finish();
            }
            break;

            // 선택완료 버튼
            case R.id.selectableTagListConfirmButton: {
                // Tab 0 returns tags marked for removal to the caller. Tab 1 registers new tags
                // with the server.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    // 등록해체 진행
                    returnDeselectedTags();
                } else {
                    // 신규태그 등록
                    confirmSelectedTags();
                }
            }
            break;

            // input box frame.
            // clear.
            case R.id.tagInputBoxClose: {
                // setText("") is a deletion, so onTextChanged schedules no search. That is why the
                // recommended list is restored here directly.
                searchInputBox.setText("");

                hideKeyboard();

                int listSize = allTagList != null ? allTagList.size() : 0;
                if ((listSize == 0)) {
                    loadDefaultTags();
                } else {
                    tagListAdapter.setItems(allTagList);

                    stagedCompletedListView.reset();
                    stagedCompletedListView.refresh();

                    ViewUtil.setVisibility(titleTextView, View.VISIBLE);
                }
            }
            break;

            // input box frame.
            // 검색 명령 +
            // 검색명령의 결과 리스트 노출(return result)
            case R.id.tagSearch: {
                String searchWord = searchInputBox.getText().toString();
                if (TextUtils.isEmpty(searchWord) == false) {
                    ViewUtil.setVisibility(inputBoxCloseButton, View.VISIBLE);
                    ViewUtil.setVisibility(titleTextView, View.GONE);

                    // The list was just cleared, so the size below is 0 and the request is for
                    // page 1.
                    searchResultList.clear();

                    stagedCompletedListView.reset();

                    int size = searchResultList != null ? searchResultList.size() : 0;
                    int pageIndex = size / 50;
                    if ((size % 50) > 0) {
                        ++pageIndex;
                    }
                    searchTags(searchWord, ++pageIndex);
                }
            }
            break;

            // 마이태그 토글
            case R.id.pickClipTag: {
                hideKeyboard();

                // The same row id serves both tabs, and the current tab decides which map the
                // click updates.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    toggleDeselectedTag(v);
                } else {
                    toggleSelectedTag(v);
                }
            }
            break;
            // 마이태그 탭에서 태그추가 탭으로 이동 또는 로그인
            case R.id.myTagNotFoundButton: {
                // Logged-in users are moved to tab 1, which runs the normal tab-switch callbacks.
                // Others are sent to login with request code 1108.
                if (LoginManager.isLoggedIn()) {
                    tabLayout.setScrollPosition(1, 0, true);
                    TabLayout.Tab tab = tabLayout.getTabAt(1);
                    if (tab != null) {
                        tab.select();
                    }
                } else {
                    ContentLauncher.startLoginForResult(this, 1108);
                }
            }
            break;
        }
    }

    private void returnDeselectedTags() {
        // Finishes only when at least one tag is marked. The tags go back as a PickClipPlayList
        // under DESELECTED_TAG_LIST with result code 2004. With none marked, the click does
        // nothing.
        int numOfDeselected = deselectedTagMap.size();
        if (numOfDeselected > 0) {
            PickClipPlayList<CNPickTagInfo> playList = new PickClipPlayList<>();
            playList.setItems(new ArrayList<>(deselectedTagMap.values()));

            Intent intent = new Intent();
            intent.putExtra("DESELECTED_TAG_LIST", playList);
            setResult(2004, intent);

            finish();
        }
    }

    // 태그 등록
    private void confirmSelectedTags() {
        // Registration needs a login. Otherwise a dialog is shown, and its OK button leads to
        // login through onDialogResult.
        if (LoginManager.isLoggedIn()) {
            submitSelectedTags();
        } else {
            showLoginDialog();
        }
    }

    // 마이태그 toggle (tab position == 0)
    // -----------------------------------------------------------------------------------
    private void toggleDeselectedTag(View v) {
        // The view tag holds the adapter position that bindDeselectedItem stored.
        int position = (Integer) v.getTag();
        CNPickTagInfo tagInfo = (CNPickTagInfo) tagListAdapter.getItem(position);

        // On tab 0 a tag starts selected, meaning kept. The first click adds it to
        // deselectedTagMap and dims it. A second click removes it and restores the selected look.
        CNPickTagInfo data = deselectedTagMap.get(tagInfo.getTag());
        if (data != null) {
            // toggle on
            v.setSelected(true);
            ((TextView) v).setTextColor(ViewUtil.getColor(this, R.color.white));

            deselectedTagMap.remove(tagInfo.getTag());
        } else {
            // toggle off
            v.setSelected(false);
            ((TextView) v).setTextColor(ViewUtil.getColor(this, R.color._222222));

            deselectedTagMap.put(tagInfo.getTag(), tagInfo);
        }

        // The confirm button looks active only while at least one tag is marked for removal.
        if (deselectedTagMap.size() > 0) {
            confirmButton.setBackgroundColor(ViewUtil.getColor(this, R.color.white));
            confirmButton.setTextColor(ViewUtil.getColor(this, R.color.pickClipMainActiveColor));
        } else {
            confirmButton.setBackgroundColor(ViewUtil.getColor(this, R.color.white_opacity_80));
            confirmButton.setTextColor(ViewUtil.getColor(this, R.color._222222));
        }
    }

    // 태그추가 toggle (tab position != 0)
    // -----------------------------------------------------------------------------------
    private void toggleSelectedTag(View v) {
        // The view tag holds the adapter position that bindSelectedItem stored. Registered tags
        // never get one, because their rows are not clickable.
        int position = (Integer) v.getTag();
        CNPickTagInfo tagInfo = (CNPickTagInfo) tagListAdapter.getItem(position);

        // Keyed by the tag text, so one tag showing up in several result pages is still picked
        // only once.
        CNPickTagInfo data = selectedTagMap.get(tagInfo.getTag());
        if (data == null) {
            // toggle on
            v.setSelected(true);
            ((TextView) v).setTextColor(ViewUtil.getColor(this, R.color.white));

            selectedTagMap.put(tagInfo.getTag(), tagInfo);
        } else {
            // toggle off
            v.setSelected(false);
            ((TextView) v).setTextColor(ViewUtil.getColor(this, R.color._222222));
            
            selectedTagMap.remove(tagInfo.getTag());
        }

        if (selectedTagMap.size() > 0) {
            confirmButton.setBackgroundColor(ViewUtil.getColor(this, R.color.white));
            confirmButton.setTextColor(ViewUtil.getColor(this, R.color.pickClipMainActiveColor));
        } else {
            confirmButton.setBackgroundColor(ViewUtil.getColor(this, R.color.white_opacity_80));
            confirmButton.setTextColor(ViewUtil.getColor(this, R.color._222222));
        }
    }

    @Override
    public void onDialogResult(int resultCode, int message) {
        super.onDialogResult(resultCode, message);

        // Dialog id 3 answering 3 is the OK of the login prompt from showLoginDialog, which starts
        // login with request code 1108.
        if (resultCode == 3 && message == 3) {
            ContentLauncher.startLoginForResult(this, 1108);
        }
    }

    /*========================================================
    *
    *  RecyclerView event listener
    *
    */

    @Override
    public void onLoadMore(String message) {
    }

    /**
     * Only rows of item type 1003 are styled. onTabSelected and the parsers give every tag that
     * type.
     */
    @Override
    public <VH extends RecyclerView.ViewHolder, D extends ListItem> void onBindItem(
            Context context, VH viewHolder, int position, D data
    ) throws Exception {

        CommonViewHolder commonViewHolder = (CommonViewHolder) viewHolder;

        if (data.getItemType() == 1003) {
            CNPickTagInfo tagInfo = (CNPickTagInfo) data;
            if (tabLayout.getSelectedTabPosition() == 0) {
                bindDeselectedItem(commonViewHolder, position, tagInfo);
            } else {
                bindSelectedItem(commonViewHolder, position, tagInfo);
            }
        }
    }

    // 마이태그인 경우, 선택된 자만이 itemView.setSelected(true) 상태
    // default: itemView.setSelected(true);
    private void bindDeselectedItem(CommonViewHolder viewHolder, int position, CNPickTagInfo data) {
        // message
        TextView textView = (TextView) viewHolder.findView(R.id.pickClipTag);
        // A tag that is not in deselectedTagMap is still kept and drawn as selected. A marked tag
        // is drawn dimmed.
        CNPickTagInfo pickTag = deselectedTagMap.get(data.getTag());
        if (pickTag == null) {
            textView.setSelected(true);
            textView.setTextColor(ViewUtil.getColor(this, R.color.white));
        } else {
            textView.setSelected(false);
            textView.setTextColor(ViewUtil.getColor(this, R.color._222222));
        }

        // Stores the adapter position that toggleDeselectedTag reads back, and routes the click
        // through onClick.
        textView.setTag(position);
        textView.setOnClickListener(this);
    }

    // 선택된 태그
    // 이미 등록된 태그는 선택 상태를 변경할 수 없음.
    private void bindSelectedItem(CommonViewHolder viewHolder, int position, CNPickTagInfo data) {
        // message
        TextView textView = (TextView) viewHolder.findView(R.id.pickClipTag);

        PickClipTagCache pickClipTagCache = PickClipTagCache.getInstance();
        // Tags already in the cache are drawn as selected and fixed. They get no listener or
        // position tag, so toggleSelectedTag never sees them.
        boolean isRegistered = pickClipTagCache.containsTag(data.getTag());
        if (isRegistered) {
            textView.setSelected(true);
            textView.setClickable(false);
            textView.setTextColor(ViewUtil.getColor(this, R.color.white));
        } else {
            CNPickTagInfo pickTag = selectedTagMap.get(data.getTag());
            if (pickTag != null) {
                textView.setSelected(true);
                textView.setTextColor(ViewUtil.getColor(this, R.color.white));
            } else {
                textView.setSelected(false);
                textView.setTextColor(ViewUtil.getColor(this, R.color._222222));
            }

            // Unregistered rows are made clickable again, because a recycled view may have been
            // bound to a registered tag before.
            textView.setTag(position);
            textView.setClickable(true);
            textView.setOnClickListener(this);
        }
    }

    /*========================================================
    *
    *  tab event listener
    *
    */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Reset before either tab refills the shared adapter.
        stagedCompletedListView.reset();

        // The tracker path is built from "/tag" plus a tab suffix, for example "/tag/config/" for
        // tab 0 and "/tag/add/" for tab 1.
        StringBuilder path = new StringBuilder();
        path.append("/tag");

        switch (tab.getPosition()) {
            // 마이태그 (toggle tag list)
            case 0: {
                ViewUtil.setVisibility(searchInputFrame, View.GONE);
                ViewUtil.setVisibility(titleTextView, View.GONE);

                // The greeting uses the nickname, then the user name, then the user id, taking the
                // first one that is not empty.
                if (LoginManager.isLoggedIn()) {
                    String temp = LoginManager.getNickname();
                    if (TextUtils.isEmpty(temp)) {
                        temp = LoginManager.getUserName();
                    }

                    String temp2 = temp;
                    if (TextUtils.isEmpty(temp2)) {
                        temp2 = LoginManager.getUserId();
                    }

                    titleTextView.setText(String.format("%s님이 선택한 관심태그 목록이야!", temp2));
                } else {
                    ViewUtil.setVisibility(titleTextView, View.GONE);
                }

                // The adapter shows its empty view when the list is empty, so each tab sets its
                // own.
                tagListAdapter.setEmptyView(noDataMyTagView);
                ArrayList<CNPickTagInfo> tagList = new ArrayList<>();

                PickClipTagCache pickClipTagCache = PickClipTagCache.getInstance();
                // Cached tags get type 1003 so onBindItem styles them.
                for (CNPickTagInfo temp3 : pickClipTagCache.getTags()) {
                    temp3.setmPickClipItemType(1003);
                    tagList.add(temp3);
                }

                // Without cached tags there is nothing to remove, so the confirm button is hidden.
                // The empty-view button label follows the current login state.
                if (tagList.size() > 0) {
                    tagListAdapter.setItems(tagList);
                    ViewUtil.setVisibility(confirmButton, View.VISIBLE);
                } else {
                    tagListAdapter.clearItems();
                    ViewUtil.setVisibility(confirmButton, View.GONE);

                    Button button1 = noDataMyTagView.findViewById(R.id.myTagNotFoundButton);
                    if (LoginManager.isLoggedIn()) {
                        button1.setText(R.string.tving_pickclip_nodata_my_tag_button2);
                    } else {
                        button1.setText(R.string.tving_pickclip_nodata_my_tag_button1);
                    }
                }

                stagedCompletedListView.refresh();

                path.append("/config/");

                // ga
                String category = "픽클 > 태그설정 > 마이태그";
                // The screen category goes to analytics and is added to the app's screen history.
                EventTracker.trackScreen(category);

                trackScreenView();

                CNApplication.getScreenHistory().add(category);
                Logger.log("ga log : " + category);
            }
            break;
            // 검색 + add a tag list
            case 1: {
                ViewUtil.setVisibility(confirmButton, View.VISIBLE);
                ViewUtil.setVisibility(searchInputFrame, View.VISIBLE);

                SpannableString message = new SpannableString("이런 #태그는 어때요?");
                int color = ViewUtil.getColor(this, R.color.pickClipMainActiveColor);
                // Span indices 3 to 6, end exclusive, color the '#' and the two characters after
                // it.
                message.setSpan(new ForegroundColorSpan(color), 3, 6, 0);
                titleTextView.setText(message);
                ViewUtil.setVisibility(titleTextView, View.VISIBLE);

                tagListAdapter.setEmptyView(noDataSearchView);

                // The recommended list is fetched only once. After that, the cached allTagList is
                // shown again.
                int listSize = allTagList != null ? allTagList.size() : 0;
                if ((listSize == 0)) {
                    loadDefaultTags();
                } else {
                    tagListAdapter.setItems(allTagList);

                    stagedCompletedListView.refresh();
                }

                path.append("/add/");

                // ga
                String category = "픽클 > 태그설정 > 태그추가";
                EventTracker.trackScreen(category);

                trackScreenView();

                CNApplication.getScreenHistory().add(category);
                Logger.log("ga log : " + category);
            }
            break;
        }

        PickClipTracker pickClipTracker = PickClipTracker.getInstance();
        // The assembled path is handed to the shared tracker for later events.
        pickClipTracker.setPagePath(path);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Pending picks and removals are dropped on every tab switch, and the confirm button goes
        // back to dimmed.
        hideKeyboard();

        deselectedTagMap.clear();
        selectedTagMap.clear();

        confirmButton.setBackgroundColor(ViewUtil.getColor(this, R.color.white_opacity_80));
        confirmButton.setTextColor(ViewUtil.getColor(this, R.color._222222));

        switch (tab.getPosition()) {

            // 태그 추가
            case 1: {
                // Leaving tab 1 clears the search term, so coming back shows the recommended tags.
                searchInputBox.setText("");
            }
            break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping tab 1 again clears the term. Like any deletion, this schedules no search.
        if (tabLayout.getSelectedTabPosition() == 1) {
            searchInputBox.setText("");
        }
    }

    /*========================================================
    *
    *  text watcher
    *
    */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every edit first resets the list view, ahead of the debounced search.
        stagedCompletedListView.reset();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only insertions schedule a search, because count is 0 for a pure deletion.
        if (count > 0) {
            // Checks only the last inserted character. If UserUtils.isIncompleteChar reports it,
            // nothing is scheduled.
            char ch = s.charAt(start + count - 1);
            if (UserUtils.isIncompleteChar(ch)) {
                // pass
                return;
            }

            // Removing the pending run before posting debounces typing. For example, three
            // characters typed 200 ms apart produce one search, 500 ms after the last one.
            handler.removeCallbacks(searchRunnable);
            // 입력 연계 처리
            // 잠시 후 서버에 요청하기 위함
            handler.postDelayed(searchRunnable, 500);

            // The progress post is not removed first. Repeated runs are harmless because the
            // runnable checks visibility.
            handler.postDelayed(showProgressRunnable, 500);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /*========================================================
    *
    *  server
    *
    */
    @Override
    public void onResult(int requestCode, String message) {
        // Final copies let the anonymous runnable use the arguments on the executor thread.
        final int requestCodeTmp = requestCode;
        final String messageTmp = message;

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // Request codes match those passed to ApiRequester: 131 for search, 122 for
                // recommended tags, 121 for my tags and 205 for registration.
                switch (requestCodeTmp) {
                    case 131:
                        // 태그추가
                        // 검색 태그 리스트 로드
                        if (tabLayout.getSelectedTabPosition() == 1) {
                            // A search reply is ignored unless tab 1 is still selected. Handling
                            // it hides the progress bar.
                            handler.postDelayed(hideProgressRunnable, 0);

                            CNJsonParser apiClient = new CNJsonParser();
                            Log.d("confirm", ">> confirm process json Text = " + messageTmp);
                            // Parsing happens on the executor thread. The shared list is then
                            // appended on the UI thread, because the adapter reads it there.
                            final ArrayList<CNPickTagInfo> resultList = apiClient.parseTags(messageTmp, 1003);
                            final int resultListSize = resultList != null ? resultList.size() : 0;
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    if (resultListSize > 0) {
                                        searchResultList.addAll(resultList);
                                    }

                                    showSearchResults(searchResultList);
                                }
                            });
                        }
                        break;

                    case 122:
                        // 화면 초기 load (태그추가)
                        // 추천 태그 리스트 로드
                        if (tabLayout.getSelectedTabPosition() == 1) {
                            // Recommended tags are stored and shown only when the term is still
                            // empty. A reply that arrives after typing starts is dropped.
                            String searchWord = searchInputBox.getText().toString();
                            if (TextUtils.isEmpty(searchWord)) {

                                CNJsonParser apiClient = new CNJsonParser();
                                allTagList = apiClient.parseTags(messageTmp, 1003);

                                showSearchResults(allTagList);
                            }
                        }
                        break;

                    case 121:
                        // 마이태그 목록 로드
                        CNJsonParser apiClient = new CNJsonParser();
                        // Applied whatever tab is selected, so the cache is filled even when tab 0
                        // is not in view.
                        ArrayList<CNPickTagInfo> tagList = apiClient.parseTags(messageTmp, 1003);
                        // store
                        int tagListSize = tagList != null ? tagList.size() : 0;
                        // An empty or unparseable reply leaves the cache and list unchanged.
                        if (tagListSize > 0) {
                            applyTagList(tagList);
                        }
                        break;

                    case 205:
                        // 태그 등록
                        if (tabLayout.getSelectedTabPosition() == 1) {
                            CNJsonParser apiClient3 = new CNJsonParser();
                            // The success flag from the parser decides which branch
                            // onTagRegistered takes.
                            onTagRegistered(apiClient3.isSuccess(messageTmp));
                        }
                        break;
                }
            }
        };

        // 백그라운드 처리
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // Each reply gets its own single-thread executor. shutdown still lets the submitted
        // runnable finish, after which the thread ends.
        executorService.execute(runnable);
        executorService.shutdown();
    }

    // 유저가 선택한 태그리스트 로드
    private void loadMyTags() {
        ApiRequester apiRequest = new ApiRequester(this, this);
        // The reply comes back through this activity's onResult with code 121.
        apiRequest.requestPickTags(121);
    }

    private void loadDefaultTags() {
        ApiRequester apiRequest = new ApiRequester(this, this);
        // The reply comes back through onResult with code 122.
        apiRequest.requestRecommendTags(122);
    }

    // 신규 태그 검색
    // 현재 검색어와 일치하는 응답만 처리
    private void searchTags(final String keyword, int pageNo) {
        // term is compared in the callback so that only replies for the current input are handled.
        final String term = keyword;
        ResultCallback<String> callback = new ResultCallback<String>() {

            @Override
            public void onResult(int requestCode, String message) {
                // Cleared for every reply, including stale ones, so infinite scroll can continue.
                setLoading(false);

                String searchWord = searchInputBox.getText().toString();
                // A reply whose term no longer matches the box, ignoring case, is dropped.
                // Otherwise a slow reply could overwrite results for newer input.
                if (term.equalsIgnoreCase(searchWord)) {
                    CNPickClipTagManageActivity.this.onResult(requestCode, message);
                }
            }
        };

        ApiRequester apiRequest = new ApiRequester(this, callback);
        // A page size of 50 matches the page arithmetic in the scroll listener.
        apiRequest.requestTagSearch(131, pageNo, 50, term);
    }

    // 선택된 태그전달
    // tag,tag,tag,tag,...
    private void submitSelectedTags() {
        // Picked tags are joined with commas, for example picks "a" and "b" are sent as "a,b". The
        // order follows HashMap iteration. With no picks, no request is sent.
        int numOfSelected = selectedTagMap.size();
        if (numOfSelected > 0) {
            StringBuilder params = new StringBuilder();

            String seperator = "";
            for (CNPickTagInfo info : selectedTagMap.values()) {
                params.append(seperator).append(info.getTag());
                seperator = ",";
            }

            ApiRequester apiRequest = new ApiRequester(this, this);
            apiRequest.requestTagRegister(205, params.toString());
        }
    }

    // -----------------------------------------------------------------------------------

    // ui thread 문제로 UiThread에서 호출하도록
    //
    private void applyTagList(final ArrayList<CNPickTagInfo> tagList) {
        // The cache and adapter are touched only on the UI thread, because onResult calls this
        // from the executor thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                PickClipTagCache pickClipTagCache = PickClipTagCache.getInstance();
                pickClipTagCache.addTags(tagList);

                // 마이태그 tab일때만 ui 갱신
                int position = tabLayout.getSelectedTabPosition();
                // Tab 1 does not show the user's tags, so the list is rebuilt only on tab 0.
                if (position == 0) {
                    tagListAdapter.setItems(tagList);
                    stagedCompletedListView.reset();
                    stagedCompletedListView.refresh();

                    ViewUtil.setVisibility(confirmButton, View.VISIBLE);
                }
            }
        });
    }

    // 태그 등록 결과 처리 (tab position == 1)
    private void onTagRegistered(final boolean isRegister) {
        // Runs on the UI thread because the executor thread calls it.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (isRegister == true) {
                    PickClipTagCache pickClipTagCache = PickClipTagCache.getInstance();
                    // Picks are added to the cache before the map is cleared. After the refresh,
                    // bindSelectedItem then shows them as registered and locked.
                    pickClipTagCache.addTags(new ArrayList<>(selectedTagMap.values()));

                    TagRegisterDialog tagRegisterDialog = new TagRegisterDialog(CNPickClipTagManageActivity.this);
                    tagRegisterDialog.setTagList(new ArrayList<>(selectedTagMap.values()));
                    tagRegisterDialog.show();

                    // 등록된 태그는 제거.
                    selectedTagMap.clear();

                    // 등록 후 목록 갱신
                    String searchWord = searchInputBox.getText().toString();
                    // The list is rebuilt for whichever mode the search box is in, the same way
                    // searchRunnable does it.
                    stagedCompletedListView.reset();
                    if (TextUtils.isEmpty(searchWord)) {
                        ViewUtil.setVisibility(inputBoxCloseButton, View.GONE);
                        ViewUtil.setVisibility(titleTextView, View.VISIBLE);

                        int listSize = allTagList != null ? allTagList.size() : 0;
                        if ((listSize == 0)) {
                            loadDefaultTags();
                        } else {
                            tagListAdapter.setItems(allTagList);
                            stagedCompletedListView.refresh();
                        }
                    } else {
                        ViewUtil.setVisibility(inputBoxCloseButton, View.VISIBLE);
                        ViewUtil.setVisibility(titleTextView, View.GONE);

                        searchResultList.clear();
                        searchTags(searchWord, 1);
                    }
                } else {
                    // On failure the picks are discarded and the list is redrawn without them.
                    Toast.makeText(CNPickClipTagManageActivity.this, R.string.tving_pickclip_tag_register_fail_message, Toast.LENGTH_SHORT).show();

                    selectedTagMap.clear();

                    stagedCompletedListView.reset();
                    stagedCompletedListView.refresh();
                }

                // Both branches empty selectedTagMap, so the confirm button goes back to dimmed.
                confirmButton.setBackgroundColor(ViewUtil.getColor(CNPickClipTagManageActivity.this, R.color.white_opacity_80));
                confirmButton.setTextColor(ViewUtil.getColor(CNPickClipTagManageActivity.this, R.color._222222));
            }
        });
    }

    private void showSearchResults(final ArrayList<CNPickTagInfo> tagList) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A null list from the parser leaves the current items in place.
                if (tagList != null) {
                    tagListAdapter.setItems(tagList);

                    stagedCompletedListView.refresh();
                }
            }
        });
    }

    /*========================================================
    *
    *  helper method
    *
    */
    private void hideKeyboard() {
        // Uses the search box's window token, which works on either tab because the activity has
        // one window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInputBox.getWindowToken(), 0);
    }

    private <V extends View> V findView(int viewId) {
        // Unchecked cast: the view type is inferred from the assignment target, so a mismatched id
        // throws ClassCastException at the caller.
        return (V) findViewById(viewId);
    }

    private <V extends View> V inflateView2(int layoutId, ViewGroup parent) {
        // Returns null when inflation throws. The exception is printed and not passed on.
        V result = null;
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            result = (V) layoutInflater.inflate(layoutId, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // 로그인 필요 안내 팝업
    private void showLoginDialog() {
        String message = this.getResources().getString(R.string.dialog_description_need_login);
        // Box 3's OK answers 3, which opens the login screen (onDialogResult).
        showMsgBoxWithText(this, 3, 1, message, "취소", "확인");
    }
    
    
    /**
     * Read by the scroll listener before it requests another search page.
     */
    public boolean canLoadMore() {
        return this.loading == false;
    }
    
    public void setLoading(boolean isLoading) {
        // Set to true before a page request and back to false in the searchTags callback.
        this.loading = isLoading;
    }
}
