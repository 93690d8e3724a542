/*
 * Runs a screen that searches programs by one of three filters, genre, channel or weekday, and
 * shows the results as a paged four-column thumbnail grid. Picking a top tab shows that filter's
 * bar floating over the list and fetches programs, with a blank header view in the list sized to
 * the bar's height. Taps on filter items update the selected-item lists and restart the list from
 * page one, and scrolling to the bottom asks for the next page. The loading, endReached and two
 * request counters are shared by the scroll listener, tab callbacks, click handler and onResult.
 * Replies to requests made before a tab switch are counted and dropped.
 */
package net.cj.cjhv.gs.tving.view.pickclip;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.data.CNPickCategoryData;
import net.cj.cjhv.gs.tving.common.data.CNPickChannelslInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramData;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonViewHolder;
import net.cj.cjhv.gs.tving.view.pickclip.cache.PickClipTagCache;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemClickListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemSelectionListener;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipAdapter;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipItemListView;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipLayoutManager;
import net.cj.cjhv.gs.tving.view.pickclip.factory.PickClipListenerFactory;
import net.cj.cjhv.gs.tving.view.pickclip.helper.PickClipTracker;

/**
 * TV속의 프로그램 List
 * 
 */
public class CNPickClipProgramSearchActivity extends CNActivity implements 
	TabLayout.OnTabSelectedListener, ResultCallback<String>, ItemClickListener, ItemSelectionListener, ApiCallback {
	/** 페이지 탭 */
	private TabLayout tabLayout;
	/** 프로그램 리스트 Wrapper */
	private FrameLayout programListFrame;
	/** 프로그램 리스트 */
	private PickClipItemListView programList;
	/** 프로그램 Layout Manager */
	private PickClipLayoutManager programLayoutManager;
	/** 프로그램 Adapter */
	private PickClipAdapter programAdapter;
	
	/** 장르 Filter */
	private View genreBar;
	/** 장르 리스트 */
	private PickClipItemListView genreList;
	/** 장르 Adapter */
	private PickClipAdapter<CNPickCategoryData> genreAdapter;
	/** 장르 Layout Manager */
	private GridLayoutManager genreLayoutManager;
	
	/** 채널 Filter */
	private View channelBar;
	/** 채널 리스트 */
	private ViewPager channelPager;
	/** 채널 Adapter */
	private ChannelPagerAdapter channelPagerAdapter;
	
	/** 요일 Filter */
	private View dayBar;
	/** 요일 리스트 */
	private PickClipItemListView dayList;
	/** 요일 adapter */
	private PickClipAdapter<CNPickCategoryData> dayAdapter;
	/** 요일 layout manager */
	private LinearLayoutManager dayLayoutManager;
	
	/** 선택된 요일 */
	private ArrayList<CNPickCategoryData> selectedDays = new ArrayList<>();
	/** 선택된 장르 */
	private ArrayList<CNPickCategoryData> selectedGenres = new ArrayList<>();
	/** 선택된 채널 */
	private ArrayList<CNPickChannelslInfo> selectedChannels = new ArrayList<>();
	
	/** pagination 진행중 */
	private boolean loading = false;
	/** pagination 끝 */
	private boolean endReached = false;
	/** 응답 대기중인 프로그램 요청 수 */
	private int pendingProgramRequests = 0;
	/** 탭 전환 전에 보낸 요청이라 버릴 프로그램 응답 수 */
	private int staleProgramResponses = 0;
	
	/**
	 * Supplies the layout the base activity inflates; its views are looked up by id in initViews.
	 */
	@Override
	protected int getLayoutResId() {
		return R.layout.layout_pick_clip_genre_activity;
	}

	/**
	 * Left empty; all setup happens in initViews and initTabs, called from onCreate.
	 */
	@Override
	protected void onLayoutReady() {
		
	}

	/**
	 * Builds the three filter bars as detached views, to be added to programListFrame later by
	 * showCurrentTabBar. Every view used by the tab callbacks and onBindItem is created here, so
	 * this must run before any tab is added.
	 */
	@Override
	protected void initViews() {
		findView(R.id.backButtonArea).setOnClickListener(this);
		findView(R.id.backButton).setOnClickListener(this);
		
		// 메인 탭
		tabLayout = findView(R.id.pickClipBroadCastingPageTab);
		// Registered before initTabs adds tabs, so selecting the first tab reaches onTabSelected.
		tabLayout.addOnTabSelectedListener(this);
		
		// 장르 필터 View
		genreBar = inflateLayout(R.layout.pickclip_broadcasting_genre_sorting_bar, null);
		// The genre list is a three-column grid; the day list below is a single horizontal row
		// whose item widths GenreItemDecoration fixes.
		genreList = (PickClipItemListView) genreBar.findViewById(R.id.pickClipGenreList);
		genreLayoutManager = new GridLayoutManager(this, 3);
		genreList.setLayoutManager(genreLayoutManager);
		genreAdapter = new PickClipAdapter<>(this);
		genreAdapter.setEmptyView(null);
		// The casts pick the ItemSelectionListener and ItemClickListener roles of this activity,
		// which implements both.
		genreAdapter.setItemSelectionListener((ItemSelectionListener) this);
		genreAdapter.setItemClickListener((ItemClickListener) this);
		genreList.setAdapter(genreAdapter);
		
		// 채널 필터 View
		channelBar = inflateLayout(R.layout.pickclip_broadcasting_channel_sorting_bar, null);
		channelPager = (ViewPager) channelBar.findViewById(R.id.selectableChannelViewPager);
		channelPagerAdapter = new ChannelPagerAdapter();
		channelPager.setAdapter(channelPagerAdapter);
		TabLayout channelPageIndicator = (TabLayout) channelBar.findViewById(R.id.selectableChannelViewPageIndicator);
		channelPageIndicator.setupWithViewPager(channelPager);
		
		// 요일 필터 View
		dayBar = inflateLayout(R.layout.pickclip_broadcasting_days_sorting_bar, null);
		dayList = (PickClipItemListView) dayBar.findViewById(R.id.pickClipSelectableDayList);
		dayLayoutManager = new LinearLayoutManager(this);
		dayLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		dayList.setLayoutManager(dayLayoutManager);
		dayList.addItemDecoration(new GenreItemDecoration(this));
		dayAdapter = new PickClipAdapter<>(this);
		dayAdapter.setEmptyView(null);
		dayAdapter.setItemSelectionListener((ItemSelectionListener) this);
		dayAdapter.setItemClickListener((ItemClickListener) this);
		dayList.setAdapter(dayAdapter);
		
		// 프로그램 리스트
		programListFrame = findView(R.id.pickClipProgramListFrame);
		programList = findView(R.id.pickClipProgramList);
		programList.setHasFixedSize(true);
		// Paging trigger: when scrolling stops with the last adapter position fully visible, loads
		// the next page, but only if no request is running and the last reply was a full page.
		programList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					int lastPosition = programLayoutManager.findLastCompletelyVisibleItemPosition();
					// Compares indices, so getItemCount is reduced by one to get the last
					// position; e.g. 21 items give 20, matched when position 20 is fully visible.
					int itemCount = programLayoutManager.getItemCount() - 1;
					if (itemCount == lastPosition) {
						if (canLoadMore() && hasMoreItems()) {
							setLoading(true);
							requestPrograms();
						}
					}
				}
			}
		});
		// Four spans per row; the lookup below gives program items (type 1013) one span each, so
		// four per row, while headers, the footer and anything else take the full width.
		programLayoutManager = new PickClipLayoutManager(this, 4);
		programLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int viewType = programAdapter.getItemViewType(position);
				if (viewType == 1013) {
					return 1;
				} else {
					return 4;
				}
			}
		});
		programList.setLayoutManager(programLayoutManager);
		programList.addItemDecoration(new ProgramItemDecoration(this));
		programList.addItemDecoration(new ThumbnailItemDecoration(this));
		programAdapter = new PickClipAdapter<>(this);
		// Program taps on the thumbnail reach onClick through onBindItem; other selection and item
		// events go to the shared listener factory instance.
		programAdapter.setItemSelectionListener((ItemSelectionListener) PickClipListenerFactory.getInstance());
		programAdapter.setItemListeners(PickClipListenerFactory.getInstance(), this);
		
		// Footer View
		View footer = new View(this);
		// The footer is a 70dp grey spacer so the last grid row can scroll clear of the screen
		// bottom.
		int height = ViewUtil.getDimensionPixel(this, R.dimen.dp70);
		footer.setLayoutParams(new AbsListView.LayoutParams(-1, height));
		footer.setBackgroundColor(ViewUtil.getColor(this, R.color._f7f7f7));
		programAdapter.addFooterView(footer);
		
		programList.setAdapter(programAdapter);
	}
	
	/**
	 * Adds the three tabs only when none exist, so a second call does not duplicate them. Adding
	 * the first tab to an empty TabLayout selects it, which runs onTabSelected and loads the genre
	 * filter. The paging flags are reset afterward in either case.
	 */
	@Override
	protected void initTabs() {
		// 탭 초기화
		if (tabLayout.getTabCount() == 0) {
			// 장르
			TabLayout.Tab tab = tabLayout.newTab().setText("장르");
			tabLayout.addTab(tab);
			
			// 채널
			tab = tabLayout.newTab().setText("채널");
			tabLayout.addTab(tab);
			
			// 요일
			tab = tabLayout.newTab().setText("요일");
			tabLayout.addTab(tab);
		}
		
		loading = false;
		endReached = false;
	}
	
	/**
	 * initViews must run before initTabs, because adding the first tab calls back into
	 * onTabSelected, which uses the adapters and bars.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initViews();
		initTabs();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// For request code 1108, and only when the user is now logged in, the program list is
		// emptied and page one fetched again, and the tag cache is refreshed.
		if (requestCode == 1108) {
			if (LoginManager.isLoggedIn()) {
				if (programAdapter != null) {
					programAdapter.clearItems();
					programAdapter.notifyDataSetChanged();
					requestPrograms();
				}
				requestTags();
			}
		}
	}
	
	/**
	 * Inflates the same item layout for every view type requested; the type argument is not
	 * consulted.
	 */
	@Override
	public CommonViewHolder createViewHolder(final Context context, final ViewGroup viewGroup, final int type)
			throws Exception {
		CommonViewHolder commonViewHolder = null;
		
		View rootLayout = inflateLayout(R.layout.pickclip_genre_list_item, null);
		
		commonViewHolder = new CommonViewHolder(rootLayout);
		
		return commonViewHolder;
	}
	
	/**
	 * Binds filter items and program thumbnails. Genre (4001) and day (4003) items are grey when
	 * unselected and dark and underlined when selected; the item is stored as the view tag so
	 * onClick can read it back.
	 */
	@Override
	public <VH extends RecyclerView.ViewHolder, D extends ListItem> void onBindItem(final Context context, final VH holder,
			final int position, final D itemData) throws Exception {
		CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
		
		switch (itemData.getItemType()) {
		case 4001:
		case 4003:
			CNPickCategoryData category = (CNPickCategoryData) itemData;
			TextView selectableGenreText = (TextView) commonViewHolder.findView(R.id.selectableGenreText);
			SpannableString content = new SpannableString(category.getCategoryTitle());
			int color = ViewUtil.getColor(this, R.color._999999);
			if (isGenreSelected(category) || isDaySelected(category)) {
				color = ViewUtil.getColor(this, R.color._222222);
				content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			}
			content.setSpan(new ForegroundColorSpan(color), 0, content.length(), 0);
			selectableGenreText.setText(content);
			View selectableGenreItem = commonViewHolder.findView(R.id.selectableGenreItem);
			selectableGenreItem.setTag(category);
			// Click Listener
			selectableGenreItem.setOnClickListener(this);
			break;
			
		case 1013:
			ImageView programThumbnail = (ImageView) commonViewHolder.findView(R.id.pickClipProgramThumbNail);
			programThumbnail.setTag(itemData);
			// Click Listener
			programThumbnail.setOnClickListener(this);
			// The thumbnail is set to a fixed 147dp height here; ThumbnailItemDecoration may set a
			// scaled height again when offsets are computed.
			int thumbnailHeight = (int) getResources().getDimension(R.dimen.dp147);
			programThumbnail.setLayoutParams(new LinearLayout.LayoutParams(-1, thumbnailHeight));
			programThumbnail.requestLayout();
			break;
		}
	}
	
	/**
	 * Sets the tracking path from the tab index (0 genre, 1 channel, 2 day), then loads the filter
	 * data, mounts the bar as a floating header and fetches the first page. By this point
	 * onTabUnselected has cleared the previous tab's selections and list.
	 */
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		int tabIndex = tab.getPosition();
		StringBuilder builder = new StringBuilder();
		builder.append("/brand");
		builder.append("/find");
		switch (tabIndex) {
		case 0:
			builder.append("/genre/");
			break;
		case 1:
			builder.append("/channel/");
			break;
		case 2:
			builder.append("/dh/");
			break;
		default:
			break;
		}
		// For an index other than 0 to 2 the path stays "/brand/find" with no suffix.
		PickClipTracker.getInstance().setPagePath(builder);
		
		loadCurrentTab();
		showCurrentTabBar();
		
		requestPrograms();
	}
	
	/**
	 * Reselecting the current tab does nothing; the filters and list are kept.
	 */
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}
	
	/**
	 * Resets the screen for the next tab: every selection list is emptied, paging flags reset, and
	 * the list items and header views cleared. Every program request still awaiting a reply is
	 * marked stale so its reply is dropped in onResult.
	 */
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		selectedGenres.clear();
		selectedChannels.clear();
		selectedDays.clear();
		staleProgramResponses = pendingProgramRequests;
		loading = false;
		endReached = false;
		programAdapter.clearItems();
		programAdapter.clearHeaderViews();
		programAdapter.notifyDataSetChanged();
		
		if (tab != null) {
			// The bar must leave programListFrame because showCurrentTabBar adds it again when its
			// tab is next chosen, and Android refuses to add a view that still has a parent.
			View view = getTabView(tab.getPosition());
			if (view != null) {
				programListFrame.removeView(view);
			}
		}
	}
	
	/**
	 * Handles back, program thumbnail and filter-item taps; the view tag set at bind time decides
	 * what was tapped.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.backButton:
		case R.id.backButtonArea:
			if (UserUtils.isFinishable(this)) {
				finish();
			}
			break;

		// Opens the program screen with the program and a channel object built from the program's
		// channel fields; if the program has no program info the channel object is sent without
		// them. CLEAR_TOP with SINGLE_TOP reuses an existing instance of that screen in the task
		// instead of stacking a new one.
		case R.id.pickClipProgramThumbNail:
			Object object = v.getTag();
			if (object != null) {
				if (object instanceof CNPickProgramInfo) {
					CNPickProgramInfo program = (CNPickProgramInfo) object;
					CNPickProgramData programData = program.getProgram_info();
					CNPickChannelslInfo pickBroadChannel = new CNPickChannelslInfo();
					if (programData != null) {
						pickBroadChannel.setCh_image_url(programData.getChannelimg());
						pickBroadChannel.getPickBrandData().setPICK_BRAND_ID(programData.getChannelid());
						pickBroadChannel.getPickBrandData().setBRAND_NM(programData.getCorporator());
					}
					
					Intent intent = new Intent(this, CNPickClipProgramActivity.class);
					intent.putExtra("PROGRAM_INFO", program);
					intent.putExtra("BROADCASTING_STATION_INFO", pickBroadChannel);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
			}
			break;
			
		case R.id.selectableGenreItem:
		case R.id.selectableChannelItem:
			// Filter taps are ignored while a request is running, so the selection cannot change
			// between sending a request and its reply. After the toggle, the list is emptied, so
			// computePaging yields page one with 16 items for the new filter.
			if (canLoadMore()) {
				ListItem item = (ListItem) v.getTag();
				switch (item.getItemType()) {
				case 4001:
					toggleGenre((CNPickCategoryData) item);
					break;
					
				case 4002:
					CNPickChannelslInfo channel = (CNPickChannelslInfo) item;
					toggleChannel(v, channel);
					break;
					
				case 4003:
					toggleDay((CNPickCategoryData) item);
					break;
				}
				programAdapter.clearItems();
				programAdapter.notifyDataSetChanged();
				// 다시 목록 가져오기
				setEndReached(false);
				setLoading(true);
				requestPrograms();
			}
			break;

		}
	}
	
	/**
	 * BroadcastingChannel 선택 토글
	 */
	public void toggleChannel(View v, CNPickChannelslInfo channel) {
		// 채널 복수 선택을 지원하지 않음
		int position = selectedChannels.indexOf(channel);
		// Single selection: tapping the selected channel clears it; tapping another replaces it.
		// The pager refresh on replacement rebinds every page, because getItemPosition returns
		// POSITION_NONE, so the old channel loses its highlight.
		if (position > -1) {
			selectedChannels.remove(channel);
		} else {
			selectedChannels.clear();
			selectedChannels.add(channel);
			channelPagerAdapter.notifyDataSetChanged();
		}
		// UI Update
		if (v != null) {
			// Only the tapped view is updated directly; after a removal no pager refresh occurs
			// and this call shows the deselected state.
			v.setSelected(isChannelSelected(channel));
		}
		
		// 이벤트 트랙킹
		if (channel != null && channel.getPickBrandData() != null) {
			EventTracker.track("픽클 > 브랜드 > 상세프로그램 찾기 > 채널 > " + channel.getPickBrandData().getBRAND_NM());
			trackScreenView();
			CNApplication.getScreenHistory().add("픽클 > 브랜드 > 상세프로그램 찾기 > 채널 > " + channel.getPickBrandData().getBRAND_NM());
			Logger.debug("ga log : 픽클 > 브랜드 > 상세프로그램 찾기 > 채널 > " + channel.getPickBrandData().getBRAND_NM());
		}
	}
	
	/**
	 * Day Item을 선택/선택 해제
	 */
	public void toggleDay(CNPickCategoryData day) {
		// The "전체" item clears all choices; because the list is empty by the time isAllDaySelected
		// is checked, "전체" always ends up as the only selected day. A refresh of the whole day
		// adapter restyles every item.
		if ("SELECT_ALL_DAY_KEY".equalsIgnoreCase(day.getCategoryKey())) {
			// 전체
			selectedDays.clear();
			if (!isAllDaySelected()) {
				selectedDays.add(day);
			}
			dayAdapter.notifyDataSetChanged();
			
			// 이벤트 트랙킹
			EventTracker.track("픽클 > 브랜드 > 상세프로그램 찾기 > 요일 > 전체");
			trackScreenView();
			CNApplication.getScreenHistory().add("픽클 > 브랜드 > 상세프로그램 찾기 > 요일 > 전체");
			Logger.debug("ga log : 픽클 > 브랜드 > 상세프로그램 찾기 > 요일 > 전체");
		} else {
			// 전체 요일이 잠시 선택되어 있는 경우 우선 모두 해제.
			if (isAllDaySelected()) {
				selectedDays.clear();
				dayAdapter.notifyDataSetChanged();
			}
			
			// The adapter position lets toggleDayAt restyle just that day's view instead of
			// rebinding the list.
			int position = dayAdapter.indexOfItem(day);
			toggleDayAt(position, day);
			
			// 이벤트 트랙킹 : 요일
			if (day != null) {
				EventTracker.track("픽클 > 브랜드 > 상세프로그램 찾기 > 요일 > " + day.getCategoryTitle());
				trackScreenView();
				CNApplication.getScreenHistory().add("픽클 > 브랜드 > 상세프로그램 찾기 > 요일 > " + day.getCategoryTitle());
				Logger.debug("ga log : 픽클 > 브랜드 > 상세프로그램 찾기 > 요일 > " + day.getCategoryTitle());
			}
		}
	}
	
	/**
	 * daylist에서 i 번째 Item을 선택/선택 해제
	 * i : Day List에서의 Item Position
	 */
	public void toggleDayAt(int i, CNPickCategoryData day) {
		// A new day replaces any previous one, so at most one day stays selected; tapping the
		// selected day empties the list. If the count then equals the number of real days, the
		// selection collapses to "전체". With the nine built-in items that count is 8.
		int position = selectedDays.indexOf(day);
		if (position > -1) {
			selectedDays.remove(day);
		} else {
			selectedDays.clear();
			// 전체선택 항목의 스타일과 색상 복원
			dayAdapter.notifyDataSetChanged();
			selectedDays.add(day);
		}
		// 선택된 요일 개수가 전체 개수와 같다면 전체 선택한 것으로 간주하고 요일 list를 Reset
		if (selectedDays.size() == getSelectedDayCount()) {
			// "전체" is taken from adapter position 0, which loadCurrentTab fills with it.
			selectedDays.clear();
			CNPickCategoryData all = dayAdapter.getItem(0);
			selectedDays.add(all);
			dayAdapter.notifyDataSetChanged();
		} else {
			// findViewByPosition returns null for an off-screen item; that item then picks up its
			// style at its next bind.
			View view = dayLayoutManager.findViewByPosition(i);
			if (view != null) {
				TextView selectableGenreText = (TextView) view.findViewById(R.id.selectableGenreText);
				SpannableString content = new SpannableString(day.getCategoryTitle());
				int color = ViewUtil.getColor(this, R.color._999999);
				if (isDaySelected(day)) {
					color = ViewUtil.getColor(this, R.color._222222);
					content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
				}
				content.setSpan(new ForegroundColorSpan(color), 0, content.length(), 0);
				selectableGenreText.setText(content);
			}
		}
	}
	
	/**
	 * Genre Item을 선택/선택 해제
	 */
	public void toggleGenre(CNPickCategoryData genre) {
		// Works like toggleDay: "전체" becomes the sole selection, and a real genre first drops "전체"
		// and then toggles through toggleGenreAt.
		if ("SELECT_ALL_GENRE".equalsIgnoreCase(genre.getCategoryKey())) {
			selectedGenres.clear();
			if (!isAllGenreSelected()) {
				selectedGenres.add(genre);
			}
			genreAdapter.notifyDataSetChanged();
			
			// 이벤트 트랙킹 : 장르
			EventTracker.track("픽클 > 브랜드 > 상세프로그램 찾기 > 장르 > 전체");
			trackScreenView();
			CNApplication.getScreenHistory().add("픽클 > 브랜드 > 상세프로그램 찾기 > 장르 > 전체");
			Logger.debug("ga log : 픽클 > 브랜드 > 상세프로그램 찾기 > 장르 > 전체");
		} else {
			// 전체 장르가 잠시 선택되어 있는 경우 우선 모두 해제.
			if (isAllGenreSelected()) {
				selectedGenres.clear();
				genreAdapter.notifyDataSetChanged();
			}

			int position = genreAdapter.indexOfItem(genre);
			toggleGenreAt(position, genre);
			
			// 이벤트 트랙킹 : 장르
			if (genre != null) {
				EventTracker.track("픽클 > 브랜드 > 상세프로그램 찾기 > 장르 > " + genre.getCategoryTitle());
				trackScreenView();
				CNApplication.getScreenHistory().add("픽클 > 브랜드 > 상세프로그램 찾기 > 장르 > " + genre.getCategoryTitle());
				Logger.debug("ga log : 픽클 > 브랜드 > 상세프로그램 찾기 > 장르 > " + genre.getCategoryTitle());
			}
		}
	}
	
	/**
	 * Genre List에서 i 번째 Item을 선택/선택 해제
	 * i : Genre List에서의 Item Position
	 */
	public void toggleGenreAt(int i, CNPickCategoryData genre) {
		// A newly tapped genre replaces any previous one, and tapping the current one removes it.
		// When the remaining count equals the number of real genres, as with a single real genre
		// selected, the selection is reset to "전체" at adapter position 0, which parseGenres
		// inserts first.
		int position = selectedGenres.indexOf(genre);
		if (position > -1) {
			selectedGenres.remove(genre);
		} else {
			selectedGenres.clear();
			// 전체선택 항목의 스타일과 색상 복원
			genreAdapter.notifyDataSetChanged();
			selectedGenres.add(genre);
		}
		// 선택된 장르 개수가 전체 개수와 같다면 전체 선택한 것으로 간주하고 장르 list를 Reset
		if (selectedGenres.size() == getSelectedGenreCount()) {
			selectedGenres.clear();
			CNPickCategoryData all = genreAdapter.getItem(0);
			selectedGenres.add(all);
			genreAdapter.notifyDataSetChanged();
		} else {
			View view = genreLayoutManager.findViewByPosition(i);
			if (view != null) {
				TextView selectableGenreText = (TextView) view.findViewById(R.id.selectableGenreText);
				SpannableString content = new SpannableString(genre.getCategoryTitle());
				int color = ViewUtil.getColor(this, R.color._999999);
				if (isGenreSelected(genre)) {
					color = ViewUtil.getColor(this, R.color._222222);
					content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
				}
				content.setSpan(new ForegroundColorSpan(color), 0, content.length(), 0);
				selectableGenreText.setText(content);
			}
		}
	}
	
	/**
	 * Fills the bar for the selected tab on first visit and reuses it afterward. Genres and
	 * channels come from the server, with replies arriving in onResult; the nine day items are
	 * built locally. Reattaching each adapter makes its list rebind with the current selection
	 * styles.
	 */
	private void loadCurrentTab() {
		switch (tabLayout.getSelectedTabPosition()) {
		// 장르
		case 0:
			int genreItemCount = genreAdapter.getItemCountByType(4001);
			if (genreItemCount == 0) {
				requestGenres();
			} else {
				// 선택된 장르가 없으면 전체를 선택한 것으로 초기화
				if (TextUtils.isEmpty(getSelectedGenreKeys())) {
					// Reached only after genres have loaded, so position 0 holds the "전체" item
					// added by parseGenres.
					CNPickCategoryData all = genreAdapter.getItem(0);
					selectedGenres.add(0, all);
				}
				genreList.setAdapter(genreAdapter);
				genreAdapter.notifyDataSetChanged();
			}
			EventTracker.track("픽클 > 브랜드 > 상세프로그램 찾기 > 장르 > 전체");
			trackScreenView();
			CNApplication.getScreenHistory().add("픽클 > 브랜드 > 상세프로그램 찾기 > 장르 > 전체");
			Logger.debug("ga log : 픽클 > 브랜드 > 상세프로그램 찾기 > 장르 > 전체");
			break;
			
		// 채널
		case 1:
			int pagerItemCount = channelPagerAdapter.getCount();
			if (pagerItemCount == 0) {
				requestChannels();
			} else {
				channelPager.setAdapter(channelPagerAdapter);
				channelPagerAdapter.notifyDataSetChanged();
			}
			
			EventTracker.track("픽클 > 브랜드 > 상세프로그램 찾기 > 채널");
			trackScreenView();
			CNApplication.getScreenHistory().add("픽클 > 브랜드 > 상세프로그램 찾기 > 채널");
			Logger.debug("ga log : 픽클 > 브랜드 > 상세프로그램 찾기 > 채널");
			break;
			
		// 요일
		case 2:
			int dayItemCount = dayAdapter.getItemCountByType(4003);
			if (dayItemCount == 0) {
				// Day keys "0" to "7" are sent to the server as they stand; "전체" uses a key that
				// getSelectedDayKeys never sends.
				dayAdapter.addItem(createDayCategory("전체", "SELECT_ALL_DAY_KEY"));
				dayAdapter.addItem(createDayCategory("월", "0"));
				dayAdapter.addItem(createDayCategory("화", "1"));
				dayAdapter.addItem(createDayCategory("수", "2"));
				dayAdapter.addItem(createDayCategory("목", "3"));
				dayAdapter.addItem(createDayCategory("금", "4"));
				dayAdapter.addItem(createDayCategory("토", "5"));
				dayAdapter.addItem(createDayCategory("일", "6"));
				dayAdapter.addItem(createDayCategory("기타", "7"));
			}
			// 전체가 선택되어 있는 경우로 초기화
			if (TextUtils.isEmpty(getSelectedDayKeys())) {
				CNPickCategoryData all = dayAdapter.getItem(0);
				selectedDays.add(all);
			}
			dayList.setAdapter(dayAdapter);
			dayAdapter.notifyDataSetChanged();
			
			EventTracker.track("픽클 > 브랜드 > 상세프로그램 찾기 > 요일 > 전체");
			trackScreenView();
			CNApplication.getScreenHistory().add("픽클 > 브랜드 > 상세프로그램 찾기 > 요일 > 전체");
			Logger.debug("ga log : 픽클 > 브랜드 > 상세프로그램 찾기 > 요일 > 전체");
			break;
		}
	}
	
	/**
	 * The reply arrives in onResult under request code 129 and fills the channel pager.
	 */
	private void requestChannels() {
		ApiRequester request = new ApiRequester(this, this);
		request.requestPickBrand(129, 1, 100, null);
	}
	
	/**
	 * Genres are asked for with the "PROGRAM" flag; the reply arrives in onResult under request
	 * code 113.
	 */
	private void requestGenres() {
		int requestCode = 113;
		String flag = "PROGRAM";
		new ApiRequester(this, this).requestCategoryList(requestCode, flag);
	}

	/**
	 * Asks for the page after the ones already shown, filtered by the current genre, channel and
	 * day keys. An empty key string comes from "전체" or no selection. Example: with 16 items
	 * loaded, computePaging returns {1, 16}, so page 2 of size 16 is requested. The pending count
	 * rises here and falls when the 107 reply arrives.
	 */
	private void requestPrograms() {
		int[] cp = computePaging();
		int curPage = cp[0];
		int pageSize = cp[1];
		curPage += 1; // Zero Based Index to Page
		
		String genreKey = getSelectedGenreKeys();
		String channelId = getSelectedChannelIds();
		String day = getSelectedDayKeys();
		String program_id = null;
		
		ApiRequester request = new ApiRequester(this, this);
		pendingProgramRequests++;
		request.requestProgramList(107, curPage, pageSize, channelId, genreKey, day, program_id);
	}
	
	/**
	 * 태그 목록을 업데이트 한다.
	 */
	private void requestTags() {
		// The cache is emptied before the request, so it stays empty if the reply holds no tags.
		PickClipTagCache.getInstance().clear();
		
		// api 호출
		ApiRequester request = new ApiRequester(this, this);
		request.requestPickTags(121);
	}

	/**
	 * The single-argument callback is not used; every reply comes through onResult(int, String).
	 */
	@Override
	public void onResult(String tag) {

	}
	
	/**
	 * Dispatches server replies by the request code each request method used. Genre, channel and
	 * program replies pass to methods that post adapter changes to the UI thread.
	 */
	@Override
	public void onResult(int requestCode, String data) {
		
		switch (requestCode) {
		case 121: // 태그 목록
			
			ArrayList<CNPickTagInfo> tags = parseTags(data);
			
			// A null parse result counts as zero tags, and the cache is left untouched.
			int tagCount = (tags != null ? tags.size() : 0);
			// 태그 Cached.
			if (tagCount > 0) {
				PickClipTagCache.getInstance().setTags(tags);
			}
			
			break;

		// 현재 Tab이 장르일때 호출됨.
		case 113: // 장르
			ArrayList<CNPickCategoryData> genres = parseGenres(data);
			appendGenres(genres);
			break;

		// 현재 Tab이 채널일때 호출됨.
		case 129: // 채널
			ArrayList<CNPickChannelslInfo> channels = parseChannels(data);
			updateChannelPager(channels);
			break;

		// Program
		case 107: // 프로그램
			// Counting down first keeps pendingProgramRequests accurate even for replies that are
			// about to be dropped.
			if (pendingProgramRequests > 0) {
				pendingProgramRequests--;
			}
			// 이전 탭에서 보낸 요청의 응답은 버린다.
			if (staleProgramResponses > 0) {
				// Drops the next replies up to the stale count, whichever requests they answer,
				// leaving the list and loading flag to the current tab's request.
				staleProgramResponses--;
				break;
			}
			setLoading(false);
			// Program items are parsed with item type 1013, the type the span lookup, decorations
			// and onBindItem treat as a thumbnail.
			@SuppressWarnings("rawtypes")
			ArrayList<CNPickProgramInfo> items = parsePrograms(data);
			appendPrograms(items);
			break;
		}

	}
	
	/**
	 * 태그 parsing
	 */
	private ArrayList<CNPickTagInfo> parseTags(String data) {
		// Tags are parsed with item type 1022.
		return new CNJsonParser().parseTags(data, 1022);
	}
	
	/**
	 * 요일 하나 생성
	 */
	private CNPickCategoryData createDayCategory(String title, String key) {
		// Builds a day filter item of type 4003, the type onBindItem styles and the day decoration
		// sizes.
		CNPickCategoryData day = new CNPickCategoryData();
		day.setItemType(4003);
		day.setCategoryTitle(title);
		day.setCategoryKey(key);
		return day;
	}
	
	/**
	 * 프로그램 Parsing
	 */
	private ArrayList<CNPickProgramInfo> parsePrograms(String data) {
		return new CNJsonParser().parsePrograms(data, 1013);
	}
	
	/**
	 * 장르 Parsing
	 */
	private ArrayList<CNPickCategoryData> parseGenres(String data) {
		// Parses the genre list as type 4001 and inserts a "전체" item at position 0 of the parsed
		// list. When nothing is selected yet, that item is chosen. A null parse result skips both
		// steps and is returned as is.
		CNJsonParser api = new CNJsonParser();
		int itemType = 4001;
		ArrayList<CNPickCategoryData> items = api.parseCategoryList(data, itemType);
		if (items != null) {
			CNPickCategoryData item = new CNPickCategoryData();
			item.setCategoryTitle("전체");
			item.setCategoryKey("SELECT_ALL_GENRE");
			item.setItemType(4001);
			// 맨 앞에 "전체"를 추가하고, 선택된 장르가 없는 경우 "전체"를 선택.
			items.add(0, item);
			if (TextUtils.isEmpty(getSelectedGenreKeys())) {
				selectedGenres.add(item);
			}
		}
		return items;
	}
	
	/**
	 * 채널 Parsing
	 */
	private ArrayList<CNPickChannelslInfo> parseChannels(String data) {
		// Channel items get type 4002, which onClick uses to route taps to toggleChannel; 1013 is
		// passed as a further item type to the parser.
		CNJsonParser api = new CNJsonParser();
		int itemType = 4002;
		ArrayList<CNPickChannelslInfo> items = api.parseChannels(data, itemType, 1013);
		return items;
	}
	
	/**
	 * 현재 선택된 Tab의 Bar를 Floating Header로 보여준다. 
	 */
	private void showCurrentTabBar() {
		// Pins the current tab's bar to the top of the frame over the list. A blank header view of
		// the bar's measured height is put at the top of the list, under the current filter type,
		// so the first row is not hidden.
		View tabView = getCurrentTabView();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.TOP;
		tabView.setLayoutParams(params);
		programListFrame.addView(tabView);
		
		// Header View는 보이고 Floating 됨.
		// 따라서 리스트의 Header Area는 tabView의 높이만큼 빈 View로 Padding해준다.
		int height = ViewUtil.measureHeight(this, tabView);
		RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, height);
		View paddingView = new View(this);
		paddingView.setLayoutParams(layoutParams);
		programAdapter.setHeaderView(getCurrentItemType(), paddingView);
		programAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 채널 Pager Adapter의 채널 목록을 교체한다.
	 * @param channels : 채널들
	 */
	private void updateChannelPager(final ArrayList<CNPickChannelslInfo> channels) {
		// Does nothing for a null or empty channel list, leaving earlier pages in place.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (channels != null && channels.size() > 0) {
					if (channelPagerAdapter != null) {
						channelPagerAdapter.setChannels(channels);
						channelPagerAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}
	
	/**
	 * Adapter에 새로운 데이터 목록을 추가한다.
	 * @param genres : 장르
	 */
	private void appendGenres(final ArrayList<CNPickCategoryData> genres) {
		// The header spacer for genres was sized when the bar had no items yet; the one-shot
		// layout listener resizes the 4001 header view to the bar's height once the new items are
		// laid out, then removes itself.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (genres != null && genres.size() > 0) {
					if (genreAdapter != null) {
						// 장르 Bar의 높이가 정해지면 프로그램 리스트의 Header 높이를 맞춘다.
						genreBar.getViewTreeObserver().addOnGlobalLayoutListener(
								new ViewTreeObserver.OnGlobalLayoutListener() {
							@SuppressWarnings("deprecation")
							@Override
							public void onGlobalLayout() {
								int genreHeight = ViewUtil.measureHeight(CNPickClipProgramSearchActivity.this, genreBar);
								RecyclerView.LayoutParams genreParams = new RecyclerView.LayoutParams(-1, genreHeight);
								View genreSpacer = CNPickClipProgramSearchActivity.this.programAdapter.getHeaderView(4001);
								genreSpacer.setLayoutParams(genreParams);
								genreSpacer.requestLayout();
								
								ViewUtil.removeOnGlobalLayoutListener(genreBar, this);
							}
						});
						
						// Insertion is announced from the old item count, e.g. 0 with an empty
						// adapter, so only the new range is bound.
						int itemCount = genreAdapter.getItemCount() == 0 ? 0 : genreAdapter.getItemCount();
						genreAdapter.addItems(genres);
						genreAdapter.notifyItemRangeInserted(itemCount, genres.size());
					}
				}
			}
		});
	}
	
	/**
	 * 프로그램 Adapter에 새로운 데이터 목록을 추가한다.
	 * @param items : 프로그램 목록
	 */
	private <D extends ListItem> void appendPrograms(final ArrayList<D> items){
		// A reply with fewer than 16 items is taken as the last page, so hasMoreItems turns false
		// and scrolling stops asking for more. A null list adds nothing and leaves endReached as
		// it was.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (items != null) {
					if (programAdapter != null) {
						int itemCount = 0;
						int start = 0;
						start = programAdapter.getItemCount() == 0 ? 0 : programAdapter.getItemCount(); 
						itemCount = items.size();
						if (itemCount < 16) {
							setEndReached(true);
						}
						programAdapter.addItems(items);
						programAdapter.notifyItemRangeInserted(start, itemCount);
					}
				}
			}
		});
	}
	
	/**
	 * @param id : The view's resource id
	 * @param <V> : The view's type
	 * @return The view found or {@code null} if the specified id is invalid
	 */
	private <V extends View> V findView(int id) {
		// The unchecked cast lets callers assign the result to any View subtype without their own
		// cast.
		return (V) findViewById(id);
	}
	
	/**
	 * @param layoutId : The layout's resource id
	 * @param group : The parent view
	 * @param <V> : The root view's type
	 * @return Root View
	 */
	private <V extends View> V inflateLayout(int layoutId, ViewGroup group) {
		// Any inflation exception is printed and null is returned, so callers such as
		// instantiateItem check for null.
		V v = null;
		
		try {
			LayoutInflater inflater = LayoutInflater.from(this);
			v = (V) inflater.inflate(layoutId, group);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return v;
	}
	
	/**
	 * tabLayout.getSelectedTabPosition() 값에 따른 4001(장르), 4002(채널), 4003(요일) 값을 반환한다.
	 * @return
	 */
	public int getCurrentItemType() {
		// Gives the filter type of the selected tab, used as the header view key; any other
		// position gives 0.
		switch (tabLayout.getSelectedTabPosition()) {
		// 장르
		case 0:
			return 4001;
		// 채널
		case 1:
			return 4002;
		// 요일
		case 2:
			return 4003;
		}
		return 0;
	}
	
	/**
	 * 선택된 Tab에 해당하는 View를 반환한다.
	 * @return
	 */
	public View getCurrentTabView() {
		// Returns null when no tab is selected.
		switch (tabLayout.getSelectedTabPosition()) {
		// 장르
		case 0:
			return genreBar;
		// 채널
		case 1:
			return channelBar;
		// 요일
		case 2:
			return dayBar;
		}
		return null;
	}
	
	/**
	 * Index에 해당하는 Position의 View를 반환한다.
	 * @param index : Tab Index
	 * @return
	 */
	public View getTabView(int index) {
		// Same mapping as getCurrentTabView but for a given index, so onTabUnselected can find the
		// bar of the tab being left.
		switch (index) {
		// 장르
		case 0:
			return genreBar;
		// 채널
		case 1:
			return channelBar;
		// 요일
		case 2:
			return dayBar;
		}
		return null;
	}
	
	/**
	 * 프로그램 List의 현재 Paging 상태를 Computing 해 준다. 반환값은 2개의 int. 첫 번째 페이지 번호(zero based index), 두 번째 PageSize
	 * 1. 데이터가 하나도 없는 경우 첫 번째 페이지 번호는 0, Page Size 16
	 */
	public int[] computePaging() {
		// Chooses a page size that divides the loaded item count so the next page number is exact.
		// Example: 20 items give size 10 through findDivisor, page index 2, so requestPrograms
		// asks for page 3 of 10.
		int count = programAdapter.getItems() == null ? 0
				: programAdapter.getItems().size();
		int pageSize = findDivisor(count, 16);
		int curPage = count == 0 ? 0 : (count / pageSize);
		return new int[] { curPage, pageSize };
	}
	
	/**
	 * divisor부터 1씩 줄여가며 count를 나눈 나머지가 0인 수를 구한다.
	 * @param count : 나눠지는 수
	 * @param divisor : 나누는 수
	 * @return count를 나눴을 때 나머지가 0이 되는 divisor 이하의 가장 큰 수
	 */
	public int findDivisor(int count, int divisor) {
		// A count of 0 returns the starting divisor, giving size 16 for an empty list. The search
		// always ends by a divisor of 1, since every count divides by 1. Example: count 20 from 16
		// tries 16, 15 and so on down to 10, the first with remainder 0.
		int remainder = count == 0 ? 0 : count % divisor;
		if (remainder == 0) {
			return divisor;
		}
		return findDivisor(count, divisor - 1);
	}
	
	/**
	 * adapter의 Day 항목 개수("전체" 항목 제외)를 조회한다.
	 * @return
	 */
	public int getSelectedDayCount() {
		// Subtracts the "전체" item; an empty adapter gives 0 rather than -1.
		int count = dayAdapter.getItemCountByType(4003);
		return count == 0 ? 0 : count - 1;
	}
	
	/**
	 * adapter의 Genre 항목 개수("전체" 항목 제외)를 조회한다.
	 * @return
	 */
	public int getSelectedGenreCount() {
		// Subtracts the "전체" item that parseGenres inserts; an empty adapter gives 0.
		int count = genreAdapter.getItemCountByType(4001);
		return count == 0 ? 0 : count - 1;
	}
	
	/**
	 * 해당 아이템이 선택된 장르인지 여부를 판단한다.
	 * @param item : 조회 대상 아이템
	 * @return
	 */
	public boolean isGenreSelected(ListItem item) {
		// Matching uses the list's indexOf, so it follows the equals method of the item type.
		return item instanceof CNPickCategoryData && selectedGenres.indexOf(item) > -1;
	}
	
	/**
	 * 해당 아이템이 선택된 요일인지 여부를 판단한다.
	 * @param item : 조회 대상 아이템
	 * @return
	 */
	public boolean isDaySelected(ListItem item) {
		return item instanceof CNPickCategoryData && selectedDays.indexOf(item) > -1;
	}
	
	/**
	 * 해당 아이템이 선택되어 있는지 여부를 판단한다.
	 * @param item : 조회 대상 아이템
	 * @return
	 */
	public boolean isChannelSelected(ListItem item) {
		// Non-channel items always give false.
		return item instanceof CNPickChannelslInfo && selectedChannels.indexOf(item) > -1;
	}
	
	/**
	 * 장르 전체를 선택한 경우 true
	 * @return
	 */
	public boolean isAllGenreSelected() {
		// 0번째 항목을 가져옴
		CNPickCategoryData item = selectedGenres.size() == 0 ? null : selectedGenres.get(0);
		// Only the first entry is checked, which is where toggleGenre, loadCurrentTab and
		// parseGenres place "전체".
		return item != null && "SELECT_ALL_GENRE".equalsIgnoreCase(item.getCategoryKey());
	}
	
	/**
	 * 요일 전체를 선택한 경우 true
	 * @return
	 */
	public boolean isAllDaySelected() {
		// 0번째 항목을 가져옴
		CNPickCategoryData item = selectedDays.size() == 0 ? null : selectedDays.get(0);
		// Only the first entry is checked, which is where toggleDay and toggleDayAt put "전체".
		return item != null && "SELECT_ALL_DAY_KEY".equalsIgnoreCase(item.getCategoryKey());
	}
	
	/**
	 * Server로부터 데이터를 가져오고 있을 때 true
	 * @return
	 */
	public boolean isLoading() {
		// Set true before a program request by the scroll listener and filter clicks, and false
		// when a current program reply arrives or a tab is left.
		return loading;
	}

	/**
	 * Scroll에 의해 추가 데이터를 가져올 수 있는 경우 true, 즉 isLoading == false인 경우
	 * @return
	 */
	public boolean canLoadMore() {
		// The filter click handler uses this same check, so filters cannot change mid-request.
		return !isLoading();
	}

	/**
	 * 새로운 데이터를 가져오기 시작하거나 끝/에러처리를 했을때 호출한다.
	 * @param loading
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	/**
	 * @return 추가로 가져올 데이터가 있을 가능성이 있는 경우 true
	 */
	public boolean hasMoreItems() {
		// Cleared by filter taps, initTabs and tab switches; set by appendPrograms on a short
		// page.
		return !endReached;
	}

	/**
	 * 추가 가져올 데이터가 더 이상 없음.
	 * @param endReached
	 */
	public void setEndReached(boolean endReached) {
		this.endReached = endReached;
	}
	
	/**
	 * 선택된 Genre의 Key값을 ,로 연결한 문자열을 반환한다.
	 * @return
	 */
	public String getSelectedGenreKeys() {
		// 전체 장르 또는 선택된 장르가 없는 경우 ""
		StringBuilder builder = new StringBuilder();
		// Yields "" when nothing is selected or "전체" is first, which the request treats as no
		// genre filter; otherwise keys joined by commas, e.g. "A,B".
		if (selectedGenres.size() > 0) {
			if (!isAllGenreSelected()) {
				String delim = "";
				for (ListItem item : selectedGenres) {
					if (item instanceof CNPickCategoryData) {
						CNPickCategoryData genre = (CNPickCategoryData) item;
						builder.append(delim);
						builder.append(genre.getCategoryKey());
						delim = ",";
					}
				}
			}
		}
		return builder.toString();
	}
	
	/**
	 * 선택된 Channel의 Id값을 ,로 연결한 문자열을 반환한다.
	 * @return
	 */
	public String getSelectedChannelIds() {
		// 선택된 채널이 없는 경우 ""
		StringBuilder builder = new StringBuilder();
		// Channels whose id is empty add no id and do not set the separator.
		if (selectedChannels.size() > 0) {
			String delim = "";
			for (ListItem item : selectedChannels) {
				if (item instanceof CNPickChannelslInfo) {
					CNPickChannelslInfo channel = (CNPickChannelslInfo) item;
					builder.append(delim);
					String id = channel.getPickBrandData().getPICK_BRAND_ID();
					if (!TextUtils.isEmpty(id)) {
						builder.append(id);
						delim = ",";
					}
				}
			}
		}
		return builder.toString();
	}
	
	/**
	 * 선택된 Day의 Key값을 ,로 연결한 문자열을 반환한다.
	 * @return
	 */
	public String getSelectedDayKeys() {
		// 전체 요일 또는 선택된 요일이 없는 경우 ""
		StringBuilder builder = new StringBuilder();
		// Yields "" for "전체" or no selection; otherwise day keys joined by commas, e.g. "0,4".
		if (selectedDays.size() > 0) {
			if (!isAllDaySelected()) {
				String delim = "";
				for (ListItem item : selectedDays) {
					if (item instanceof CNPickCategoryData) {
						CNPickCategoryData day = (CNPickCategoryData) item;
						builder.append(delim);
						builder.append(day.getCategoryKey());
						delim = ",";
					}
				}
			}
		}
		return builder.toString();
	}
	
	// ------------------------------------
	// Top Channel Pager View Adapter
	// ------------------------------------
	private class ChannelPagerAdapter extends PagerAdapter {
		private ArrayList<CNPickChannelslInfo> channels = new ArrayList<>();

		public ChannelPagerAdapter() {
			
		}
		
		/**
		 * Rounds up: 20 channels give 20/16 = 1 full page plus 1 for the remaining 4, so 2 pages.
		 */
		@Override
		public int getCount() {
			int count = 0;
			count = channels == null ? 0 : channels.size();
			int pageCount = count / 16;
            pageCount += (count % 16) > 0 ? 1 : 0;
			return pageCount;
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * 한 개의 Pager Page에 채널이 16개 들어가므로 row_count = 4, column_count = 4로 설계 되었다.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page layout must hold four row layouts, each with four cells, to match the
			// indexing below.
			LinearLayout containerView = inflateLayout(R.layout.pickclip_channel_selectable_item_list, null);
			if (containerView != null) {
				// 한 뷰에 4행 4열씩 16개의 채널을 넣음.
				int start = position * 16;
				// The last page stops at the list end; e.g. page 1 of 20 channels covers indices
				// 16 to 19.
				int end = start + 16;
				if (end > channels.size()) {
					end = channels.size();
				}
				for (int i = start; i < end; i++) {
					CNPickChannelslInfo channel = channels.get(i);
					
					// row 구하기. (i % 16) / 4
					LinearLayout rowLayout = (LinearLayout) containerView.getChildAt((i % 16) / 4);
					
					// col 구하기. i % 16 - row * 4
					FrameLayout colLayout = (FrameLayout) rowLayout.getChildAt(i % 4);
					// Row is (i % 16) / 4 and column i % 4; index 17 lands in row 0, column 1.
					// Cells past the list end on a last page stay unbound.
					View channelView = colLayout.findViewById(R.id.selectableChannelItem);
					// 선택 여부 표시
					channelView.setSelected(isChannelSelected(channel));
					channelView.setTag(channel);
					channelView.setOnClickListener(CNPickClipProgramSearchActivity.this);
					
					String url = channel.getCh_image_url();
					// Channel image URLs ending in ".jpg" are requested as ".png".
					if (url.contains(".jpg")) {
						url = url.replace(".jpg", ".png");
					}
					ImageView channelImage = (ImageView) colLayout.findViewById(R.id.selectableChannelImage);
					ImageLoader.displayImage(url, channelImage, 0);
				}
				
				containerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				container.addView(containerView);
			}
			return containerView;
		}
		
		/**
		 * POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, the only way
		 * selection highlights get redrawn.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override
		public CharSequence getPageTitle(int i) {
			return null;
		}
		
		public void setChannels(ArrayList<CNPickChannelslInfo> channels) {
			this.channels = channels;
		}
	}
	
	/**
	 * 요일 Bar 의 Item View 너비를 처리한다.
	 */
	private class GenreItemDecoration extends RecyclerView.ItemDecoration {
		/**
		 * Screen width less 10dp scaled padding on each side, split evenly among the day items.
		 */
		private int availableWidth = 0;
		private int itemWidth = 0;
		
		public GenreItemDecoration(Context context) {
			// 화면 너비에서 좌우 10dp 여백을 뺀 너비
			availableWidth = DeviceUtil.getScreenWidth(context);
			int padding = ViewUtil.getScaledDimension(context, R.dimen.dp10, R.dimen.dp360);
			availableWidth = availableWidth - padding * 2;
		}
		
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			// Each day label gets an equal share; with nine items each takes one ninth of
			// availableWidth.
			int dayCount = dayAdapter.getItemCount();
			itemWidth = availableWidth / dayCount;
			
			int position = parent.getChildAdapterPosition(view);
			if (position > -1) {
				if (view instanceof ViewGroup) {
					if (dayAdapter.getItemViewType(position) == 4003) {
						View textView = ((ViewGroup) view).findViewById(R.id.selectableGenreText);
						textView.getLayoutParams().width = itemWidth;
						textView.requestLayout();
					}
				}
			}
		}
	}
	
	/**
	 * Program Item의 크기를 조정해 준다.
	 */
	private class ThumbnailItemDecoration extends RecyclerView.ItemDecoration {
		/**
		 * The scaled thumbnail height is applied only when it exceeds the unscaled 108dp minimum;
		 * otherwise the height from onBindItem stays.
		 */
		private int thumbnailMinHeight = 0;
		private int thumbnailHeight = 0;
		private int subscriptionTopMargin = 0;
		
		public ThumbnailItemDecoration(Context context) {
			thumbnailMinHeight = ViewUtil.getDimensionPixel(context, R.dimen.dp108);
			thumbnailHeight = ViewUtil.getScaledDimension(context, R.dimen.dp108, R.dimen.dp360);
			subscriptionTopMargin = ViewUtil.getScaledDimension(context, R.dimen.dp8, R.dimen.dp360);
		}
		
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			if (outRect == null) { return; }
			int position = parent.getChildAdapterPosition(view);
			if (position > -1) {
				if (view instanceof ViewGroup) {
					if (programAdapter.getItemViewType(position) == 1013) {
						View thumbnail = ((ViewGroup) view).findViewById(R.id.pickClipProgramThumbNail);
						if (thumbnail != null && thumbnailHeight > thumbnailMinHeight) {
							thumbnail.getLayoutParams().height = thumbnailHeight;
							thumbnail.requestLayout();
						}
						View subscription = ((ViewGroup) view).findViewById(R.id.pickClipProgramSubscription);
						if (subscription != null) {
							LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subscription.getLayoutParams();
							layoutParams.setMargins(0, subscriptionTopMargin, 0, 0);
							subscription.setLayoutParams(layoutParams);
							subscription.requestLayout();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Program Item View Padding을 처리한다.
	 */
	private class ProgramItemDecoration extends RecyclerView.ItemDecoration {
		/**
		 * The four grid columns get different left and right offsets: outer columns use sideMargin
		 * on the screen edge, inner columns use the small gaps.
		 */
		private int sideMargin, gapInner, gapOuter, topGap, bottomGap;
		public ProgramItemDecoration(Context context) {
			sideMargin = ViewUtil.getScaledDimension(context, R.dimen.dp15, R.dimen.dp360);
			gapInner = ViewUtil.getScaledDimension(context, R.dimen.dp4, R.dimen.dp360);
			gapOuter = ViewUtil.getScaledDimension(context, R.dimen.dp4, R.dimen.dp360);
			topGap = ViewUtil.getScaledDimension(context, R.dimen.dp9, R.dimen.dp360);
			bottomGap = ViewUtil.getScaledDimension(context, R.dimen.dp10, R.dimen.dp360);
		}
		
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			if (outRect == null) { return; }
			int position = parent.getChildAdapterPosition(view);
			if (position > -1) {
				if (programAdapter.getItemViewType(position) == 1013) {
					// Position 0 is the header view, so program items start at 1; (position - 1) %
					// 4 gives the column. Items in the first row, positions 1 to 4, get topGap
					// plus bottomGap above them; later rows, e.g. position 5, get topGap only.
					switch ((position - 1) % 4) { // headerView가 있음.
					case 0:
						outRect.left = sideMargin;
						outRect.right = 0;
						outRect.bottom = bottomGap;
						outRect.top = ((position - 1) / 4 == 0) ? topGap + bottomGap : topGap;
						break;
						
					case 1:
						outRect.left = 2 * gapInner;
						outRect.right = gapOuter;
						outRect.bottom = bottomGap;
						outRect.top = ((position - 1) / 4 == 0) ? topGap + bottomGap : topGap;
						break;
						
					case 2:
						outRect.left = gapInner;
						outRect.right = 2 * gapOuter;
						outRect.bottom = bottomGap;
						outRect.top = ((position - 1) / 4 == 0) ? topGap + bottomGap : topGap;
						break;
						
					case 3:
						outRect.left = 0;
						outRect.right = sideMargin;
						outRect.bottom = bottomGap;
						outRect.top = ((position - 1) / 4 == 0) ? topGap + bottomGap : topGap;
						break;
					}
				}
			}
		}
	}
}
