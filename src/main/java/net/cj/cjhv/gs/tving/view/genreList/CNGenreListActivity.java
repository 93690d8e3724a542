/*
 * Shows a genre content list whose sort drawer is built from string resources according to the
 * category type. loadCategories fills the inherited sortMethods list with one SortMethodData per
 * filter and merges every title-to-parameter pair into sortParams. setupLogoClick then picks a
 * sort view for the category and hands it a copy of that list together with sortListener. When the
 * user picks an entry, sortListener calls reload() and then passes the chosen parameter value to
 * onSortParamsChanged; setupDrawer returns that same listener instance.
 */
package net.cj.cjhv.gs.tving.view.genreList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.view.genreList.data.SortMethodData;
import net.cj.cjhv.gs.tving.view.genreList.genreSortView.CNGenreBaseSortView;
import net.cj.cjhv.gs.tving.view.genreList.genreSortView.CNGenreMoviePaymentSortView;
import net.cj.cjhv.gs.tving.view.genreList.genreSortView.CNGenreMovieSortView;
import net.cj.cjhv.gs.tving.view.genreList.genreSortView.CNGenreProgramSortView;

public class CNGenreListActivity extends CNGenreListBaseActivity {

    /**************************************
     * Sort Drawer View 선택 시 API 호출 정보 정의
     */
    CNGenreBaseSortView.OnSortSelectedListener sortListener = new CNGenreBaseSortView.OnSortSelectedListener() {
        @Override
        public void onSortSelected(int filterIndex, int methodsIndex, String methodsText, String paramsValue) {
            // The switch has only a default branch, so every filter index is handled alike and
            // methodsIndex and methodsText are not used; only paramsValue reaches
            // onSortParamsChanged.
            switch (filterIndex) {
                default:
                    // refresh
                    reload();
                    // Runs after reload() with the raw parameter string of the chosen entry, which
                    // is the empty string for an entry that was added with an empty value.
                    onSortParamsChanged(paramsValue);
                    break;
            }
        }
    };
    /*************************************/

    /**************************************
     * onCreate()
     */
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
    /*************************************/

    /**************************************
     * initResources () : 사용되는 리소스 초기화
     */

    @Override
    protected void initResources4 () {
        Logger.debug(">> initResources() ");
        super.initResources4();
    }
    /*************************************/

    @Override
    protected void initScrollListener() {
        super.initScrollListener();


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

    /******************************************************************************************************************
     * Category SORT View Data, Listener and Specific Methods (Overriding)
     *****************************************************************************************************************/

    /**************************************
     * 장르 별 Category Sort View Data (Overriding)
     */
    @Override
    protected void loadCategories() {

        // Movie categories get filters ahead of the order filter, so a movie category that is not
        // a payment category ends up with three filters, a payment movie category with two, and
        // any other category with one.
        if(isMovieCategory()) {
            SortMethodData arrayData = new SortMethodData();
            // LinkedHashMap keeps the entries in insertion order when iterated, so the first entry
            // put here stays first in the filter.
            HashMap<String, String> sortData = new LinkedHashMap<>();
            sortData.put(getString(R.string.tving_genre_sort_movie_title), "");
            sortData.put(getString(R.string.tving_genre_sort_movie_kr_title), getString(R.string.tving_genre_sort_movie_kr_value));
            sortData.put(getString(R.string.tving_genre_sort_movie_foreign_title), getString(R.string.tving_genre_sort_movie_foreign_value));
            arrayData.setSortData(sortData);

            // sortParams is shared by all filters, so a title that appears again in a later filter
            // replaces the earlier value.
            sortParams.putAll(sortData);
            sortMethods.add(arrayData);

            if(!isMoviePaymentCategory()) {
                SortMethodData arrayDataPrice = new SortMethodData();
                HashMap<String, String> sortDataPrice = new LinkedHashMap<>();
                sortDataPrice.put(getString(R.string.tving_genre_sort_price_title), "");
                sortDataPrice.put(getString(R.string.tving_genre_sort_price_1500_title), getString(R.string.tving_genre_sort_price_1500_value));
                sortDataPrice.put(getString(R.string.tving_genre_sort_price_2500_title), getString(R.string.tving_genre_sort_price_2500_value));
                sortDataPrice.put(getString(R.string.tving_genre_sort_price_5000_title), getString(R.string.tving_genre_sort_price_5000_value));
                sortDataPrice.put(getString(R.string.tving_genre_sort_price_9000_title), getString(R.string.tving_genre_sort_price_9000_value));
                sortDataPrice.put(getString(R.string.tving_genre_sort_price_10000_title), getString(R.string.tving_genre_sort_price_10000_value));
                arrayDataPrice.setSortData(sortDataPrice);

                sortParams.putAll(sortDataPrice);
                sortMethods.add(arrayDataPrice);
            }
        }

        // The order filter is always added last, after any movie filters, whatever the category.
        SortMethodData arrayData = new SortMethodData();
        HashMap<String, String> sortData = new LinkedHashMap<>();
        // Category keys containing "PROG_" use the broadcast-date value for the recent order; any
        // other key, or a null mCategoryData, uses the new value.
        if(mCategoryData != null && mCategoryData.getCategoryUniqueKey().contains("PROG_")) {
            sortData.put(getString(R.string.genre_list_order_recent), getString(R.string.tving_genre_sort_order_broadDate));
        }
        else {
            sortData.put(getString(R.string.genre_list_order_recent), getString(R.string.tving_genre_sort_order_new));
        }

        String strApiUrl = null;

        if(mCategoryData != null) strApiUrl = mCategoryData.getApiUrl();

        // The episodes check comes first, so a URL matching both resources gets the viewDay value;
        // a null or empty URL falls through to the last branch, which also uses viewDay.
        if (!TextUtils.isEmpty(strApiUrl) && strApiUrl.contains(getString(R.string.tving_genre_sort_episodes))) {
            sortData.put(getString(R.string.genre_list_order_famous), getString(R.string.tving_genre_sort_order_viewDay));
        }
        else if (!TextUtils.isEmpty(strApiUrl) && strApiUrl.contains(getString(R.string.tving_genre_sort_movie))) {
            sortData.put(getString(R.string.genre_list_order_famous), getString(R.string.tving_genre_sort_order_saleDay));
        }
        else {
            sortData.put(getString(R.string.genre_list_order_famous), getString(R.string.tving_genre_sort_order_viewDay));
        }

        arrayData.setSortData(sortData);

        sortMethods.add(arrayData);
        sortParams.putAll(sortData);
    }
    /*************************************/

    /**************************************
     * Sort Drawer Listener 정의 (Overriding)
     */
    @Override
    protected CNGenreBaseSortView.OnSortSelectedListener setupDrawer() {
        return sortListener;
    }
    /*************************************/

    /**************************************
     * Sort Top Menu (Overriding)
     */
    @Override
    protected void setupLogoClick() {
        Logger.debug(">> initSortTopMenu() ");

        // Payment is tested before plain movie, so a category for which both checks are true gets
        // the payment view.
        if(isMoviePaymentCategory()) {
            sortView = new CNGenreMoviePaymentSortView(CNGenreListActivity.this);
        }
        else if(isMovieCategory()) {
            sortView = new CNGenreMovieSortView(CNGenreListActivity.this);
        }
        else {
            sortView = new CNGenreProgramSortView(CNGenreListActivity.this);
        }
        if (sortView != null) {
            // The view receives a copy of the list rather than sortMethods itself, and null when
            // sortMethods is null.
            ArrayList<SortMethodData> sortMethodsClone = sortMethods != null ? (ArrayList<SortMethodData>) sortMethods.clone() : null;
            sortView.setSortMethods(sortMethodsClone);
            sortView.setUserInteraction(sortListener);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Both genre list activities inflate this same layout.
        return R.layout.layout_genre_list;
    }
}
