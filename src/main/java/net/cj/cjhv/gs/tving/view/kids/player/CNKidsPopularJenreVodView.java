/*
 * Shows a three-column grid of popular episodes for a given program and opens the tapped one
 * unless its grade is not allowed for the user. Construction sets up the request manager and
 * parser callback, then inflates the layout and grid. The fetch starts only when setResultHandler
 * is called with CNVodInfo content. Responses pass from VodRequestCallback through CNJsonParser to
 * VodListCallback. That callback appends to vodList, reports once to the result handler, hides the
 * progress bar and refreshes the adapter.
 */
package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.atDeviceView_KidsMode;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.request.BannerDataManager;
import net.cj.cjhv.gs.tving.view.customdialog.CNConfirmDialog;
import net.cj.cjhv.gs.tving.view.genreList.WrapContentGridLayoutManager;

public class CNKidsPopularJenreVodView extends LinearLayout {

    protected VodResultHandler resultHandler;
    protected View rootView;
    protected Activity activity;

    protected ProgressBar progressBar;

    protected Object contentInfo;
    protected int mode;
    protected int requestType;

    protected BannerDataManager requestManager;
    protected CNJsonParser listManager;

    private VodListCallback listCallback;

    protected int startIndex = 0;
    protected int pageNumber = 1;
    protected final String kidsCategoryCode = "0500";
    protected final String kidsMenuCode = "CMMG0400";
    protected int pageSize = 9; /* 아이들모드 한 페이지에 표시되는 개수 */

    protected int listMaxSize = 30; /* 아이들모드 최대 리스트 개수 */

    /**
     * It is static, so all instances share it and each full construction resets it to false.
     */
    protected static boolean isLoaded;

    //RecylerVIew 변수 선언
    private RecyclerView recyclerView;
    /**
     * Grid adapter over vodList; item taps come back through itemClickListener.
     */
    private KidsTimerTask adapter;
    GridLayoutManager gridLayoutManager = null;
    private ArrayList<CNVodInfo> vodList;

    public CNKidsPopularJenreVodView(Context context, CNBaseContentInfo contentInfo) {
        // Uses request type 0, which is one of the two indexes VodRequestCallback parses.
        this(context, 0, contentInfo);
    }

    /**
     * Only the LinearLayout setup runs here, with no layout, adapter or request manager, so
     * loading needs one of the content constructors.
     */
    public CNKidsPopularJenreVodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CNKidsPopularJenreVodView(Context context, int requestType, CNBaseContentInfo contentInfo) {
        super(context);

        activity = (Activity) context;
        this.rootView = this;
        this.mode = requestType;
        this.requestType = requestType;
        this.contentInfo = contentInfo;

        isLoaded = false;

        // Request objects come first, then the layout, then the PB_VIEW lookup, which needs the
        // inflated layout.
        initRequest();
        setupView();

        progressBar = (ProgressBar) findViewById(R.id.PB_VIEW);
    }

    public CNKidsPopularJenreVodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KidsTimerTask.ItemClickListener itemClickListener = new KidsTimerTask.ItemClickListener() {

        @Override
        public void onItemClick(Object obj) {
            // 이동될 view 아이디 넘김
            CNVodInfo info = (CNVodInfo) obj;

            String gradeCode = info.getGradeCode();
            // An empty or missing grade code lets the item open. A grade code the user is not
            // allowed shows the dialog and stops there.
            if (!TextUtils.isEmpty(gradeCode) && !UserUtils.isAllowedGrade(gradeCode)) {
                showNoAbleItemDialog();
                return;
            }

            // Opens the content by its program code, where the movie view uses the content code.
            ContentLauncher.openContent(activity, info.getProgramCode());
        }
    };

    protected void setupView() {
        rootView = inflate(activity, R.layout.layout_kids_program_detail_popular, this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_kids_popular);
        gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 3);
        // vodList is still null at this point; the adapter receives the list through setItems
        // after the first parsed response.
        adapter = new KidsTimerTask(getContext(), vodList, itemClickListener);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        atDeviceView_KidsMode.applyLayout(1, rootView);
    }

    protected void initRequest() {
        VodRequestCallback requestCallback = new VodRequestCallback();
        requestManager = new BannerDataManager(activity.getApplicationContext(), requestCallback);

        listCallback = new VodListCallback();
    }

    /**
     * Calling this starts the load, and the first notifyResult consumes the handler.
     */
    public void setResultHandler(VodResultHandler resultHandler) {
        this.resultHandler = resultHandler;

        if (contentInfo != null && contentInfo instanceof CNVodInfo) {
            CNBaseContentInfo contentInfo = (CNBaseContentInfo) this.contentInfo;
            String name = "장르 인기";
            requestVods(contentInfo, name);
        }
    }

    protected void requestVods(CNBaseContentInfo contentInfo, String name) {

        if (contentInfo instanceof CNVodInfo) {
            CNVodInfo vodInfo = (CNVodInfo) contentInfo;
            // The main category is the default sub category; the display categories below can
            // override it.
            String subCategory = vodInfo.getMainCategoryCode();

            /* display 카테고리에 PCCA 또는 PCCE가 있으면 그 코드를 사용 */
            String[] displays = vodInfo.getDisplayCategory();
            // The entries are joined with no separator and searched as one string, with PCCA
            // checked first. Example: {"PCCE","PCCA"} gives "PCCEPCCA", which contains PCCA, so
            // PCCA is sent. {"PCCE"} sends PCCE, and null or no match keeps the main category.
            StringBuilder displayCodes = new StringBuilder();
            if (displays != null) {
                for (String item : displays)
                    displayCodes.append(item);
            }
            if (displayCodes.toString() != null) {
                if (displayCodes.toString().contains("PCCA")) {
                    subCategory = "PCCA";
                } else if (displayCodes.toString().contains("PCCE")) {
                    subCategory = "PCCE";
                }
            }

            String programCode = vodInfo.getProgramCode();
            // Asks for page 1 of pageSize items with the "viewDay" option, the chosen sub
            // category, the program code and today's date from NetworkUtil; requestType is passed
            // as the request index.
            String date = NetworkUtil.getToday();
            requestManager.requestVodList(requestType
                    , pageNumber, pageSize
                    , "viewDay", subCategory
                    , programCode, date);
        }
    }

    class VodListCallback extends CNJsonParser.CNParserListener {
        private int requestIndex = -1;

        public void setRequestIndex(int requestIndex) {
            this.requestIndex = requestIndex;
        }

        @Override
        public void onComplete(Object result) {
            // Ignores results once the activity is finishing, so no views are updated after it
            // ends.
            if (activity.isFinishing()) {
                return;
            }

            if (result == null) {
                notifyResult(result);
                hideProgress();
                return;
            }

            if (result != null) {
                ArrayList<CNVodInfo> newArri = (ArrayList<CNVodInfo>) result;
                // An empty list hides the view but does not return. The later notifyResult does
                // nothing because the handler was already cleared, and the adapter is still
                // refreshed.
                if (newArri.size() == 0) {
                    notifyResult(result);
                    hideProgress();
                    CNKidsPopularJenreVodView.this.setVisibility(View.GONE);
                }

                // The first response becomes vodList itself and later ones are appended, so 9
                // items and then 9 more give 18.
                if (vodList == null) {
                    vodList = newArri;
                } else {
                    for (CNVodInfo item : newArri) {
                        vodList.add(item);
                    }
                }

                notifyResult(result);
                hideProgress();
                adapter.setItems(vodList);
                adapter.notifyDataSetChanged();

            }
        }

    }

    /**
     * One VodListCallback serves all responses and only its request index is updated; it is
     * created here if it does not exist yet.
     */
    private VodListCallback listCallbackFor(final int requestIndex) {
        if (listCallback == null) {
            listCallback = new VodListCallback();
        }

        listCallback.setRequestIndex(requestIndex);
        return listCallback;
    }

    private class VodRequestCallback implements ResultCallback<String> {

        @Override
        public void onResult(final int index, String param) {
            if (listManager == null) {
                listManager = new CNJsonParser();
            }

            VodListCallback listCallback = listCallbackFor(index);

            // Only indexes 0 and 1 are parsed here, where the movie view parses 0 and 2; any other
            // index is ignored.
            switch (index) {
                case 0:
                case 1:
                    listManager.parseVodList(param, listCallback);
                    break;
            }
        }
    }

    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Non-positive values are ignored and the previous maximum is kept.
     */
    public void setListMaxSize(int listMaxSize) {
        if (listMaxSize > 0) {
            this.listMaxSize = listMaxSize;
        }
    }

    public void hideProgress() {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            ViewUtil.hideWithAnimation(progressBar);
        }
    }

    /**
     * Calls onResult directly and then clears the handler, so it is notified at most once per
     * setResultHandler call.
     */
    public void notifyResult(Object result) {
        if (resultHandler != null) {
            resultHandler.onResult(result);
            resultHandler = null;
        }
    }

    /**
     * Through the message queue only what == 1 reaches onResult, with msg.obj as the result.
     */
    public static abstract class VodResultHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: {
                    Object result = msg.obj;
                    onResult(result);
                }
                break;
                default:
                    break;
            }
        }

        public abstract void onResult(Object result);
    }

    /**
     * Builds a single-button confirm dialog from the given message resource and the OK label, then
     * shows it at once.
     */
    private void showConfirmDialog(Context context, int resId){
        final CNConfirmDialog dlg = new CNConfirmDialog(context, R.style.CNDialog);
        View dlgView = View.inflate(context, R.layout.layout_dlg_confirm, null);
        dlg.setContentView(dlgView);

        dlg.setContentGravity(0);
        dlg.setMessage(context.getString(resId));
        dlg.setOkButton(context.getString(R.string.kids_ok));
        dlg.setSingleButtonMode();
        dlg.show();

    }

    /**
     * Skips the dialog when no activity is set, which is the case after the AttributeSet
     * constructors.
     */
    private void showNoAbleItemDialog(){
        if (activity != null) {
            showConfirmDialog(activity, R.string.kids_no_able_item);
        }
    }
}
