/*
 * Lets the user pick interest tags from a popular or recommended list, chosen by the TAG_LIST_TYPE
 * extra (122 or 123), before continuing. Tags come from the TAG_ITEM_LIST extra or, when that list
 * is empty, from an ApiRequester call run on a short-lived executor. That response arrives in
 * onResult, is parsed into tagItems and is handed to the TagListAdapter through showTags on the UI
 * thread. The search box filters tagItems into the adapter, while selectedTags is kept apart from
 * the adapter, survives filtering and drives the chip look in onBindItem and onClick. Confirming
 * needs a login: selected tags go into PickClipTagCache and the activity finishes with result
 * 2004, possibly after a login round trip and a save request; cancel finishes with 2001.
 */
package net.cj.cjhv.gs.tving.view.pickclip;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonViewHolder;
import net.cj.cjhv.gs.tving.view.pickclip.customview.StagedCompletedListView;
import net.cj.cjhv.gs.tving.view.pickclip.customview.TagListAdapter;
import net.cj.cjhv.gs.tving.view.pickclip.cache.PickClipTagCache;
import net.cj.cjhv.gs.tving.view.pickclip.factory.PickClipListenerFactory;
import net.cj.cjhv.gs.tving.view.pickclip.helper.PickClipTracker;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemClickListener;

/**
 * Acts as its own listener for app bar scrolling, search text, the IME action, API results, clicks
 * and adapter binding, so every callback works on the same fields below.
 */
public class CNPickClipTagSelectActivity
        extends CNActivity
        implements
        AppBarLayout.OnOffsetChangedListener,
        TextWatcher, TextView.OnEditorActionListener,
        ResultCallback<String>,
        ItemClickListener,
        ApiCallback
{
    /**
     * Collapsing header whose scroll offset drives the fades, the title movement and the title
     * shrink in onOffsetChanged.
     */
    private AppBarLayout appBarLayout;

    private TextView titleView;
    private TextView subTitleView;


    private View searchInputFrame;
    private EditText searchInput;
    private View inputClearButton;
    private View searchButton;

    private View titleDivider;

    private StagedCompletedListView tagListView;
    private TagListAdapter tagAdapter;

    private View cancelButton;
    private Button confirmButton;

    //태그 정보
    private ArrayList<CNPickTagInfo> tagItems;
    /**
     * selectedTags holds the chosen tags independently of what the adapter shows, so a choice made
     * under one filter stays selected after the filter changes; tagItems above is the full
     * unfiltered list that filtering reads from and clearing restores.
     */
    private ArrayList<CNPickTagInfo> selectedTags;

    //최초 관심태그 선택 유형
    private int tagListType;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resetting and then refreshing makes the tag list lay its chips out again under the new
        // configuration.
        if(tagListView != null)
        {
            tagListView.reset();
            tagListView.refresh();
        }
    }

    @Override
    protected void initData() {
        //do nothing..
    }

    @Override
    protected void bindListeners() {
        //do nothing..
    }

    @Override
    protected int getLayoutResId() { return R.layout.layout_pick_clip_selectable_tag_list; }

    @Override
    protected void initViews()
    {
        appBarLayout = findView(R.id.selectableTagListAppBar);

        titleView = findView(R.id.selectableTagListTitle);
        subTitleView = findView(R.id.selectableTagListSubTitle);

        searchInputFrame = findView(R.id.tagSearchInputBoxFrame);
        searchInput = findView(R.id.tagSearchInputBox);
        searchInput.addTextChangedListener(this);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchInput.setOnEditorActionListener(this);

        inputClearButton = findView(R.id.tagInputBoxClose);
        inputClearButton.setOnClickListener(this);

        searchButton = findView(R.id.tagSearch);
        searchButton.setOnClickListener(this);

        titleDivider = findView(R.id.selectableTagListTitleDivider);
        // The divider starts invisible, matching the alpha onOffsetChanged gives it at offset 0 (1
        // - 1.0 = 0).
        ViewHelper.setAlpha(titleDivider, 0.0F);

        tagListView = findView(R.id.selectableTagListView);
        tagListView.setGravity(Gravity.CENTER_VERTICAL);
        tagListView.setBottomPadding(R.dimen.dp150);

        tagAdapter = new TagListAdapter(this);
        tagAdapter.addViewType(PickClipListenerFactory.getInstance());
        tagAdapter.setBindListener(PickClipListenerFactory.getInstance(), this);
        tagListView.setAdapter(tagAdapter);

        //검색 결과가 없을 때 표시할 뷰
        tagListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Inflated with a null parent, so the empty-result view gets no layout params from
                // a container.
                View nodata = LayoutInflater.from(CNPickClipTagSelectActivity.this).inflate(R.layout.pickclip_item_nodata_tag_search, null);
                tagAdapter.setEmptyView(nodata);
                // Unregistering makes this a one-shot: without it every later layout pass would
                // inflate and set another empty view.
                ViewUtil.removeOnGlobalLayoutListener(tagListView, this);
            }
        });

        cancelButton = findView(R.id.selectableTagListCancelButton);
        cancelButton.setOnClickListener(this);

        confirmButton = findView(R.id.selectableTagListConfirmButton);
        confirmButton.setOnClickListener(this);

        // Both lists start empty here; onCreate may replace tagItems with the list passed in the
        // intent.
        tagItems = new ArrayList<CNPickTagInfo>();
        selectedTags = new ArrayList<CNPickTagInfo>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initViews();

        // A restored instance keeps only the list type, and tagItems stays the empty list from
        // initViews, so the switch below asks the server for tags again.
        if(savedInstanceState != null)
        {
            // 122 is the default both here and for the intent extra, so a missing value shows the
            // popular list.
            tagListType = savedInstanceState.getInt("TAG_LIST_TYPE", 122);
        }
        else
        {
            Intent intent = getIntent();
            if(intent != null)
            {
                tagListType = intent.getIntExtra("TAG_LIST_TYPE", 122);
                Serializable serializable = intent.getSerializableExtra("TAG_ITEM_LIST");
                if(serializable != null)
                {
                    tagItems = (ArrayList<CNPickTagInfo>)serializable;
                }
            }
        }

        // Types other than 122 and 123 set no titles and load no tags, because there is no default
        // branch.
        switch (tagListType)
        {
            case 122:
            {
                /** 인기태그 리스트 */

                if(titleView != null) { titleView.setText(R.string.tving_pickclip_nodata_tag_first_suggestion_title); }
                if(subTitleView != null) { subTitleView.setText(R.string.tving_pickclip_nodata_tag_first_suggestion_subtitle); }

                // Example: with no TAG_ITEM_LIST extra the count is 0, so the popular list is
                // fetched and its response reaches onResult with id 122.
                int count = (tagItems != null ? tagItems.size() : 0);
                if(count == 0)
                {
                    requestPopularTags();
                }
                else
                {
                    showTags(tagItems);
                }
            }
            break;

            case 123:
            {
                /** 추천태그 리스트 */

                if(titleView != null) { titleView.setText(R.string.tving_pickclip_nodata_tag_second_suggestion_title); }
                if(subTitleView != null) { subTitleView.setText(R.string.tving_pickclip_nodata_tag_second_suggestion_subtitle); }

                int count = (tagItems != null ? tagItems.size() : 0);
                if(count == 0)
                {
                    // Only the first page is requested, and the response comes back to onResult
                    // with id 123.
                    requestRecentTags(1);
                }
                else
                {
                    showTags(tagItems);
                }
            }
            break;
        }

    }

    @Override
    public void onDialogResult(int requestCode, int resultCode)
    {
        super.onDialogResult(requestCode, resultCode);
        // Only the login box (id 3, see showLoginDialog) leads to the login screen; the tag-select
        // box shown with id 0 falls through here.
        if ((requestCode == 3) && (resultCode == 3)) {
            // 1108 is the request code that onActivityResult waits for.
            ContentLauncher.startLoginForResult(this, 1108);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 1108:
            {
                // Returning from login resumes the interrupted confirm, but only if the login
                // succeeded and something is still selected; otherwise the screen simply stays
                // open.
                if(LoginManager.isLoggedIn() && selectedTags.size() > 0)
                {
                    for(CNPickTagInfo info : selectedTags)
                    {
                        PickClipTagCache.getInstance().addTag(info);
                    }

                    // With a connection, saveSelectedTags finishes the activity once the server
                    // answers; without one the cached selection is kept and the activity ends
                    // right away with the same 2004 result.
                    if(NetworkUtil.isConnected(this))
                    {
                        saveSelectedTags();
                    }
                    else
                    {
                        setResult(2004);
                        finish();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tracker start here is paired with the stop in onStop.
        PickClipTracker.getInstance().start();

        EventTracker.trackScreen("픽클 > 최초 관심태그 선택");
        trackScreenView();

        CNApplication.getScreenHistory().add("픽클 > 최초 관심태그 선택");
        Logger.debug("ga log : " + "픽클 > 최초 관심태그 선택");
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        StringBuilder pName = new StringBuilder();
        // Any type other than 123 is reported under the popular path.
        if(tagListType == 123)
        {
            pName.append("/recent-tag/");
        }
        else
        {
            pName.append("/popular-tag/");
        }
        PickClipTracker.getInstance().setPagePath(pName);

        // Registered here and removed again in onDestroy.
        if (appBarLayout != null)
            appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        PickClipTracker.getInstance().stop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (appBarLayout != null)
            appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putInt("TAG_LIST_TYPE", this.tagListType);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
        int totalRange = appBarLayout.getTotalScrollRange();
        // Example: a total range of 300 and an offset of -150 give 150*100/300 = 50 percent and
        // alpha 0.5; integer division floors, so an offset of -100 gives 33, not 33.3.
        int offsetPercentage = Math.abs(verticalOffset) * 100 / totalRange;
        float titleAlpha = ((100 - offsetPercentage) * 1.0f) / 100;

        if (ViewHelper.getAlpha(subTitleView) != titleAlpha)
            ViewHelper.setAlpha(subTitleView, titleAlpha);

        if (ViewHelper.getAlpha(searchInputFrame) != titleAlpha)
            ViewHelper.setAlpha(searchInputFrame, titleAlpha);

        // The divider fades in as the subtitle and search box fade out, so its alpha and theirs
        // always sum to 1.
        if (ViewHelper.getAlpha(titleDivider) != (1.0f - titleAlpha))
            ViewHelper.setAlpha(titleDivider, 1.0f - titleAlpha);

        // Translating by -verticalOffset moves the title down exactly as far as the bar scrolls
        // up, which keeps it in view while the header collapses.
        if (ViewHelper.getTranslationY(titleView) != -verticalOffset)
        {
            ViewHelper.setTranslationY(titleView, -verticalOffset);

            int titleMargin = (int) getResources().getDimension(R.dimen.dp58);
            int actionbarMinus = (int) getResources().getDimension(R.dimen.dp17);

            // Example: with dp58 and dp17 the margin range is 41dp; at 50 percent the top margin
            // becomes 58 - 20.5 = 37.5dp (truncated by the int cast), and when fully collapsed it
            // is 17dp.
            int adjustTitleMargin = titleMargin - actionbarMinus;
            float topMargin = (float) (adjustTitleMargin * offsetPercentage) / 100;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            params.topMargin = (int) (titleMargin - topMargin);
            titleView.setLayoutParams(params);
            titleView.requestLayout();

            // The scale shrinks by one sixth of the percentage: 50 percent gives (100 - 8.33) /
            // 100 ≈ 0.917, and fully collapsed gives ≈ 0.833.
            float headerTextSize = (100 - (1.0f * offsetPercentage / 6)) * 1.0f / 100;
            ViewHelper.setScaleX(titleView, headerTextSize);
            ViewHelper.setScaleY(titleView, headerTextSize);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            //뒤로가기 키는 무시
            case KeyEvent.KEYCODE_BACK:
                // Returning without calling super keeps the back key from reaching the default
                // handling, so the user leaves through the cancel or confirm button.
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing..
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Reads the whole field instead of the changed range, so each keystroke filters against
        // the full current text.
        String text = searchInput.getText().toString();

        int visibility = (TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        inputClearButton.setVisibility(visibility);

        // An empty box puts the full tagItems list back into the adapter rather than filtering it.
        if(TextUtils.isEmpty(text))
        {
            tagAdapter.setItems(tagItems);
            tagListView.reset();
            tagListView.refresh();
        }
        else
        {
            filterTags(text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //do nothing..
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Stays false even after DONE is handled, so the editor's own action handling still runs
        // afterwards.
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            String text = searchInput.getText().toString();

            //검색어가 없으면 필터링하지 않음
            if (!TextUtils.isEmpty(text))
            {
                filterTags(text);
            }

            // The keyboard is hidden on DONE whether or not there was any text.
            hideKeyboard();
        }

        return handled;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        switch (v.getId())
        {
            //태그 선택
            case R.id.pickClipTag:
            {
                // The position was stored on the chip by onBindItem and indexes the adapter's
                // current, possibly filtered, items.
                int position = (int) v.getTag();
                CNPickTagInfo info = (CNPickTagInfo) tagAdapter.getItem(position);

                // Selection toggles by membership in selectedTags, which indexOf tests with
                // equals.
                if(selectedTags.indexOf(info) == -1)
                {
                    // 선택
                    TextView tagView = (TextView) v;
                    tagView.setSelected(true);
                    tagView.setTextColor(ViewUtil.getColor(this, R.color.white));

                    selectedTags.add(info);
                }
                else
                {
                    // 취소
                    TextView tagView = (TextView) v;
                    tagView.setSelected(false);
                    tagView.setTextColor(ViewUtil.getColor(this, R.color._222222));

                    selectedTags.remove(info);
                }

                // Only the confirm button's colors depend on the selection; it stays clickable
                // either way, and confirm handles the empty case with a dialog.
                if(selectedTags.size() > 0)
                {
                    confirmButton.setBackgroundColor(ViewUtil.getColor(this, R.color.white));
                    confirmButton.setTextColor(ViewUtil.getColor(this, R.color.pickClipMainActiveColor));
                }
                else
                {
                    confirmButton.setBackgroundColor(ViewUtil.getColor(this, R.color.white_opacity_80));
                    confirmButton.setTextColor(ViewUtil.getColor(this, R.color._222222));
                }
            }
            break;

            case R.id.selectableTagListCancelButton:
            {
                // 2001 marks a cancel, while 2004 is used for each finish that follows storing
                // tags.
                setResult(2001);
                finish();
            }
            break;

            case R.id.selectableTagListConfirmButton:
            {
                //로그인 유무 체크
                if(LoginManager.isLoggedIn())
                {
                    //선택한 태그가 있는지 체크
                    if(selectedTags.size() > 0)
                    {
                        // When logged in with a selection, the tags are only added to the local
                        // cache here, with no server request, before finishing.
                        for(CNPickTagInfo info : selectedTags)
                        {
                            PickClipTagCache.getInstance().addTag(info);
                        }

                        setResult(2004);
                        finish();
                    }
                    else
                    {
                        showTagSelectDialog();
                    }
                }
                else
                {
                    // When not logged in, the selection is kept, and onActivityResult resumes the
                    // confirm once the login screen returns.
                    showLoginDialog();
                }
            }
            break;

            case R.id.tagInputBoxClose:
            {
                // Clearing the text also fires onTextChanged with an empty box.
                searchInput.setText("");
                tagAdapter.setItems(tagItems);
                tagListView.reset();
                tagListView.refresh();
            }
            break;

            case R.id.tagSearch:
            {
                String text = searchInput.getText().toString();

                //검색어가 없으면 아무 일도 일어나지 않음
                if (!TextUtils.isEmpty(text))
                {
                    // The search button filters the same way typing does, then hides the keyboard.
                    filterTags(text);
                    hideKeyboard();
                }
            }
            break;
        }
    }

    @Override
    public <VH extends RecyclerView.ViewHolder, D extends ListItem> void onBindItem(final Context context, VH viewHolder, int position, final D item) throws Exception
    {
        // Only item type 1003, the type fetchTagsByKeyword gives to parsed tags, is bound; other
        // types are left untouched.
        switch (item.getItemType())
        {
            case 1003:
            {
                CNPickTagInfo info = (CNPickTagInfo)item;

                CommonViewHolder holder = (CommonViewHolder)viewHolder;
                TextView tagView = (TextView) holder.findView(R.id.pickClipTag);
                // Rows are recycled, so the selected look is applied again from selectedTags on
                // every bind; otherwise a reused chip would keep the previous tag's state.
                if(selectedTags.indexOf(info) > -1)
                {
                    tagView.setSelected(true);
                    tagView.setTextColor(ViewUtil.getColor(context, R.color.white));
                }
                else
                {
                    tagView.setSelected(false);
                    tagView.setTextColor(ViewUtil.getColor(context, R.color._222222));
                }
                // Stores the adapter position for onClick and makes this activity the chip's click
                // listener.
                tagView.setTag(position);
                tagView.setOnClickListener(this);
            }

            break;
        }
    }

    @Override
    public void onResult(final int requestId, final String url)
    {
        Runnable task = new Runnable()
        {
            @Override
            public void run()
            {
                ArrayList<CNPickTagInfo> tagItems = null;

                // The local list shadows the field; request ids other than 122 and 123 leave it
                // null, and nothing is shown.
                switch (requestId)
                {
                    case 122: //인기태그
                    case 123: //추천태그
                    {
                        // Runs on the executor thread, so the parse happens off the UI thread;
                        // the append to the field and the adapter update are posted back to it.
                        tagItems = fetchTagsByKeyword(url);
                    }
                    break;
                }

                if(tagItems != null)
                {
                    showTags(tagItems);
                }
            }
        };

        // Each response gets a fresh single-thread executor; shutdown lets its thread end once the
        // task is done, without waiting for it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    /**
     * Failures are ignored, and the list stays as it was.
     */
    @Override
    public void onFailure(String message) {
        //do nothing..
    }

    /**
     * Appends to the adapter instead of replacing its items, and runs on the UI thread so executor
     * threads can call it; a null or empty list changes nothing.
     */
    private void showTags(final ArrayList<CNPickTagInfo> tagItems)
    {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                int count = (tagItems == null ? 0 : tagItems.size());
                if(count > 0)
                {
                    tagAdapter.addItems(tagItems);
                    tagListView.refresh();
                }
            }
        });
    }

    /**
     * Sends requestAddTags with id 121 and parses the response with item type 1022; a non-empty
     * parse replaces the whole tag cache, while an empty one keeps what onActivityResult added.
     * The activity finishes with 2004 either way, unless parsing throws, in which case the error
     * is logged and the screen stays open.
     */
    private void saveSelectedTags()
    {
        ResultCallback<String> resultCallback = new ResultCallback<String>() {
            @Override
            public void onResult(int requestId, String result) {
                try
                {
                    CNJsonParser apiClient = new CNJsonParser();
                    ArrayList<CNPickTagInfo> tagItems = apiClient.parseTags(result, 1022);
                    if((tagItems == null ? 0 : tagItems.size()) > 0)
                    {
                        PickClipTagCache.getInstance().setTags(tagItems);
                    }

                    setResult(2004);
                    finish();
                }
                catch (Exception ex)
                {
                    Logger.error(ex);
                }
            }
        };

        ApiRequester apiRequest = new ApiRequester(this, resultCallback);
        apiRequest.requestAddTags(121);
    }

    /**
     * Runs the ApiRequester call off the UI thread, with this activity as the callback, so the
     * response arrives in onResult with id 122.
     */
    private void requestPopularTags()
    {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ApiRequester apiRequest = new ApiRequester(CNPickClipTagSelectActivity.this, CNPickClipTagSelectActivity.this);
                apiRequest.requestPopularTags(122);
            }
        };

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    /**
     * Same pattern as requestPopularTags, but with request id 123 and the given page number.
     */
    private void requestRecentTags(final int page)
    {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ApiRequester apiRequest = new ApiRequester(CNPickClipTagSelectActivity.this, CNPickClipTagSelectActivity.this);
                apiRequest.requestRecentTags(123, page, 100, 20);
            }
        };

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    /**
     * Parses the response into tags of item type 1003, queues their append to the field on the UI
     * thread, and returns the field list itself, which onResult then passes to showTags.
     */
    private ArrayList<CNPickTagInfo> fetchTagsByKeyword(String result)
    {
        CNJsonParser apiClient = new CNJsonParser();
        final ArrayList<CNPickTagInfo> tagItems = apiClient.parseTags(result, 1003);

        if(tagItems != null)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CNPickClipTagSelectActivity.this.tagItems.addAll(tagItems);
                }
            });
        }

        return this.tagItems;
    }

    /**
     * Builds a new list from the full tagItems each time, skipping tags with empty text, so a
     * filter never narrows an already filtered result; the adapter then receives the filtered list
     * and the view lays it out again.
     */
    private void filterTags(String text)
    {
        ArrayList<CNPickTagInfo> filteredTags = new ArrayList<CNPickTagInfo>();
        for(CNPickTagInfo info : tagItems)
        {
            String tag = info.getTag();
            if(!TextUtils.isEmpty(tag))
            {
                if(UserUtils.matches(text, tag))
                {
                    filteredTags.add(info);
                }
            }
        }

        tagAdapter.setItems(filteredTags);
        tagListView.reset();
        tagListView.refresh();
    }

    private void showLoginDialog()
    {
        String message = getResources().getString(R.string.dialog_description_need_login);
        // Box 3's OK answers 3, which opens the login screen (onDialogResult).
        showMsgBoxWithText(this, 3, 1, message, "취소", "확인");
    }

    private void showTagSelectDialog()
    {
        String message = getResources().getString(R.string.dialog_description_need_tag_select);
        // Id 0 with a single OK button; onDialogResult takes no action for it, so the user stays
        // on the screen to pick a tag.
        showMsgBoxWithText(this, 0, 0, message, "확인", null);
    }

    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token, so the keyboard is closed for the window that holds
        // the input.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * The unchecked generic cast lets callers assign views without casting; a mismatched field
     * type throws ClassCastException at the assignment.
     */
    private <V extends View> V findView(int id)
    {
        return (V) findViewById(id);
    }
}
