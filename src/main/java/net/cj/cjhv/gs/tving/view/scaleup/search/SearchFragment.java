/*
 * Hosts the search screen: a header with the search box above a child-fragment area that shows the
 * keyword-rank fragment, the detail fragment for history and autocomplete, or a results fragment.
 * Focusing the box pushes the detail fragment onto the back stack. An IME search or a picked
 * keyword runs performSearch, which clears the stack and pushes a results fragment. Losing focus,
 * the back button and canGoBack all clear the stack and return to the rank view. The text watcher
 * is attached when detail or results are shown and removed in clearSearchStack, and it forwards
 * every change to detailFragment. All three child fragments report picks through the single
 * resultListener.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import search.SearchAction;
import search.SearchType;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
public class SearchFragment extends BaseScaleupFragment implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

  /**
   * A listener that implements only onQuerySelected also handles onSearch through the default
   * method below.
   */
  public interface SearchListener extends SearchAction.Listener {
    void onQuerySelected(String query);

    /** A keyword picked from a keyword list is searched as a selected query. */
    @Override
    default void onSearch(String keyword, SearchType type, int position) {
      onQuerySelected(keyword);
    }
  }

  //뒤로가기 버튼
  private View backButton;
  //검색창
  private EditText searchEditText;
  //키워드 입력 시 나타나는 삭제 버튼
  private ImageView  deleteButton;

  private AppBarLayout appBarLayout; //toolbar appbar
  private LinearLayout searchHeaderLayout; // 검색 메인 영역
  private LinearLayout searchDetailHeaderLayout; // 검색 디테일 영역
  private SearchMainRankFragment mainRankFragment; //검색 메인 인기키워드 검색화면
  private SearchDetailFragment detailFragment;   //검색 디테일 화면
  private FragmentManager fragmentManager;
  private CollapsingToolbarLayout toolbarLayout;

  /**
   * Shared by the rank, detail and results fragments. The text is set after performSearch has
   * attached the watcher, so the delete button appears and detailFragment receives the new query.
   */
  private SearchListener resultListener = new SearchListener() {

    @Override
    public void onQuerySelected(String query) {
      performSearch(query);
      searchEditText.setText(query);
      PriceFormatter.hideKeyboard(getContext(), searchEditText);
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.scaleup_fragment_search, container, false);
    ViewUtils.applyScale(view);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    fragmentManager = getChildFragmentManager();

    View v = getView();

    backButton = v.findViewById(R.id.searchBackButton);
    searchEditText = v.findViewById(R.id.searchEditText);
    deleteButton = v.findViewById(R.id.btnSearchEditDelete);
    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text fires the watcher when it is attached: the delete button hides and the
        // detail view goes back to history.
        searchEditText.setText("");
      }
    });
    appBarLayout = v.findViewById(R.id.app_bar);
    searchHeaderLayout = v.findViewById(R.id.layout_search_header);
    searchHeaderLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDetail();
      }
    });
    searchDetailHeaderLayout = v.findViewById(R.id.layout_search_detail_header);
    toolbarLayout = v.findViewById(R.id.toolbar_layout);

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The stack is cleared first, which also drops focus and removes the watcher. Clearing the
        // text afterwards therefore does not reach detailFragment, and then the rank view is
        // shown.
        clearSearchStack(true);
        searchEditText.setText("");
        showMainRank();
      }
    });
    // Focus is cleared before the listener is attached, so setup never opens the detail view.
    searchEditText.clearFocus();
    searchEditText.setOnFocusChangeListener(this);
    searchEditText.setOnEditorActionListener(this);

    // Both child fragments are created once and reused on every switch between them.
    mainRankFragment = new SearchMainRankFragment();
    mainRankFragment.setKeywordListener(resultListener);
    detailFragment = new SearchDetailFragment();
    detailFragment.setSearchListener(resultListener);

    showMainRank();
  }

  @Override
  public void refreshContent() {
    logSearchScreen();
  }

  //Search Edit Focus Change Listener
  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Losing focus leaves detail or results and goes back to the rank view. Gaining focus opens
    // detail.
    if (hasFocus == false) {
      clearSearchStack(true);
      showMainRank();
    }
    else {
      showDetail();
    }
  }

  //Fragment Hidden Listener
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      PriceFormatter.hideKeyboard(getContext(), searchEditText);
    }
  }

  private void showMainRank() {
    // Replaced without a back-stack entry, so the rank view is the bottom of the stack. Scroll
    // flags of 0 keep the toolbar from collapsing.
    fragmentManager.beginTransaction().replace(R.id.searchFragmentArea, mainRankFragment).commitAllowingStateLoss();
    setScrollFlags(0);
    searchHeaderLayout.setVisibility(View.VISIBLE);
    searchDetailHeaderLayout.setVisibility(View.GONE);
    deleteButton.setVisibility(View.GONE);

    logSearchScreen();
  }

  private void showDetail() {
    // When the box lacks focus and requestFocus succeeds, the method returns here: onFocusChange
    // then calls showDetail again with focus, and the transaction runs only in that second call.
    if (!searchEditText.hasFocus() && searchEditText.requestFocus()) return;
    fragmentManager.beginTransaction().replace(R.id.searchFragmentArea, detailFragment).addToBackStack("searchFragment").commitAllowingStateLoss();
    searchHeaderLayout.setVisibility(View.GONE);
    searchDetailHeaderLayout.setVisibility(View.VISIBLE);
    searchEditText.addTextChangedListener(searchTextWatcher);
    searchEditText.requestFocus();
    //키보드 표시
    ((InputMethodManager) hContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
  }


  //화면 전환 및 백키 이동 시 Statck 관리 함수
  private void clearSearchStack(boolean allClear) {
    // Nothing stacked means nothing to undo, so focus, watcher and keyboard are left as they are.
    if (fragmentManager == null) return;
    int stackSize = fragmentManager.getBackStackEntryCount();
    if (stackSize == 0) return;
    searchEditText.clearFocus();
    searchEditText.removeTextChangedListener(searchTextWatcher);
    PriceFormatter.hideKeyboard(getContext(), searchEditText);

    // allClear pops every entry, otherwise only one. Example: with 2 entries and allClear true,
    // popBackStack is called twice. Any IllegalStateException from a pop is ignored.
    int count = allClear ? stackSize : 1;
    for (int n = 0; n < count; n++) {
      try {
        fragmentManager.popBackStack();
      }
      catch (IllegalStateException ise) { }
    }
  }

  //검색 실행 이벤트 핸들러
  private void performSearch(String query) {
    clearSearchStack(true);
    searchHeaderLayout.setVisibility(View.GONE);
    searchDetailHeaderLayout.setVisibility(View.VISIBLE);
    searchEditText.addTextChangedListener(searchTextWatcher);
    SearchResultFragment fragment = SearchResultFragment.newInstance(query);
    fragment.setSearchActionListener(resultListener);
    // Results let the toolbar scroll away and collapse, unlike the pinned rank view.
    setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
    fragmentManager.beginTransaction().replace(R.id.searchFragmentArea, fragment).addToBackStack("searchFragment").commitAllowingStateLoss();
  }

  //백키 처리 핸들러
  @Override
  public boolean canGoBack() {
    // Returns false when nothing is stacked, so the caller handles back itself. Otherwise the
    // screen resets to the rank view and the back press is consumed.
    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) return false;
    clearSearchStack(true);
    searchEditText.setText("");
    showMainRank();
    return true;
  }

  //검색 입력창 키보드 검색 이벤트 핸들러
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the IME search action is handled. An empty query shows a prompt dialog and consumes the
    // action. A real query is searched and false is returned.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      PriceFormatter.hideKeyboard(getContext(), searchEditText);

      String query = searchEditText.getText().toString();
      if (TextUtils.isEmpty(query)) {
        DialogFactory.show(Objects.requireNonNull(getActivity()), -1, Gravity.NO_GRAVITY, "검색어를 입력해주세요", "확인", null, false, 0, true);
        return true;
      }
      performSearch(query);
      searchEditText.clearFocus();
    }
    return false;
  }

  //검색어 입력시 검색어 삭제 버튼
  private TextWatcher searchTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (s.length() > 0)
        deleteButton.setVisibility(View.VISIBLE);
      else
        deleteButton.setVisibility(View.GONE);

      // Every change is forwarded, including changes made while results are shown.
      detailFragment.onQueryChanged(String.valueOf(s));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  @Override
  public void onLayoutModeChanged(boolean isGridLayout) {
    ViewUtils.applyScale(getView());
  }

  private void logSearchScreen() {
    StringBuilder sb = new StringBuilder();
    // The screen name is always the same fixed string, whatever view is showing.
    sb.append("검색 > ").append("홈");
    GaTracker.sendScreenView(sb.toString());

    CNApplication.getScreenHistory().add(sb.toString());
    Logger.debug("ga log : " + sb.toString());
  }

  public void setScrollFlags(int flag) {
    if (toolbarLayout != null) {
      // The cast requires the toolbar layout to be a direct child of an AppBarLayout.
      AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
      params.setScrollFlags(flag);
      toolbarLayout.setLayoutParams(params);
    }
  }
}
