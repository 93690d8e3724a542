/*
 * A search panel that fills itself with an inflated layout and shows one of three keyword lists in
 * a single ListView: a realtime ranking fetched at construction, recently submitted words, or
 * suggestions fetched as the user types. SearchDataLoader answers each request through
 * wordCallback with a type and a url, and CNJsonParser's result reaches dataCallback, which uses
 * requestType to tell realtime results from search results. The mode field, recomputed by
 * updateMode, selects the list and the header layouts that updateVisibility shows. Submitted words
 * are added to a newest-first string joined by wordSeparator and passed to PrefUtil.b under
 * prefKey, and the hosting Context receives submit and close events.
 */
package net.cj.cjhv.gs.tving.view.commonview.search;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.data.SearchDataLoader;

public class CNSearchView extends LinearLayout implements View.OnClickListener{

	private final String prefKey = "pref_searched_word";
	/**
	 * Joins and splits savedWords. Each word is prefixed with it, so a stored value looks like
	 * ",//c,//a,//b" and splitting yields a leading empty piece.
	 */
	private final String wordSeparator = ",//";

	/**
	 * The three values of mode, chosen by updateMode.
	 */
	private final int modeRecent = 100;
	private final int modeRealtime = 200;
	private final int modeSearch = 300;

	/**
	 * Adapter for the shared keyword list. It renders whichever of the three word lists was last
	 * given to setKeywords.
	 */
	class KeywordAdapter extends BaseAdapter{

		class ViewHolder {
			public TextView text = null;
		}

		private ArrayList<String> keywords;

		private LayoutInflater inflater = null;
		private ViewHolder holder;

		public KeywordAdapter() {
			inflater = LayoutInflater.from(context);
		}

		/**
		 * The words are copied into the adapter's own list, so a later clear of the caller's list
		 * does not empty the view until the next call. A null argument leaves keywords null, which
		 * getCount reports as zero rows.
		 */
		public void setKeywords(ArrayList<String> words) {
			if (keywords == null) {
				keywords = new ArrayList<String>();
			} else {
				keywords.clear();
			}

			if (words == null) {
				keywords = null;
			} else {
				keywords.addAll(words);
			}
		}

		@Override
		public int getCount() {

			if (keywords == null) {
				return 0;
			} else {
				return keywords.size();
			}
		}

		@Override
		public Object getItem(int position) {

			if (keywords == null) {
				return null;
			} else {
				return keywords.get(position);
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.layout_search_word_item, null);
				holder.text = (TextView) convertView.findViewById(R.id.tv_search_word);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String content = keywords.get(position);

			// Realtime ranking entries are shown with their rank in front
			if (mode == modeRealtime) {
				// For example, the third entry "news" is shown as "3  news". itemClickListener
				// strips this prefix again.
				content = (position + 1) + "  " + content;
			}

			holder.text.setText(content);
			PriceFormatter.b(holder.text);

			ViewUtil.b(context, holder.text);

			return convertView;
		}
	}

	private Context context;
	private SearchDataLoader dataLoader;
	private CNJsonParser apiClient;

	private RelativeLayout realtimeLayout = null;
	private RelativeLayout recentLayout = null;
	private int requestType;
	private ListView keywordList = null;
	private View rootView;
	private KeywordAdapter keywordAdapter;
	private EditText keywordInput = null;
	private int mode;
	private String savedWords;
	private ArrayList<String> recentWords;
	private ArrayList<String> realtimeWords;
	private ArrayList<String> searchedWords;
	private TextView timeInfoView = null;
	private Button deleteButton = null;

	private boolean initialized = false;

	private OnSearchListener searchListener;

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// A non-empty input fetches suggestions on each change. An empty input restores the
			// recent list when saved words exist, otherwise the realtime list.
			String text = keywordInput.getText() != null ? keywordInput.getText().toString() : "";
			if (!TextUtils.isEmpty(text)) {
				if (deleteButton != null) {
					deleteButton.setVisibility(View.VISIBLE);
					deleteButton.setSelected(true);
				}

				// Results arrive asynchronously through wordCallback and dataCallback, so the list
				// changes only when that response is parsed.
				requestSearch();
				ViewUtil.c(recentLayout);
				ViewUtil.c(realtimeLayout);

			} else {
				if (deleteButton != null) {
					deleteButton.setVisibility(View.GONE);
					deleteButton.setSelected(false);
				}

				// mode must be recomputed before choosing the list, because it may still be
				// modeSearch from the last non-empty text.
				updateMode();
				if (mode == modeRecent) {
					keywordAdapter.setKeywords(recentWords);
				} else {
					keywordAdapter.setKeywords(realtimeWords);
				}

				keywordAdapter.notifyDataSetChanged();
				updateVisibility();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				String word = v.getText().toString();
				// An empty submission is consumed without saving or notifying.
				if (word == null || word.length() == 0) return true;

				// The word is saved before the listener is told, so recentWords already holds it
				// when the host reacts.
				addRecentWord(word);
				setKeyboardVisible(v, false);
				searchListener.onKeywordSubmit(word);
			}

			return false;
		}
	};

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {

			CharSequence text = ((TextView)(view.findViewById(R.id.tv_search_word))).getText();
			String content = "";
			if (text != null) {
				content = text.toString();
			}

			// Strip the rank prefix that the adapter adds to realtime entries
			if (mode == modeRealtime) {
				// Removes the "N  " prefix added in getView: for "3  news", indexOf(" ") is 1 and
				// substring(3) gives "news".
				content = content.substring(content.indexOf(" ") + 2);
			}

			addRecentWord(content);

			// Setting the text fires textWatcher, which starts a suggestion request for the chosen
			// word.
			keywordInput.setText(content);
			setKeyboardVisible(keywordInput, false);

			searchListener.onKeywordSubmit(content);
		}
	};

	ResultCallback<String> wordCallback = new ResultCallback<String>() {

		@Override
		public void onResult(final int type, String url) {

			if (url != null) {
				apiClient.a(type, url, new CNJsonParser.CNParserListener() {
					@Override
					public void onParsingComplete(Object result) {
						// requestType is recorded just before routing, so dataCallback treats this
						// result according to the type of the request it answers.
						requestType = type;
						dataCallback.onParsingComplete(result);
					}
				});
			}

		}
	};

	CNJsonParser.CNParserListener dataCallback = new CNJsonParser.CNParserListener() {

		@SuppressWarnings("unchecked")
		@Override
		public void onParsingComplete(Object result) {
			// Only a list result is used. requestType is set to the type of the request this
			// response belongs to just before it is routed.
			if (result != null && result instanceof ArrayList<?>) {

				// 1000 is the type that requestRealtime sends. The ranking is always stored, but
				// it reaches the adapter only while the realtime list is showing.
				if (requestType == 1000) {
					if (realtimeWords == null) {
						realtimeWords = new ArrayList<String>();
					} else {
						realtimeWords.clear();
					}

					realtimeWords.addAll((ArrayList<String>)result);
					if (mode == modeRealtime) {
						keywordAdapter.setKeywords(realtimeWords);
						keywordAdapter.notifyDataSetChanged();
					}
				} else if (requestType == 1001){
					updateMode();

					if (searchedWords == null) {
						searchedWords = new ArrayList<String>();
					} else {
						searchedWords.clear();
					}

					if (keywordInput != null && keywordInput.getText() != null &&
							!TextUtils.isEmpty(keywordInput.getText().toString())) {
						searchedWords.addAll((ArrayList<String>)result);
						keywordAdapter.setKeywords(searchedWords);
						keywordAdapter.notifyDataSetChanged();
					}
				}

				// The keyboard is raised once, on the first list response of either type.
				if (!initialized) {
					setKeyboardVisible(keywordInput, true);
					initialized = true;
				}
			}
		}
	};

	public CNSearchView(Context context) {
		super(context);
		init(context);
	}

	public CNSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CNSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Only a true argument changes anything. There is no path back to the default colours.
	 */
	public void settingSearchAreaBG(boolean toBlack){
		if(toBlack){
			//AREA BG
			View areaBG = rootView.findViewById(R.id.SEARCH_LL_EDIT_BG);
			areaBG.setBackgroundColor(0xff000000);
			//SearchText
			TextView targetText = (TextView)rootView.findViewById(R.id.SEARCH_ET_KEYWORD);
			if(targetText!= null){
				targetText.setTextColor(0xffffffff);
				targetText.setHintTextColor(0xff535353);
			}
			if(deleteButton!=null){
				deleteButton.setBackgroundResource(R.drawable.btn_search_word_delete_player);
			}
		}
	}

	public void settingInputWord(String word){
		keywordInput.setText(word);
		// Puts the cursor after the inserted text. Like any text change, this also triggers a
		// suggestion request.
		keywordInput.setSelection(keywordInput.length());
	}

	@Override
	public void onClick(View v) {
		// Any other id, including the two header layouts registered in initViews, does nothing.
		switch (v.getId()) {
		case R.id.SEARCH_BTN_DELETE_KEYWORD:
			keywordInput.setText("");
			break;
		case R.id.SEARCH_BTN_BACK_ACTIVITY:
			setKeyboardVisible(v, false);
			searchListener.onSearchClose();
			break;

		case R.id.SEARCH_LL_DEL_RECENTLY_WORDS:
			clearRecentWords();
			break;
		}

	}

	private void init(Context context) {
		this.context = context;
		// The Context must implement OnSearchListener. Otherwise this cast throws
		// ClassCastException during construction.
		searchListener = (OnSearchListener)this.context;
		dataLoader = new SearchDataLoader(this.context, wordCallback);
		apiClient = new CNJsonParser();

		initViews();
		// The realtime ranking is requested immediately, so it is ready when the input is empty
		// and no words are saved.
		requestRealtime();
	}

	private void initViews() {

		rootView = LayoutInflater.from(context).inflate(R.layout.layout_search_view, null);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		realtimeLayout = (RelativeLayout) rootView.findViewById(R.id.SEARCH_RL_REALTIME_INFO);
		recentLayout = (RelativeLayout) rootView.findViewById(R.id.SEARCH_RL_RECENTLY_INFO);

		realtimeLayout.setOnClickListener(this);
		recentLayout.setOnClickListener(this);

		ImageButton backBtn = (ImageButton) rootView.findViewById(R.id.SEARCH_BTN_BACK_ACTIVITY);
		deleteButton = (Button) rootView.findViewById(R.id.SEARCH_BTN_DELETE_KEYWORD);
		LinearLayout delWrapper = (LinearLayout) rootView.findViewById(R.id.ll_wrappger_del_button);
		keywordList = (ListView) rootView.findViewById(R.id.SEARCH_LIST_KEYWORD);
		keywordInput = (EditText) rootView.findViewById(R.id.SEARCH_ET_KEYWORD);

		keywordAdapter = new KeywordAdapter();
		keywordList.setAdapter(keywordAdapter);
		keywordList.setOnItemClickListener(itemClickListener);
		keywordList.setDivider(null);

		// savedWords must be loaded before updateMode, which decides between the recent and
		// realtime modes from it.
		savedWords = PrefUtil.a(prefKey);
		updateMode();

		if (mode == modeRecent) {
			// recentWords is filled here only in recent mode, so it stays null otherwise until a
			// word is submitted.
			gettingPrefData();
			keywordAdapter.setKeywords(recentWords);
			keywordAdapter.notifyDataSetChanged();
		}

		updateVisibility();

		backBtn.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		delWrapper.setOnClickListener(this);
		keywordInput.addTextChangedListener(textWatcher);
		keywordInput.setOnEditorActionListener(editorActionListener);

		rootView.findViewById(R.id.SEARCH_LL_DEL_RECENTLY_WORDS).setOnClickListener(this);

		addView(rootView);
	}

	/**
	 * Priority: non-empty input gives search mode. Otherwise, saved words that are more than a
	 * bare separator give recent mode. In all other cases the mode is realtime.
	 */
	private void updateMode() {

		mode = modeRealtime;

		if (keywordInput != null && keywordInput.getText() != null &&
				!TextUtils.isEmpty(keywordInput.getText().toString())) {
			mode = modeSearch;
		} else if (savedWords != null && savedWords.length() > 0 &&
				!wordSeparator.equals(savedWords)) {
			mode = modeRecent;
		}
	}

	private void gettingPrefData() {

		if (! TextUtils.isEmpty(savedWords)) {
			if (recentWords == null) {
				recentWords = new ArrayList<String>();
			} else {
				recentWords.clear();
			}

			// ",//" has no regex metacharacters, so split matches it literally. Empty pieces, such
			// as the leading one, are skipped.
			String[] datas = savedWords.split(wordSeparator);

			for (String data : datas) {
				if (!TextUtils.isEmpty(data)) {
					recentWords.add(data);
				}
			}
		}
	}

	private void addRecentWord(String word) {

		boolean isDuplicated = false;

		// Re-reads the saved string so the duplicate check compares against the current list.
		gettingPrefData();
		if (recentWords != null) {
			for (String recent : recentWords) {
				if (word.equals(recent)) {
					isDuplicated = true;
					break;
				}
			}
		}

		if (!isDuplicated) {
			// New words go to the front, so the string stays newest first: adding "c" to
			// ",//a,//b" gives ",//c,//a,//b".
			savedWords = wordSeparator + word + savedWords;
			// Drop the oldest saved word once the limit is reached
			if (recentWords != null && recentWords.size() >= 10) {
				int index = savedWords.lastIndexOf(wordSeparator);
				savedWords = savedWords.substring(0, index);
			}
			PrefUtil.b(prefKey, savedWords);

			// Rebuilds recentWords from the trimmed string.
			gettingPrefData();
		}

		// Forces recent mode even for a duplicate word, without calling updateMode.
		mode = modeRecent;
	}

	private void clearRecentWords() {

		if (recentWords != null) {
			recentWords.clear();
		}
		// savedWords is emptied before updateMode, so recent mode can no longer be chosen.
		savedWords = "";
		updateMode();

		keywordAdapter.setKeywords(realtimeWords);
		keywordAdapter.notifyDataSetChanged();
		updateVisibility();

		PrefUtil.b(prefKey, savedWords);
	}

	public void updateVisibility() {

		if (mode == modeRecent) {
			ViewUtil.c(realtimeLayout);
			ViewUtil.f(recentLayout);
		} else if (mode == modeRealtime) {
			ViewUtil.c(recentLayout);
			ViewUtil.f(realtimeLayout);

			// The time label is looked up lazily on the first realtime display and then reused.
			if (timeInfoView == null) {
				timeInfoView = (TextView) rootView.findViewById(R.id.SEARCH_TV_TIME_INFO);
			}

			timeInfoView.setText(DateFormatter.a());

		} else {
			ViewUtil.c(recentLayout);
			ViewUtil.c(realtimeLayout);
		}

	}

	private void setKeyboardVisible(View view, boolean show) {

		InputMethodManager imm;

		imm= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			view.requestFocus();
			imm.showSoftInput(view, 0);
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	private void requestRealtime() {
		dataLoader.a(1000, 10);
	}

	private void requestSearch() {
		String wd = keywordInput.getText() != null ? keywordInput.getText().toString() : "";
		// The last argument is "ALL" only when PrefUtil.a("ADULT_YN") equals "Y". Any other value
		// sends "CPTG0500".
		String restrict = PrefUtil.a("ADULT_YN").equals("Y") ? "ALL" :
			"CPTG0500";
		dataLoader.a(1001, wd, "100", "both", "ALL", "N",
				restrict);
	}

	/**
	 * Implemented by the Context that creates this view. onKeywordSubmit receives each word from
	 * the keyboard search action or a list tap, and onSearchClose is called from the back button.
	 */
	public static interface OnSearchListener{
		public void onKeywordSubmit(String word);
		public void onSearchClose();
	}
}
