/*
 * Base activity that, in onCreate, reads a category map, builds filtered category lists from it,
 * copies them into the data manager and hands them to the left navigation drawer fragment.
 * loadCategories has to run before setupDrawer, because the drawer receives the lists it fills.
 * Each list comes from parseCategories, which parses the entry under one map key and keeps only
 * categories whose unique key is named in the comma-separated value under a second key. Opening
 * the drawer refreshes the fragment's login state, closing it scrolls the fragment back to the
 * top, a click on the logo area opens it, and onDestroy removes the drawer listener.
 */
package net.cj.cjhv.gs.tving.view.base;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ralromex.player.util.PlayerLog;

import java.util.ArrayList;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.main.CategoryParser;

/**
 * 기본 Activity 클래스 Menu 등 공통 기능 구현
 *
 */
public abstract class BaseDrawerActivity extends CNActivity implements View.OnClickListener {

  /**
   * Each pair below names two map entries: the first holds the category data to parse, the second
   * a comma-separated list of unique keys to keep; they are passed to parseCategories as key and
   * filterKey.
   */
  private String progLnbKey = "category_prog_lnb";
  private String progKey = "category_prog";
  /**
   * Overwritten by every parseCategories call with that call's split filter value, or null when
   * the filter value is empty or missing.
   */
  private String[] filterKeys;

  private String channelLnbKey = "category_channel_lnb";
  private String channelKey = "category_channel";

  private String highlightLnbKey = "category_highlight_lnb";
  private String highlightKey = "category_highlight";

  private String baseballLnbKey = "category_baseball_lnb";
  private String baseballKey = "category_baseball";

  private String magazineLnbKey = "category_magazine_lnb";
  private String magazineKey = "category_magazine";

  private String homeSmrListKey = "category_home_smr_list";
  private String homeSmrKey = "category_home_smr";

  private String prerollTimeKey = "category_preroll_time";
  private String prerollKey = "category_preroll";

  private String pickClipLnbKey = "category_pick_clip_lnb";
  private String pickClipKey = "category_pick_clip";

  private String kidsLnbKey = "category_kids_lnb";
  private String kidsKey = "category_kids";

  private String movieLnbKey = "category_movie_lnb";
  private String movieKey = "category_movie";

  private String titleLnbKey = "category_title_lnb";
  private String titleKey = "category_title";

  private String baseballFilterKey = "allow_baseball_tvingtv_filter";
  private String baseballMatchTeamKey = "category_baseball_match_team";

  private String smrFilterKey = "allow_smr_channel_filter";
  private String smrMatchCpidKey = "category_smr_match_cpid";

  private String mainLoginExplorerKey = "main_login_explorer";
  private String mainLoginKey = "main_login";

  private String mainLogoutExplorerKey = "main_logout_explorer";
  private String mainLogoutKey = "main_logout";

  private ArrayList<CNAppCategoryInfo> movieCategories;
  private ArrayList<CNAppCategoryInfo> channelCategories;
  private ArrayList<CNAppCategoryInfo> progCategories;
  private ArrayList<CNAppCategoryInfo> highlightCategories;
  private ArrayList<CNAppCategoryInfo> baseballCategories;
  private ArrayList<CNAppCategoryInfo> magazineCategories;
  private ArrayList<CNAppCategoryInfo> homeSmrCategories;
  private ArrayList<CNAppCategoryInfo> titleCategories;
  private ArrayList<CNAppCategoryInfo> baseballMatchTeams;
  private ArrayList<CNAppCategoryInfo> smrMatchCpids;
  /**
   * Working buffer of parseCategories: the unfiltered result of the latest parse, cleared at the
   * start of each call.
   */
  private ArrayList<CNAppCategoryInfo> parsedCategories;

  /**
   * Drawer Layout
   */
  protected DrawerLayout drawerLayout;

  public CategoryParser categoryParser;
  private NavigationDrawerFragment drawerFragment = null;
  /**
   * When the data manager's cached lists are non-empty, these fields reference those same list
   * objects rather than copies.
   */
  protected ArrayList<CNAppCategoryInfo> cachedCategories;
  protected ArrayList<CNAppCategoryInfo> cachedMenuCategories;
  protected String currentTitle = null;
  private Toolbar toolbar = null;

  /**
   * Fetched from the JSON parser on the first loadCategories call and reused afterwards, including
   * by setupDrawer for the pick clip and kids lists.
   */
  private HashMap<String, Object> categoryMap = null;

  private CNJsonParser apiClient = null;
  private DrawerLayout.DrawerListener drawerListener = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // If the superclass onCreate has already finished the activity, no categories are loaded and
    // no drawer is built.
    if (super.isFinishing()) {
      return;
    }
    // Order matters: setupDrawer passes to the fragment the lists that loadCategories has just
    // filled.
    loadCategories();
    setupDrawer();
    setupLogoClick();
  }

  /**
   * Creates the category parser, JSON client and map only if absent, builds ten filtered lists,
   * stores the preroll time, then replaces the contents of the data manager's category lists with
   * those results.
   */
  private void loadCategories() {
    if (categoryParser == null) {
      categoryParser = new CategoryParser();
    }
    if (apiClient == null) {
      apiClient = new CNJsonParser();
    }
    if (categoryMap == null) {
      categoryMap = apiClient.getCategoryMap(this);
    }
    // Each call clears the shared parse buffer and resets filterKeys, so only the returned list
    // carries a result; storing it in its own field is what keeps it.
    channelCategories = parseCategories(categoryMap, channelKey, channelLnbKey);
    progCategories = parseCategories(categoryMap, progKey, progLnbKey);
    movieCategories = parseCategories(categoryMap, movieKey, movieLnbKey);
    highlightCategories = parseCategories(categoryMap, highlightKey, highlightLnbKey);
    baseballCategories = parseCategories(categoryMap, baseballKey, baseballLnbKey);
    magazineCategories = parseCategories(categoryMap, magazineKey, magazineLnbKey);
    homeSmrCategories = parseCategories(categoryMap, homeSmrKey, homeSmrListKey);
    titleCategories = parseCategories(categoryMap, titleKey, titleLnbKey);
    baseballMatchTeams = parseCategories(categoryMap, baseballMatchTeamKey, baseballFilterKey);
    smrMatchCpids = parseCategories(categoryMap, smrMatchCpidKey, smrFilterKey);

    try {
      // The first entry's category name is read as a whole number and stored under PREROLL_TIME: a
      // name of "15" stores 15. A non-numeric name throws NumberFormatException, which is logged
      // so the remaining steps still run; an empty result leaves the stored value unchanged.
      ArrayList<CNAppCategoryInfo> prerollTimes = parseCategories(categoryMap, prerollKey, prerollTimeKey);
      if (prerollTimes != null && !prerollTimes.isEmpty()) {
        PrefUtil.putInt("PREROLL_TIME", Integer.parseInt(prerollTimes.get(0).getCategoryName()));
      }
    } catch (Exception e) {
      PlayerLog.error(e.getMessage());
    }

    // If the data manager already has cached categories, the field is pointed at that list after
    // the list it held before is emptied; the menu block below follows the same pattern.
    if (getDataManager().getCachedCategories().size() > 0) {
      if (cachedCategories != null) {
        cachedCategories.clear();
      }
      cachedCategories = getDataManager().getCachedCategories();
    } else {
      getDataManager().getCachedCategories().clear();
    }
    if (getDataManager().getCachedMenuCategories().size() > 0) {
      if (cachedMenuCategories != null) {
        cachedMenuCategories.clear();
      }
      cachedMenuCategories = getDataManager().getCachedMenuCategories();
    } else {
      getDataManager().getCachedMenuCategories().clear();
    }

    // Clearing every manager list before addAll makes a repeated load replace the previous
    // categories rather than append to them.
    getDataManager().getChannelCategories().clear();
    getDataManager().getProgramCategories().clear();
    getDataManager().getMovieCategories().clear();
    getDataManager().getHighlightCategories().clear();
    getDataManager().getBaseballCategories().clear();
    getDataManager().getMagazineCategories().clear();
    getDataManager().getHomeSmrCategories().clear();
    getDataManager().getTitleCategories().clear();
    getDataManager().getBaseballMatchTeams().clear();
    getDataManager().getSmrMatchCpids().clear();


    getDataManager().getChannelCategories().addAll(channelCategories);
    getDataManager().getProgramCategories().addAll(progCategories);
    getDataManager().getMovieCategories().addAll(movieCategories);
    getDataManager().getHighlightCategories().addAll(highlightCategories);
    getDataManager().getBaseballCategories().addAll(baseballCategories);
    getDataManager().getMagazineCategories().addAll(magazineCategories);
    getDataManager().getHomeSmrCategories().addAll(homeSmrCategories);
    getDataManager().getTitleCategories().addAll(titleCategories);
    getDataManager().getBaseballMatchTeams().addAll(baseballMatchTeams);
    getDataManager().getSmrMatchCpids().addAll(smrMatchCpids);
  }

  /**
   * Does nothing unless the layout contains drawer_layout. The fragment gets the lists built in
   * loadCategories, while the pick clip and kids lists are parsed here straight from the map and
   * are kept neither in fields nor in the data manager. The toolbar is installed as the action bar
   * only inside this branch.
   */
  private void setupDrawer() {
    /* Drawer Layout - Left */
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    if (drawerLayout != null) {
      drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
          .findFragmentById(R.id.fragment_drawer_left);
      if (drawerFragment != null) {
        drawerFragment.setProgramList(progCategories);
        drawerFragment.setChannelList(channelCategories);
        drawerFragment.setHighlightList(highlightCategories);
        drawerFragment.setBaseballList(baseballCategories);
        drawerFragment.setMagazineList(magazineCategories);
        drawerFragment.setPickClipList(parseCategories(categoryMap, pickClipKey, pickClipLnbKey));
        drawerFragment.setKidsList(parseCategories(categoryMap, kidsKey, kidsLnbKey));
        drawerFragment.setMovieList(movieCategories);
        drawerFragment.setCategoryList(titleCategories);
        drawerFragment.attach(this, drawerLayout);
      }
      
      drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
          // Refreshes the menu's login display every time the drawer finishes opening.
          drawerFragment.updateLoginState();
        }

        @Override
        public void onDrawerClosed(View drawerView) {
          try{
            // Returns the menu to its start so it opens at the top next time; any exception here
            // is only logged.
            drawerFragment.scrollToTop();
          } catch(Exception ex) {
            Logger.error(ex.getMessage());
          }
        }
      };

      drawerLayout.addDrawerListener(drawerListener);
      
      toolbar = (Toolbar) findViewById(R.id.toolbar);
      if(toolbar != null ){
        setSupportActionBar(toolbar);
        // Removes the toolbar's start and end content insets.
        toolbar.setContentInsetsAbsolute(0,0);
      }
    }
  }

  private void setupLogoClick() {
    View logo = findViewById(R.id.MAINMENU_RL_LOGO_AREA);
    if(logo != null){
      logo.setOnClickListener(this);
    }
  }

  public DrawerLayout getDrawerLayout() {
    return drawerLayout;
  }

  /**
   * False when the layout has no drawer, as well as when the drawer is closed.
   */
  public boolean isDrawerOpen() {
    return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT);
  }

  public void closeDrawer() {
    if (drawerLayout != null) {
      drawerLayout.closeDrawer(Gravity.LEFT);
    }
  }

  @Override
  public void onClick(View view) {
    // A logo click opens the left drawer and sends an APP_HEADER / MENU analytics event.
    if(view.getId() == R.id.MAINMENU_RL_LOGO_AREA){
      drawerLayout.openDrawer(Gravity.LEFT);

      EventTracker.sendEvent("APP_HEADER", "MENU", "앱메뉴");
      Logger.debug("ga log event click : APP_HEADER MENU 앱메뉴");
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      // Request codes 778 and 779 both refresh the drawer's login state; other results need
      // nothing here.
      case 778:
      case 779:
        drawerFragment.updateLoginState();
        break;

      default:
        break;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  protected void onDrawerReady() {

  }

  /**
   * Returns null only when map is null; otherwise a new list, in parse order, of parsed categories
   * whose non-empty unique key equals one of the values under filterKey. Example: a filter value
   * "a,b" and parsed keys a, c, b yield the categories a and b. Values are split on commas without
   * trimming, so " b" does not match "b", and an empty or missing filter value yields an empty
   * list.
   */
  private ArrayList<CNAppCategoryInfo> parseCategories(HashMap<String, Object> map, String key, String filterKey) {
    if (map == null) {
      return null;
    }

    // parsedCategories and filterKeys are fields shared across calls. When key is missing, the
    // categories from the previous call are used; a missing filterKey clears filterKeys.
    if (parsedCategories != null) {
      parsedCategories.clear();
    }

    ArrayList<CNAppCategoryInfo> list = new ArrayList<>();
    Object o = map.get(key);
    if (o != null) {
      parsedCategories = categoryParser.parseCategoryList(o, true);
    }

    // The cast requires the filter entry to be a String; any other type throws ClassCastException.
    String tmp = (String) map.get(filterKey);
    if (!TextUtils.isEmpty(tmp)) {
      filterKeys = tmp.split(",");
    } else {
      filterKeys = null;
    }
    // Zero when nothing has been parsed yet, so the loop is skipped.
    int size = parsedCategories != null ? parsedCategories.size() : 0;
    for (int i = 0; i < size; i++) {
      CNAppCategoryInfo category = parsedCategories.get(i);
      if (category != null
          && category.getCategoryUniqueKey() != null
          && !TextUtils.isEmpty(category.getCategoryUniqueKey())) {
        if(filterKeys != null){

        for (String filterKey1 : filterKeys){
          // The break adds each category at most once, even when its key appears more than once in
          // the filter value.
          if (category.getCategoryUniqueKey().equals(filterKey1)){
          list.add(category);
          break;
          }
        }
        }
      }
    }

    return list;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Detaching the listener means the drawer layout no longer holds or calls it once the activity
    // is destroyed.
    if(drawerLayout != null){
      if (drawerListener != null){
        drawerLayout.removeDrawerListener(drawerListener);
      }
    }
  }
}
