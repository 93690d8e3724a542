/*
 * Shows saved style feeds handed over by a list screen, scrolls to a chosen feed, and loads more
 * pages as the user nears the end of the list. start leaves the feeds and target id in static
 * fields and the page number and history path in extras, and onCreate reads them once and then
 * clears the statics. loadNextPage fetches page pageNo and passes the parsed list to showFeeds,
 * which appends it and sets hasMore. The scroll listener clears hasMore before each fetch, so no
 * second fetch starts until a non-empty page sets it again.
 */
package net.cj.cjhv.gs.tving.view.scaleup.style;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.StyleFeedVo;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import util.LogUtils;
import net.cj.cjhv.gs.tving.view.scaleup.style.holder.StyleViewHolder;

public class StyleZzimActivity extends MyBaseActivity{
	/**
	 * Shared only between start and the next onCreate, which shows these feeds and then sets the
	 * field to null.
	 */
	private static List<StyleFeedVo> cachedFeeds = new ArrayList<>();
	private static String targetFeedId;
	private RecyclerView recyclerView;
	private StyleFeedAdapter adapter;
	private LinearLayoutManager layoutManager; //행 단위 계산 위함
	public SwipeRefreshLayout refreshLayout;
	private StyleFeedItemDecoration itemDecoration;
	private int pageNo = 0;
	/**
	 * Gate for scroll loading: it becomes true only after a non-empty page is shown, and it is
	 * cleared when a fetch starts, when a page comes back empty, or when the handed-over list is
	 * short.
	 */
	private boolean hasMore = false;
	private String historyPath = "";

	/**
	 * Opens the saved feeds from a list screen with the feeds it loaded, the feed to show first,
	 * the last page it loaded and its history path; the list screen hears back under 10012.
	 */
	public static void start(Fragment from, List<StyleFeedVo> feeds, String feedId, int pageNo, String historyPath) {
		// Copies the list, not its items, so later changes to the caller's list do not reach this
		// screen.
		cachedFeeds = new ArrayList<>(feeds);
		targetFeedId = feedId;
		Intent intent = new Intent(from.getContext(), StyleZzimActivity.class);
		intent.putExtra("pageNo", pageNo);
		intent.putExtra("historyPath", historyPath);
		from.startActivityForResult(intent, 10012);
	}

	//GA 로그
	private void sendGaLog(){
		// With no history path the screen name sent is an empty string; otherwise it is the path
		// followed by " > 전체보기".
		StringBuilder stringBuilder = new StringBuilder();
		if(!TextUtils.isEmpty(historyPath)){
			stringBuilder.append(historyPath);
			stringBuilder.append(" > 전체보기");
		}
		String gaLog = stringBuilder.toString();
		GaTracker.sendScreen(gaLog);
		CNApplication.getScreenHistory().add(gaLog);
		LogUtils.debug("ga log : " + gaLog);
	}
	//다음 피드 불러오는 함수
	private void loadNextPage(){
		// pageNo++ sends the current value and advances it at once, so page 3 is requested and
		// pageNo becomes 4 before any reply arrives.
		new CmsContentPresenter(this, new ResultCallback<String>() {
			@Override
			public void onResult(int code, String result) {
				CNJsonParser apiClient = new CNJsonParser();
				// Only a successful response is parsed; on failure hasMore stays false, so
				// scrolling fetches nothing more until a pull-to-refresh.
				if(apiClient.isSuccess(result)){
					apiClient.parseResultListAsync(result, StyleFeedVo.class, new CNJsonParser.ResultHandler() {
						@Override
						public void onResult(Object object) {
							showFeeds((List<StyleFeedVo>) object);
						}
					});
				}
				// Stops the refresh spinner after every response, success or not.
				refreshLayout.setRefreshing(false);
			}
		}).load(100, pageNo++, 15);
	}
	//피드 보여주는 함수
	private void showFeeds(List<StyleFeedVo> styleFeedVoList){
		if(styleFeedVoList == null || styleFeedVoList.isEmpty()){
			hasMore = false;
		}else{ //데이터가 있으면 다음으로
			hasMore = true;
			adapter.addItems(styleFeedVoList);
			adapter.notifyDataSetChanged();
			// The decoration was built around the adapter, so its offsets are recomputed for the
			// newly added rows.
			recyclerView.invalidateItemDecorations();
		}
	}
	//어댑터 업데이트 시 체크
	@Override
	protected void resetAdapter(boolean isTablet) {
		// Detaching and reattaching the same adapter makes the RecyclerView drop and rebind every
		// visible row.
		if(recyclerView != null && adapter != null){
			recyclerView.setAdapter(null);
			recyclerView.setAdapter(adapter);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//레이아웃 색 설정
		ViewUtils.setStatusBarColor(this, R.color.scaleup_bg_color);
		//리사이클러뷰 어댑터 설정
		recyclerView = (RecyclerView) findViewById(R.id.styleZzimRecyclerView);
		adapter = new StyleFeedAdapter(this);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		itemDecoration = new StyleFeedItemDecoration(adapter);
		recyclerView.addItemDecoration(itemDecoration);

		recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewAttachedToWindow(View view) {

			}

			@Override
			public void onChildViewDetachedFromWindow(View view) {
				// Only style feed rows are told that they left the screen. Other
				// holder types are ignored.
				RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
				if (childViewHolder instanceof StyleViewHolder) {
					((StyleViewHolder) childViewHolder).onDetached();
				}
			}
		});
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (dy > 0) {
					final int firstItem = layoutManager.findFirstVisibleItemPosition();
					final int totalItemCount = layoutManager.getItemCount();
					// Fires within six rows of the end: with 30 items and the first visible at
					// position 24, 30 <= 30 triggers a fetch.
					if (totalItemCount <= (firstItem + 6)) {
						if (hasMore == true) {
							// Cleared before the fetch so further scroll events do not start
							// duplicate requests.
							hasMore = false;
							loadNextPage();
						}
					}
				}
			}
		});
		//스와이프 리프래쉬
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh starts over from page 1 with a new, empty adapter; the decoration is
				// rebuilt because it holds the adapter it was built with.
				pageNo = 1;
				hasMore = true;
				adapter = null;
				adapter = new StyleFeedAdapter(StyleZzimActivity.this);
				recyclerView.setAdapter(adapter);
				recyclerView.removeItemDecoration(itemDecoration);
				itemDecoration = new StyleFeedItemDecoration(adapter);
				recyclerView.addItemDecoration(itemDecoration);
				loadNextPage();
			}
		});
		//이전 액티비티에서 넘어온 피드를 리스트에 넣기
		showFeeds(cachedFeeds);
		//15개 미만이면 있는게 없는거로
		if(cachedFeeds == null || cachedFeeds.size() < 15){
			// Fewer than 15 handed-over feeds means the list screen already reached the last page,
			// so 9 feeds leaves hasMore false.
			hasMore = false;
		}
		//이전 액티비티에서 넘어온 정보가 있다면 갱신
		Intent intent = getIntent();
		if(intent != null){
			if(getIntent().hasExtra("pageNo")){
				pageNo = intent.getIntExtra("pageNo", 0);
				// The extra is the last page the list screen loaded, so the next fetch asks for
				// the one after it; 2 becomes 3.
				pageNo++;
			}
			// historyPath has to be set here, before sendGaLog at the end of onCreate builds the
			// screen name from it.
			if(getIntent().hasExtra("historyPath")){
				historyPath = intent.getStringExtra("historyPath");
			}
		}
		if(pageNo == 0){
			// Fallback when no page number came in: a feed count of 31 gives 31 / 15 + 1 = 3.
			pageNo = adapter.getFeedCount()/15 + 1;
		}
		// With a target id, the list scrolls to the first feed whose style_feed_id matches and no
		// fetch starts here; without one, the next page is fetched at once.
		if(!TextUtils.isEmpty(targetFeedId)){//지정한 피드 위치로 이동
			for(int i = 0 ; i < adapter.getItemCount(); i++ ){
				if(adapter.getItem(i).style_feed_id.equals(targetFeedId)){
					recyclerView.scrollToPosition(i);
					break;
				}
			}
		}else{
			loadNextPage();
		}
		//저장한 피드, 타겟 피드 id 초기화
		cachedFeeds = null;
		// Both statics are cleared so that a later launch without start neither shows these feeds
		// again nor scrolls to this id.
		targetFeedId = null;
		//ga 로그 전송
		sendGaLog();
	}
	@Override
	protected String getTitleText() {
		return "찜한 스타일 모두보기";
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.scaleup_activity_style_zzim;
	}
}
