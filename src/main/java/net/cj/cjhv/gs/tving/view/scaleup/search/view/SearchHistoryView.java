/*
 * Shows the user's recent search keywords and lets them be searched again or deleted. The history
 * lives in app preferences as one string under a single key, with entries joined by ",//".
 * refreshHistory reads and splits that string and shows either the keyword list or an empty panel
 * holding a SearchEmptyView of recommendations. Deleting one entry or all entries asks for
 * OK/Cancel confirmation first; on confirmation the stored string is rewritten and refreshHistory
 * rebuilds the screen from preferences. Tapping a keyword saves it to a KeywordStore through a
 * KeywordConverter and hands it to the search action listener.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search.view;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.callback.DialogResultListener;

import converter.KeywordConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchEventViewModel;

import unnamed.AppPreference;

import search.SearchAction;
import search.SearchType;

import store.KeywordStore;

import util.StringHelper;

public class SearchHistoryView extends BaseSearchHistoryView implements BannerView {
    private LinearLayout searchHistoryLayout; // 검색 기록 레이아웃
    private TextView totalDeleteButton; // 전체삭제 버튼
    private RecyclerView historyList; // 검색 기록 리스트
    private SearchHistoryAdapter historyAdapter;
    private LinearLayout emptyHistoryLayout; // 검색 기록 없을 때 레이아웃
    private SearchEventViewModel eventViewModel;
    private SearchAction.Listener searchActionListener;

    /**
     * Because entries are split on the separator, a keyword that itself contains ",//" would come
     * back as separate entries.
     */
    private final String prefKey = "pref_searched_word"; // 검색 기록 저장에 쓰일 키값
    private final String separator = ",//"; // 저장된 검색어 사이 구분자

    private AppPreference prefs;
    Context context;

    KeywordStore keywordStore = new KeywordStore();
    /**
     * The same store and converter instances are passed to the adapter, which uses them when a
     * keyword is tapped.
     */
    KeywordConverter keywordConverter = new KeywordConverter();

    public SearchHistoryView(Context context) {
        this(context, null);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = CNApplication.getInstance().getPreference();
        this.context = context;
        initViews();
    }

    /**
     * 검색이력을 가져옵니다. 저장된 이력이 없으면 null 을 반환합니다.
     */
    private List<String> getSearchHistory() {
        // An empty stored string also makes the empty layout visible as a side effect. Empty
        // pieces are dropped, so "a,//,//b" yields [a, b]. The separator contains no regex
        // metacharacters, so split matches it literally.
        String keywords = prefs.getString(prefKey);
        if (TextUtils.isEmpty(keywords)) {
            emptyHistoryLayout.setVisibility(View.VISIBLE);
            return null;
        }

        List<String> list = new ArrayList<>();
        String[] keys = keywords.split(separator);
        for (String key: keys)
            {
                if (!TextUtils.isEmpty(key))
                {
                    list.add(key);
                }
            }

        return list;
    }

    @Override
    public void onPageSelected() {

    }

    /**
     * 저장된 검색이력을 모두 삭제합니다.
     */
    private void clearSearchHistory() {
        // History is cleared by storing an empty string, which getSearchHistory treats as no
        // history.
        prefs.putString(prefKey, "");
    }

    /**
     * 저장된 특정 검색이력을 삭제합니다.
     * @param keyword 삭제할 검색어 키워드
     */
    final void removeSearchHistory(String keyword) {
        // Only the first entry equal to the keyword is removed, so with duplicates one copy stays.
        // Breaking right after the removal stops the for-each loop before it reads the modified
        // list again.
        List<String> list = getSearchHistory();

        for (String key: list) {
            if (TextUtils.equals(key, keyword)) {
                list.remove(key);
                break;
            }
        }

        // The remaining entries are rejoined with no trailing separator; for example, removing b
        // from [a, b, c] stores "a,//c".
        StringBuilder stringBuilder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(list.get(i));
            if (i < size - 1) {
                stringBuilder.append(separator);
            }
        }

        prefs.putString(prefKey, stringBuilder.toString());
    }

    private void initViews() {
        View rootView = View.inflate(context, R.layout.scaleup_layout_search_history, this);

        searchHistoryLayout = (LinearLayout) rootView.findViewById(R.id.searchHistoryLayout);
        totalDeleteButton = (TextView) rootView.findViewById(R.id.totalDelete);
        historyList = (RecyclerView) rootView.findViewById(R.id.historyList);
        emptyHistoryLayout = (LinearLayout) rootView.findViewById(R.id.emptyHistoryLayout);

        // 뒤쪽 클릭 막기
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // 전체삭제 버튼 클릭
        totalDeleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so this view must be created with an Activity
                // context or the click fails with a ClassCastException.
                DialogFactory.show((Activity) context, -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, StringHelper.getString(context, R.string.searchhistory_msgboxtotaldelete),
                        StringHelper.getString(context, R.string.searchhistory_msgboxtotaldeleteleft),
                        StringHelper.getString(context, R.string.searchhistory_msgboxtotaldeleteright),
                        false, 0, true, new DialogResultListener() {
                            @Override
                            public void onDialogResult(int refValue, int result) {
                                // Only result 0 clears the history; any other result leaves it
                                // untouched. refreshHistory then finds the empty preference and
                                // switches to the empty panel.
                                if (result == 0) {
                                    clearSearchHistory();
                                    refreshHistory();
                                }
                            }
                        });
            }
        });

        historyAdapter = new SearchHistoryAdapter(keywordStore, keywordConverter);
        historyList.setAdapter(historyAdapter);
    }

    private void showEmptyView() {
        // The view model, message and listener are given to a SearchEmptyView only when it is
        // first created, so later setter calls do not reach one that already exists. The view
        // model is notified of an empty result on every call.
        searchHistoryLayout.setVisibility(View.GONE);
        emptyHistoryLayout.setVisibility(View.VISIBLE);

        // A SearchEmptyView already added to the layout is reused, so repeated refreshes on an
        // empty history keep a single one.
        SearchEmptyView emptyView = null;
        for (int i = 0; i < emptyHistoryLayout.getChildCount(); i++) {
            if (emptyHistoryLayout.getChildAt(i) instanceof SearchEmptyView) {
                emptyView = (SearchEmptyView) emptyHistoryLayout.getChildAt(i);
            }
        }
        if (emptyView == null) {
            emptyView = new SearchEmptyView(context);
            emptyView.setEventViewModel(eventViewModel);
            emptyView.setMessage(StringHelper.getString(context, R.string.searchhistory_emptyviewmgs));
            emptyView.setSearchActionListener(searchActionListener);
            emptyHistoryLayout.addView(emptyView);
        }

        if (eventViewModel != null) {
            eventViewModel.notifyEmptyResult();
        }
    }

    public List<String> getHistoryKeywords() {
        // Returns the adapter's own list rather than a copy, so later setItems calls change what
        // the caller holds.
        return historyAdapter.items;
    }

    /**
     * 최근 검색어 목록을 다시 읽어서 화면에 반영합니다.
     */
    public void refreshHistory() {
        List<String> list = getSearchHistory();

        if (list == null) {
            showEmptyView();
            return;
        }

        // The empty panel is hidden before the list is shown and filled, which undoes the
        // visibility change getSearchHistory may have made.
        emptyHistoryLayout.setVisibility(View.GONE);
        searchHistoryLayout.setVisibility(View.VISIBLE);
        historyAdapter.setItems(list);
    }

    @Override
    public void resetAdapter(boolean isMain) {
        if (historyList != null && historyAdapter != null) {
            // Clearing the adapter and setting the same one again makes the RecyclerView drop its
            // current row views and bind every row again.
            historyList.setAdapter(null);
            historyList.setAdapter(historyAdapter);
        }
    }

    public void setEventViewModel(SearchEventViewModel eventViewModel) {
        this.eventViewModel = eventViewModel;
    }

    public void setSearchActionListener(SearchAction.Listener searchActionListener) {
        this.searchActionListener = searchActionListener;
    }

    class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> items = Collections.synchronizedList(new ArrayList<String>());
        KeywordStore keywordStore;
        KeywordConverter keywordConverter;

        public SearchHistoryAdapter(KeywordStore keywordStore,KeywordConverter keywordConverter){
            this.keywordStore = keywordStore;
            this.keywordConverter =keywordConverter;
        }
        /**
         * Unlike the recommendation adapter, every stored entry is shown, with no cap on count.
         */
        public void setItems(List<String> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_search_history_list, parent, false);
            return new HistoryViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            final String keyword = items.get(position);
            if (keyword == null) {
                return;
            }

            if (holder instanceof HistoryViewHolder) {
                HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
                historyHolder.bindTitle(keyword);

                historyHolder.titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchActionListener != null) {
                            // The tapped keyword is saved only when a listener is set.
                            keywordStore.save(keywordConverter.convert(keyword));
                            // The keyword has just been saved through the converter; the row
                            // position is read when the click happens.
                            searchActionListener.onSearch(keyword, SearchType.Recent.KEYWORD, holder.getLayoutPosition());
                        }
                    }
                });

                historyHolder.deleteButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.show((Activity) context, -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, StringHelper.getString(context, R.string.searchhistory_msgboxitemdelete),StringHelper.getString(context, R.string.searchhistory_msgboxitemdeleteleft),
                                StringHelper.getString(context, R.string.searchhistory_msgboxitemdeleteright), false, 0, true, new DialogResultListener() {
                                    @Override
                                    public void onDialogResult(int refValue, int result) {
                                        if (result == 0) {
                                            // Removal matches by text, so the first stored entry
                                            // with this keyword is deleted. The whole list is then
                                            // reloaded from preferences rather than removing just
                                            // this row.
                                            removeSearchHistory(keyword);
                                            refreshHistory();
                                        }
                                    }
                                });
                    }
                });
            }
        }

        private class HistoryViewHolder extends RecyclerView.ViewHolder {
            private ImageView deleteButton; // 기록 삭제 버튼
            private TextView titleView; // 최근 검색어 제목

            public HistoryViewHolder(View itemView) {
                super(itemView);

                titleView = (TextView) itemView.findViewById(R.id.itemTitle);
                deleteButton = (ImageView) itemView.findViewById(R.id.itemDelete);
            }

            public void bindTitle(final String title) {
                titleView.setText(title);
                // The delete button is made visible on every bind, so each history row can be
                // deleted.
                deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
