/*
 * Shows a genre content list for CatchOn, whose sort filters use fixed query strings and whose
 * movie categories can switch between a movie and a program API URL. After the inherited intent
 * handling, resetList decides from the category key whether CatchOn applies and loads the product
 * package code from preferences. appendSortParams then adds that code to each URL it is given
 * while CatchOn applies. loadCategories builds the filters, sortListener rewrites the URL for
 * filter 0 in movie categories before reloading, and onClick sends two buttons to the CatchOn TV
 * screen.
 */
package net.cj.cjhv.gs.tving.view.genreList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralromex.player.util.PlayerLog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.tracking.ScreenTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.BannerUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.NavigationUtil;
import net.cj.cjhv.gs.tving.view.genreList.data.SortMethodData;
import net.cj.cjhv.gs.tving.view.genreList.genreSortView.CNGenreBaseSortView;
import net.cj.cjhv.gs.tving.view.genreList.genreSortView.CNGenreCatchOnSortView;

/**
 * CJHV TVING Android : 장르 컨테츠 리스트 표시
 */
public class CNGenreListCatchOnActivity extends CNGenreListBaseActivity implements View.OnClickListener {

    /**************************************
     * CatchOn 전용 변수 (Param)
     */
    private final String STR_CATCHON_MOVIE_API_URL = "/v1/media/movies?order=new&adult=all&free=all&guest=all&scope=all&lastFrequency=y&totalCountYn=n&channelCode=C08021&personal=N";
    /**
     * Unlike the movie URL, the program URL carries no channelCode parameter.
     */
    private final String STR_CATCHON_PROGRAM_API_URL = "/v1/media/episodes?order=new&adult=all&free=all&guest=all&scope=all&lastFrequency=y&totalCountYn=n&personal=N";

    /**
     * resetList compares the category key to this value exactly and case-sensitively to decide
     * whether CatchOn applies.
     */
    private String STR_CATCHON_CATEGORY_KEY = "MOVIE_CATCH_ON";

    /**
     * Stays null until resetList runs with a non-null mCategoryData; while null or false,
     * appendSortParams adds nothing.
     */
    private AtomicBoolean mUseCatchOnYn;
    /**
     * Fallback package code, replaced by the preference value in resetList when that value is
     * non-empty.
     */
    private String mProductPackageCode = "120422";
    private int mBannerType;
    /***********************************/

    /**************************************
     * Sort Drawer View 선택 시 API 호출 정보 정의
     */
    CNGenreBaseSortView.OnSortSelectedListener sortListener = new CNGenreBaseSortView.OnSortSelectedListener() {

        @Override
        public void onSortSelected(int filterIndex, int methodsIndex, String methodsText, String paramsValue) {
            switch (filterIndex) {
                // In movie categories filter 0 is the movie/program switch; it changes the API URL
                // before reload() builds the request.
                case 0:
                    if (isMovieCategory()) {
                        applyCatchOnUrl(methodsIndex);
                    }
                    break;
                default:
                    break;
            }
            // refresh
            reload();
            // reload() and logGenreEvent run for every filter index, including filter 0 in
            // non-movie categories where the URL is left unchanged.
            logGenreEvent(paramsValue);
        }
    };
    /*************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info(">> onCreate()");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(">> onNewIntent()");
    }

    /**************************************
     * initResources () : 사용되는 리소스 초기화
     */

    @Override
    protected void initResources4 () {
        Logger.debug(">> initResources() ");
        super.initResources4();

        // Set CatchOn Banner
        catchOnBannerLayout.setVisibility(View.VISIBLE);
        // initScrollListener passes this value to BannerUtil.setupBanner; before this line runs it
        // holds the int default 0.
        mBannerType = 1;
    }
    /*************************************/

    @Override
    protected void initScrollListener() {
        super.initScrollListener();

        // CatchOn Banner
        final RelativeLayout rlBanner = (RelativeLayout) findViewById(R.id.rl_catchon_banner);

        BannerUtil.setupBanner(mBannerType, rlBanner);
    }
    /**************************************
     * initActivity () : 전달받은 데이터 셋팅
     */
    @Override
    protected void initActivity4 () {
        Logger.debug(">> initActivity() ");
        super.initActivity4();
    }
    /*************************************/

    @Override
    protected String appendSortParams(String url){

        StringBuilder strParms = new StringBuilder();
        // The inherited parameters come first and the package code is appended after them, e.g. a
        // base result ending in "&order=new" becomes "...&order=new&productPackageCode=120422"
        // with the default code.
        strParms.append(super.appendSortParams(url));

        if(mUseCatchOnYn != null && mUseCatchOnYn.get()) {
            strParms.append("&productPackageCode=");
            strParms.append(mProductPackageCode);
        }

        return strParms.toString();
    }

    @Override
    protected void initIntentData2() {
        // resetList reads mCategoryData, so it is called only after the inherited intent handling
        // has run.
        super.initIntentData2();
        // Get CatchOn Info.
        resetList();
    }

    /******************************************************************************************************************
     * Category SORT View Data, Listener and Specific Methods (Overriding)
     *****************************************************************************************************************/
    @Override
    protected void setupLogoClick() {
        Logger.debug(">> initSortTopMenu() ");

        // The CatchOn sort view is used for every category, movie or not.
        sortView = new CNGenreCatchOnSortView(CNGenreListCatchOnActivity.this);
    }
    /**************************************
     * 장르 별 Category Sort View Data (Overriding)
     */
    @Override
    protected void loadCategories() {

        // In movie categories the first filter switches between movies and programs; both entries
        // map to an empty value because the choice is applied through applyCatchOnUrl, not through
        // a query parameter.
        if(isMovieCategory()) {
            SortMethodData arrayData = new SortMethodData();
            HashMap<String, String> sortData = new LinkedHashMap<>();
            sortData.put("영화", "");
            sortData.put("프로그램", "");
            arrayData.setSortData(sortData);

            sortParams.putAll(sortData);
            sortMethods.add(arrayData);
        }

        SortMethodData arrayData = new SortMethodData();
        HashMap<String, String> sortData = new LinkedHashMap<>();
        // The CatchOn variant uses literal query fragments instead of string resources.
        sortData.put(getString(R.string.genre_list_order_recent), "&order=new");
        String strApiUrl = null;

        if(mCategoryData != null) strApiUrl = mCategoryData.getApiUrl();

        // With the fixed URLs, the program URL contains "episodes" and gets "&order=viewDay",
        // while the movie URL contains "movies", matches "movie" and gets "&order=saleDay".
        if (!TextUtils.isEmpty(strApiUrl) && strApiUrl.contains("episodes")) {
            sortData.put(getString(R.string.genre_list_order_famous), "&order=viewDay");
        }
        else if (!TextUtils.isEmpty(strApiUrl) && strApiUrl.contains("movie")) {
            sortData.put(getString(R.string.genre_list_order_famous), "&order=saleDay");
        }
        else {
            sortData.put(getString(R.string.genre_list_order_famous), "&order=viewDay");
        }

        arrayData.setSortData(sortData);

        sortMethods.add(arrayData);
        // sortParams is shared with the movie filter, so a title that appears again replaces the
        // earlier value.
        sortParams.putAll(sortData);
    }
    /*************************************/

    @Override
    public void onClick(View view) {
        // Base click handling runs first; the two CatchOn buttons below then do the same three
        // steps: send the screen, log the event and open the CatchOn TV screen.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.catchon_button_base:
            case R.id.open_tv_auth_button:
                ScreenTracker.sendScreen("/android/mycatchon_tv/");

                ((CNApplication) getApplication()).logEvent("A000014");
                NavigationUtil.openCatchOnTv(CNGenreListCatchOnActivity.this);
                break;
            default:
                break;
        }
    }

    /**************************************
     * Sort Drawer Listener 정의 (Overriding)
     */
    @Override
    protected CNGenreBaseSortView.OnSortSelectedListener setupDrawer() {
        return sortListener;
    }

    /*
     * CatchOn 초기화
     */
    private void resetList() {
        PlayerLog.debug(">> initCatchOn()");

        // With no category data the method returns before mUseCatchOnYn is created, so
        // appendSortParams adds no package code.
        if (mCategoryData == null) {
            PlayerLog.debug("-- mCategoryData is null");
            return;
        }

        // 캐치온 사용 여부 초기화
        if (mUseCatchOnYn == null) {
            // The same AtomicBoolean is reused on later calls and only its value is reset.
            mUseCatchOnYn = new AtomicBoolean(false);
        }
        // check the catch-on category key
        String strCategoryKey = mCategoryData.getCategoryUniqueKey();

        if (!TextUtils.isEmpty(strCategoryKey) && strCategoryKey.equals(STR_CATCHON_CATEGORY_KEY) ) {
            mUseCatchOnYn.set(true);
        } else {
            mUseCatchOnYn.set(false);
        }

        // set catchon product package code
        try {
            // An empty or null preference, or any exception while reading it, leaves the fallback
            // code in place.
            String productPackageCode = PrefUtil.getString("PREF_CATCHON_PAKAGEATTR");
            if (productPackageCode != null && !TextUtils.isEmpty(productPackageCode)) {
                mProductPackageCode = productPackageCode;
            } else {
                mProductPackageCode = "120422";
            }
        } catch (Exception e) {
            e.printStackTrace();
            mProductPackageCode = "120422";
        }
    }

    /*
     * SortView에서 카테고리 선택 시 캐치온 카테고리의 URL을 갱신한다.
     */
    private void applyCatchOnUrl(int position) {

        // Position 1 selects the program URL; position 2 and any other value select the movie URL.
        // mCategoryData must be non-null here, since it is dereferenced without a check.
        switch(position){
            case 1:
                mCategoryData.setApiUrl(STR_CATCHON_PROGRAM_API_URL);
                break;
            case 2:
            default:
                mCategoryData.setApiUrl(STR_CATCHON_MOVIE_API_URL);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        // Shares the layout used by CNGenreListActivity.
        return R.layout.layout_genre_list;
    }
}
