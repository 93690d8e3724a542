/*
 * Shows one broadcasting station's pick-clip screen, with two tabs (a program grid and a clip
 * list) that share a single RecyclerView and adapter. The station arrives either as a serialized
 * extra or, when only a brand id is given, from a brand request; that reply builds the tabs and
 * the header. Selecting a tab swaps the adapter's items, either reusing the cached programs or
 * clips list or requesting the first page. Scrolling onto the last fully visible row requests the
 * next page. Each API reply reaches onResult and is parsed on a background thread, then handed to
 * the adapter on the UI thread. On finish, the loaded programs are written back into the station
 * and returned as the result.
 */
package net.cj.cjhv.gs.tving.view.pickclip;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.data.CNPickChannelslInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonViewHolder;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.pickclip.model.PickClipPlayList;
import net.cj.cjhv.gs.tving.view.pickclip.cache.PickClipTagCache;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemClickListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemSelectionListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipAdapter;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipItemListView;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipLayoutManager;
import net.cj.cjhv.gs.tving.view.pickclip.factory.PickClipListenerFactory;

/**
 * Serves as its own tab listener, API callback and item binder; each ApiRequester built here
 * receives this activity twice, so every reply comes back to onResult.
 */
public class CNPickClipStationActivity extends CNActivity implements TabLayout.OnTabSelectedListener, ResultCallback<String>, ItemClickListener, ApiCallback {
	// presenters and data sources
	protected ApiRequester presenter;
	/**
	 * Used only by fetchStations; the other fetch methods each create their own parser.
	 */
	protected CNJsonParser repository;

	private TabLayout tabLayout;
	private ImageView channelLogoImage;

	private PickClipItemListView itemListView;
	private PickClipLayoutManager layoutManager;
	private PickClipAdapter adapter;

	// data objects
	private CNPickChannelslInfo stationInfo;
	/**
	 * Set only by readRedirectExtra; a non-empty value makes both back paths open the main
	 * activity.
	 */
	private String redirectActivity = "";
	/**
	 * Holds every page loaded so far for each tab; computePaging derives the next page number from
	 * these sizes, so they must only grow through fetchPrograms and fetchClips.
	 */
	private ArrayList<CNPickProgramInfo> programs = new ArrayList<>();
	private ArrayList<CNPickClipInfo> clips = new ArrayList<>();
	/**
	 * Null when the intent has no genre extra; it is forwarded unchanged to program and clip
	 * requests and to the playlist screen.
	 */
	private String genreCodeList = null;
	/**
	 * Only onLastItemReached sets this, and only the program and clip replies clear it, so
	 * repeated idle scroll events during a request are ignored.
	 */
	private boolean loading = false;
	private boolean initialized = false;

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_pick_clip_broadcasting_station;
	}

	/* ======================================================================
	 *  Common Implementations
	 * ====================================================================== */

	@SuppressWarnings("unchecked")
	private <V extends View> V findViewOf(int viewId) {
		// The unchecked cast lets callers assign the result to any View subtype; a wrong type
		// fails with ClassCastException at the caller's assignment.
		return (V) findViewById(viewId);
	}

	@Override
	protected void onPostInit() {
	}

	@Override
	protected void initViews() {
		// header views
		findViewOf(R.id.backButtonArea).setOnClickListener(this);
		findViewOf(R.id.backButton).setOnClickListener(this);
		tabLayout = findViewOf(R.id.pickClipBroadCastingPageTab);
		// The listener is registered before any tab exists, so adding the first tab later (which
		// TabLayout selects automatically) triggers onTabSelected for position 0 and starts the
		// first program load.
		tabLayout.addOnTabSelectedListener(this);
		channelLogoImage = findViewOf(R.id.channelLogoImage);

		// list elements
		itemListView = findViewOf(R.id.pickClipBroadCastingPage);
		itemListView.setHasFixedSize(true);
		// When scrolling stops on the last row, the next page is requested; for example, with 9
		// rows the last index is 8, and the request is made only if row 8 is fully visible.
		itemListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// layoutManager is assigned further down in this method, but this callback
					// runs only after the user scrolls, when it is already set.
					int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
					int count = layoutManager.getItemCount();
					int lastItemPosition = count - 1;
					// 마지막 아이템 노출시 >> 더 가져오기
					if (lastItemPosition == lastVisibleItemPosition) {
						onLastItemReached(lastItemPosition);
					}
				}
			}
		});

		// set layout manager : 프로그램 아이템(1013)은 한 칸, 나머지는 전체 폭
		layoutManager = new PickClipLayoutManager(this, 3);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// adapter is assigned below; the lookup only runs during layout, after setAdapter.
				int res = adapter.getItemViewType(position) == 1013 ? 1 : 3;
				return res;
			}
		});
		itemListView.setLayoutManager(layoutManager);

		// set decorations
		itemListView.addItemDecoration(new GridItemDecoration(this));
		itemListView.addItemDecoration(new ProgramItemDecoration(this));

		// set adapters
		adapter = new PickClipAdapter(this);
		// The factory's shared instance is used both as the selection listener and as the item
		// listener, with this activity as the binder that supplies onBindItem.
		adapter.setItemSelectionListener((ItemSelectionListener) PickClipListenerFactory.getInstance());
		adapter.setItemListeners(PickClipListenerFactory.getInstance(), this);
		// A plain 70dp spacer with a light grey background is added as the adapter's header, above
		// the programs or clips.
		View header = new View(this);
		int px = ViewUtil.getDimensionPixel(this, R.dimen.dp70);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
			AbsListView.LayoutParams.MATCH_PARENT,
			px
		);
		header.setLayoutParams(lp);
		header.setBackgroundColor(ViewUtil.getColor(this, R.color._f7f7f7));
		adapter.addHeaderView(header);
		itemListView.setAdapter(adapter);
	}

	@Override
	protected void readIntent() {
		if (getIntent() != null) {
			// 전달된 stationInfo 있으면 사용, 없으면 brand id 로 request data fetch
			genreCodeList = getIntent().getStringExtra("SELECTED_GENRE_CODE_LIST");
			// This extra takes precedence: onCreate may have restored stationInfo from saved
			// state, but a station in the intent overwrites it here.
			Serializable ser = getIntent().getSerializableExtra("BROADCASTING_STATION_INFO");
			if (ser != null) {
				stationInfo = (CNPickChannelslInfo) ser;

				// 헤더 바 업데이트
				ImageLoader.loadImage(stationInfo.getCh_image_url(), channelLogoImage, 0);

				// 저장된 프로그램이 있으면 리스트 준비
				ArrayList<CNPickProgramInfo> storedList = stationInfo.getPickProgramInfos();
				int storedListCount = storedList != null ? storedList.size() : 0;
				if (storedListCount > 0 && programs == null) {
					programs = new ArrayList<>();
				}

				// 탭 업데이트
				if (tabLayout.getTabCount() == 0) {
					// 탭 ui 업데이트
					TabLayout.Tab programTab = tabLayout.newTab().setText("프로그램 보기");
					tabLayout.addTab(programTab);
					TabLayout.Tab cililpTab = tabLayout.newTab().setText("재생 목록");
					tabLayout.addTab(cililpTab);
				}
			} else {
				String brandId = getIntent().getStringExtra("EXTRA_PICK_BRAND_ID");
				if (!TextUtils.isEmpty(brandId)) {
					// With no station extra, the screen stays empty until the brand reply reaches
					// onResult, which calls updateStationHeader to build the tabs.
					getPresenter().requestPickBrand(135, 1, 8, brandId);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// init presenters and data sources
		presenter = new ApiRequester(this, this);
		repository = new CNJsonParser();

		// init view
		initViews();

		// get data from saved state if exists
		if (savedInstanceState != null) {
			stationInfo = (CNPickChannelslInfo) savedInstanceState.getSerializable(
				"BROADCASTING_STATION_INFO");
		}

		// read data from intent
		readIntent();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Replacing the intent lets readRedirectExtra, readIntent and updateStationHeader read
			// the new extras through getIntent.
			setIntent(intent);
			readRedirectExtra();
			readIntent();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// 1108: 로그인 후 복귀
		if (requestCode == 1108 && LoginManager.isLoggedIn()) {
			// 여기서 모든 pick clip 데이터를 refresh 해 준다: 1. pick-tag, 2. 프로그램리스트, 3. 클립리스트
			programs.clear();
			clips.clear();
			if (adapter != null) {
				adapter.clearItems();
				if (tabLayout.getSelectedTabPosition() == 0) {
					loadProgramPage();
				} else {
					loadClipPage();
				}
				// Shows the emptied list at once; the reloaded items arrive later through
				// appendItems.
				adapter.notifyDataSetChanged();
			}

			// 태그 데이터 다시 로딩
			refreshPickData();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the station is saved; programs and clips are not, so a recreated screen requests
		// its pages again.
		outState.putSerializable("BROADCASTING_STATION_INFO", stationInfo);
	}

	@Override
	public void finish() {
		if (stationInfo != null) {
			// The result always uses RESULT_CANCELED and carries the station with the programs
			// loaded here, which readIntent can find as stored programs when that station is
			// passed back in.
			stationInfo.setPickProgramInfos(programs);
		}
		Intent intent = new Intent();
		intent.putExtra("BROADCASTING_STATION_INFO", stationInfo);
		setResult(RESULT_CANCELED, intent);
		super.finish();
	}

	@Override
	public <VH extends RecyclerView.ViewHolder, D extends ListItem> void onBindItem(Context context, VH h, int position, D d) throws Exception {
		if (h instanceof CommonViewHolder) {
			CommonViewHolder commonHolder = (CommonViewHolder) h;
			switch (d.getItemType()) {
				case 1013: {
					// tag: item
					ImageView thumbNail = (ImageView) commonHolder.findView(R.id.pickClipProgramThumbNail);
					thumbNail.setTag(d);
					thumbNail.setOnClickListener(this);
					// update ratio
					int targetHeight = (int) getResources().getDimension(R.dimen.dp147);
					thumbNail.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						targetHeight
					));
					thumbNail.requestLayout();
				}
				break;
				case 1014: {
					// tag: the clip's index in clips (the adapter position also counts the header)
					View clipLayout = commonHolder.findView(R.id.pickClipLayout);
					// indexOf matches by equals and returns the first match, so the tag follows
					// the same order as the playlist that onClick builds from clips.
					clipLayout.setTag(clips.indexOf(d));
					clipLayout.setOnClickListener(this);
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.backButtonArea:
			case R.id.backButton:
				// 화면 quit 처리
				if (UserUtils.isFinishable(this)) {
					// Opens the main activity unless there is no redirect and more than one
					// activity is open. For example, a normal entry with three activities just
					// finishes, while any redirect value always goes to main first.
					boolean isFinish = TextUtils.isEmpty(redirectActivity) && ((CNApplication) getApplication()).getActivityCount() > 1 ? false : true;
					if (isFinish) {
						// 메인액티비티 강제 시작 수행
						goToMain();
					}
					// Runs whether or not main was started, but only when UserUtils allows this
					// screen to finish.
					finish();
				}
				break;
			case R.id.pickClipProgramThumbNail: {
				// 프로그램 보기 화면 이동
				Object tag = v.getTag();
				// instanceof already rejects null, so any tag that is not a program item is
				// ignored.
				if (tag != null && tag instanceof CNPickProgramInfo) {
					CNPickProgramInfo programInfo = (CNPickProgramInfo)tag;
					Intent intent = new Intent(this, CNPickClipProgramActivity.class);
					intent.putExtra("PROGRAM_INFO", programInfo);
					intent.putExtra("BROADCASTING_STATION_INFO", stationInfo);
					// With these flags, an existing program screen in the task is reused and
					// everything above it is cleared, instead of stacking a new copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
				break;
			}
			case R.id.pickClipLayout: {
				// 선택한 클립부터 재생목록 화면 이동
				PickClipPlayList<CNPickClipInfo> playList = new PickClipPlayList<>();
				playList.setItems(clips);
				StringBuilder sb = new StringBuilder();
				String brandName = getBrandName();
				if (!TextUtils.isEmpty(brandName)) {
					sb.append(brandName);
				}
				playList.setTitle(sb.toString());
				playList.setItemType(1011);
				// The tag is the clip's index in clips, set in onBindItem.
				int startPosition = (Integer) v.getTag();
				Intent intent = new Intent(this, CNPickClipPlayListActivity.class);
				intent.putExtra("SELECTED_GENRE_CODE_LIST", genreCodeList);
				intent.putExtra("PLAY_ITEM_LIST", playList);
				intent.putExtra("PLAY_ITEM_LIST_START_POSITION", startPosition);
				intent.putExtra("CHANNEL_ID", getBrandId());
				this.startActivity(intent);
				break;
			}
		}
	}

	/* ======================================================================
	 *  TabLayout Callback Implementations
	 * ====================================================================== */

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Each selection clears the adapter. It then shows a clone of the cached list, so the
		// adapter never holds the cache itself, or requests the first page when that list is
		// empty.
		if (adapter != null) {
			adapter.clearItems();
			if (tab.getPosition() == 0) {
				// 프로그램 리스트 보여줌
				if (programs.size() == 0) {
					loadProgramPage();
				} else {
					adapter.setItems((ArrayList<ListItem>) programs.clone());
				}

				// Screen tracking and screen history are recorded only when the station has brand
				// data, since the path includes the brand name.
				if (stationInfo != null && stationInfo.getPickBrandData() != null) {
					EventTracker.trackScreen("픽클 > 브랜드 > " + stationInfo.getPickBrandData().getBRAND_NM() + " > 프로그램 보기");
					trackScreenView();
					CNApplication.getScreenHistory().add("픽클 > 브랜드 > " + stationInfo.getPickBrandData().getBRAND_NM() + " > 프로그램 보기");
					Logger.log("ga log : 픽클 > 브랜드 > " + stationInfo.getPickBrandData().getBRAND_NM() + " > 프로그램 보기");
				}

			} else {
				// 클립 리스트 보여줌
				if (clips.size() == 0) {
					loadClipPage();
				} else {
					adapter.setItems((ArrayList<ListItem>) clips.clone());
				}

				if (stationInfo != null && stationInfo.getPickBrandData() != null) {
					EventTracker.trackScreen("픽클 > 브랜드 > " + stationInfo.getPickBrandData().getBRAND_NM() + " > 재생 목록");
					trackScreenView();
					CNApplication.getScreenHistory().add("픽클 > 브랜드 > " + stationInfo.getPickBrandData().getBRAND_NM() + " > 재생 목록");
					Logger.log("ga log : 픽클 > 브랜드 > " + stationInfo.getPickBrandData().getBRAND_NM() + " > 재생 목록");
				}
			}
			// When a load was started, this shows only the header until the reply is appended.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}

	/* ======================================================================
	 *  Page Constructors
	 * ====================================================================== */

	private void onLastItemReached(int pos) {
		Logger.log(">> onLastPositionReached ");
		// The flag is set before the request so that further idle events are ignored until the
		// program or clip reply clears it.
		if (canLoadMore()) {
			setLoading(true);
			if (tabLayout.getSelectedTabPosition() == 0) {
				loadProgramPage();
			} else {
				loadClipPage();
			}
		}
	}

	/* ======================================================================
	 *  Api Outgoing
	 * ====================================================================== */

	@Override
	public void onResult(String result) {
	}

	@Override
	public void onResult(int apiId, String apiResult) {
		// Parsing runs on a fresh single-thread executor for each reply; shutdown still lets the
		// submitted task finish, then frees the thread.
		Runnable task = new Runnable() {
			@Override
			public void run() {
				switch (apiId) {
					case 135:
						// 브랜드 정보
						ArrayList<CNPickChannelslInfo> channelslInfo = fetchStations(apiResult);
						// Replaces any current station with the first parsed one.
						stationInfo = channelslInfo.get(0);
						if (stationInfo != null) {
							updateStationHeader();
						}
						break;
					case 124:
						// 프로그램 리스트
						setLoading(false);
						if (tabLayout.getSelectedTabPosition() == 0) {
							appendItems(fetchPrograms(apiResult));
						}
						break;
					case 125:
						// 클립 리스트
						setLoading(false);
						if (tabLayout.getSelectedTabPosition() == 1) {
							appendItems(fetchClips(apiResult));
						}
						break;
					case 121:
						// 태그 리스트
						ArrayList<CNPickTagInfo> tags = fetchTags(apiResult);
						// An empty or null tag list leaves the cache as refreshPickData cleared
						// it.
						int tagSize = tags != null ? tags.size() : 0;
						if (tagSize > 0) {
							PickClipTagCache.getInstance().setTags(tags);
						}
						break;
				}
			}
		};
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(task);
		executor.shutdown();
	}

	private void updateStationHeader() {
		// Posted to the UI thread because it is called from the executor thread in onResult.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 탭 업데이트
				if (tabLayout.getTabCount() == 0) {
					// 탭 ui 업데이트
					TabLayout.Tab programTab = tabLayout.newTab().setText("프로그램 보기");
					tabLayout.addTab(programTab);
					TabLayout.Tab cililpTab = tabLayout.newTab().setText("재생 목록");
					tabLayout.addTab(cililpTab);
				}

				// 특정 탭 하이라이트: intent 로 전달된 탭
				String tab = getIntent().getStringExtra("EXTRA_PICK_BRAND_TAB");
				if (!TextUtils.isEmpty(tab)) {
					// Selecting tab 0 when it is already selected counts as a reselection, which
					// does nothing, so no second program load starts. Any other non-empty value
					// selects the clip tab and loads clips.
					if (tab.equalsIgnoreCase("program")) {
						tabLayout.getTabAt(0).select();
					} else {
						// program 이 아닌 경우 clip 으로 가정함.
						tabLayout.getTabAt(1).select();
					}
				}

				// 헤더 바 업데이트
				ImageLoader.loadImage(stationInfo.getCh_image_url(), channelLogoImage, 0);
			}
		});
	}

	/* ======================================================================
	 *  Api Incoming
	 * ====================================================================== */

	private ArrayList<CNPickChannelslInfo> fetchStations(String apiResult) {
		return getRepository().parseChannels(apiResult, 1011, 1013);
	}

	private ArrayList<CNPickTagInfo> fetchTags(String apiResult) {
		CNJsonParser repository = new CNJsonParser();
		return repository.parseTags(apiResult, 1022);
	}

	@SuppressWarnings("unchecked")
	private ArrayList<CNPickProgramInfo> fetchPrograms(String apiResult) {
		CNJsonParser repository = new CNJsonParser();
		// A non-empty page is appended to programs. A null or empty page is returned as is, and
		// appendItems ignores null.
		ArrayList<CNPickProgramInfo> pickList = repository.parsePrograms(apiResult, 1013);
		if (pickList != null && pickList.size() > 0) {
			programs.addAll(pickList);
		}
		return pickList;
	}

	@SuppressWarnings("unchecked")
	private ArrayList<CNPickClipInfo> fetchClips(String apiResult) {
		CNJsonParser repository = new CNJsonParser();
		// Same pattern as fetchPrograms, appending to clips.
		ArrayList<CNPickClipInfo> videoList = repository.parseClipList(apiResult, 1014);
		if (videoList != null && videoList.size() > 0) {
			clips.addAll(videoList);
		}
		return videoList;
	}

	@SuppressWarnings("unchecked")
	private <D extends ListItem> void appendItems(final ArrayList<D> items) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adapter != null && items != null) {

					// 적재 후 레이아웃 완료시에 갯수를 알수 있으므로, 이때 리스너를 물려서 빈 화면 여부를 검사함.
					// 적재 화면 레이아웃 및 크기가 변화되어 event 가 1~2회 발동될수 있음.
					itemListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// -1002: 빈 아이템
							if (adapter.getItemViewType(0) == -1002) {
								adapter.setEmptyMessage(R.string.noData_Completely);
								adapter.notifyDataSetChanged();
							}
							ViewUtil.removeOnGlobalLayoutListener(itemListView, this);
						}
					});

					// New rows are inserted after the current ones. For example, with 9 rows and 8
					// new items, rows 9 to 16 are announced.
					int position = adapter.getItemCount() == 0 ? 0 : adapter.getItemCount();
					adapter.addItems(items);
					adapter.notifyItemRangeInserted(position, items.size());
				}
			}
		});
	}

	/* ======================================================================
	 *  Data Fetching implements
	 * ====================================================================== */

	/**
	 * Get presenter instance
	 */
	public ApiRequester getPresenter() {
		return presenter;
	}

	private void loadProgramPage() {
		// Requires stationInfo with brand data; both loaders are only reached after readIntent or
		// the brand reply has set it.
		String brandId = stationInfo.getPickBrandData().getPICK_BRAND_ID();
		int[] pagingTable = computePaging();

		// request
		int pageNo = pagingTable[0] + 1;          // increment page no
		int perCount = pagingTable[1];
		new ApiRequester(this, this).requestPickPrograms(
			124,
			pageNo, perCount, brandId, genreCodeList
		);
	}

	private void loadClipPage() {
		String brandId = stationInfo.getPickBrandData().getPICK_BRAND_ID();
		int[] pagingTable = computePaging();

		// request
		int pageNo = pagingTable[0] + 1;          // increment page no
		int perCount = pagingTable[1];
		new ApiRequester(this, this).requestPickClips(
            125,
			pageNo, perCount, "new",
            brandId, genreCodeList);
	}

	private void refreshPickData() {
		// 태그 데이터 갱신: 캐시를 비우고 다시 요청함.
		PickClipTagCache.getInstance().clear();
		new ApiRequester(this, this).requestPickTags(121);
	}

	/**
	 * 갯수를 리턴하는 것이 아니라 페이지 정보가 리턴됨: [ pageNo, count ]
	 */
	public int[] computePaging() {
		int pageNo = 0;
		int perCount = 0;
		if (tabLayout.getSelectedTabPosition() == 0) {
			// 프로그램 리스트
			int itemCount = programs == null ? 0 : programs.size();
			int maxCount = 8;
			perCount = findPageSize(itemCount, maxCount);
			if (itemCount != 0) {
				pageNo = itemCount / perCount;
			}
		} else {
			// 클립 리스트
			int itemCount = clips == null ? 0 : clips.size();
			int maxCount = 10;
			perCount = findPageSize(itemCount, maxCount);
			if (itemCount != 0) {
				pageNo = itemCount / perCount;
			}
		}
		return new int[]{pageNo, perCount};
	}

	/**
	 * Returns the largest value from maxCount down that divides divider, or maxCount when divider
	 * is 0. For example, 13 with a maximum of 8 tries 8, 7, 6, 5, 4, 3 and 2 without success and
	 * stops at 1, since any count divides by 1; the recursion depth is at most maxCount.
	 */
	private int findPageSize(int divider, int maxCount) {
		int res = maxCount;
		int evalute = divider == 0 ? 0 :(divider % maxCount);
		if (evalute != 0) {
			res = findPageSize(divider, maxCount - 1);
		}
		return res;
	}

	/* ======================================================================
	 *  Station header info
	 * ====================================================================== */

	private String getBrandId() {
		// Requires a non-null station; getBrandName below tolerates a null station but still needs
		// brand data.
		return stationInfo.getPickBrandData().getPICK_BRAND_ID();
	}

	private String getBrandName() {
		return stationInfo == null ? null : stationInfo.getPickBrandData().getBRAND_NM();
	}

	/* ======================================================================
	 *  Pick Inner Classes
	 * ====================================================================== */

	private class GridItemDecoration extends RecyclerView.ItemDecoration {
		private int outerLeft;
		private int outerRight;
		private int innerLeft;
		private int innerRight;
		private int top;
		private int bottom;

		public GridItemDecoration(Context context) {
			// All offsets are computed once, using ViewUtil.getScaledDimension against the dp360
			// dimension.
			outerLeft = outerRight = ViewUtil.getScaledDimension(context, R.dimen.dp11, R.dimen.dp360);
			innerLeft = ViewUtil.getScaledDimension(context, R.dimen.dp10, R.dimen.dp360);
			innerRight = ViewUtil.getScaledDimension(context, R.dimen.dp10, R.dimen.dp360);
			top = ViewUtil.getScaledDimension(context, R.dimen.dp3, R.dimen.dp360);
			bottom = ViewUtil.getScaledDimension(context, R.dimen.dp18, R.dimen.dp360);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			if (outRect == null) {
				return;
			}

			int idx = parent.getChildAdapterPosition(view);
			// Only program cells get margins. The column is the adapter position mod 3 and the row
			// is the position divided by 3, so position 4 is in column 1, row 1.
			if (idx > -1 && adapter.getItemViewType(idx) == 1013) {
				int mod = idx % 3;             // span-count
				int row = idx / 3;
				// Cells in row 0 get extra top space equal to top plus bottom; later rows get top
				// only.
				int topOffset = row == 0 ? top + this.bottom : top;
				// Column 0 gets the outer margin on the left, column 2 on the right, and any
				// middle cell gets inner margins on both sides; every program cell gets the same
				// bottom margin.
				switch (mod) {
					case 0:
						outRect.left = outerLeft;
						outRect.right = 0;
						outRect.bottom = this.bottom;
						outRect.top = topOffset;
						break;
					case 2:
						outRect.left = 0;
						outRect.right = outerRight;
						outRect.bottom = this.bottom;
						outRect.top = topOffset;
						break;
					default:
						outRect.left = innerLeft;
						outRect.right = innerRight;
						outRect.bottom = this.bottom;
						outRect.top = topOffset;
						break;
				}
			}
		}
	}

	/**
	 * Adds no offsets itself; the offset pass is used to resize each program cell's thumbnail and
	 * move its subscription area.
	 */
	private class ProgramItemDecoration extends RecyclerView.ItemDecoration {
		private int thumbNormalHeight = 0;
		private int thumbLargeHeight = 0;
		private int subscriptionTopMargin = 0;

		public ProgramItemDecoration(Context context) {
			thumbNormalHeight = ViewUtil.getDimensionPixel(context, R.dimen.dp147);
			// The thumbnail is enlarged only when the scaled height is greater than the plain
			// dp147 height; otherwise the height set in onBindItem stays.
			thumbLargeHeight = ViewUtil.getScaledDimension(context, R.dimen.dp147, R.dimen.dp360);
			subscriptionTopMargin = ViewUtil.getScaledDimension(context, R.dimen.dp11, R.dimen.dp360);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			if (outRect == null) {
				return;
			}

			// 프로그램 아이템 만큼 높이 확장해주기
			int idx = parent.getChildAdapterPosition(view);
			if (idx > -1 && view instanceof ViewGroup
				&& adapter.getItemViewType(idx) == 1013) {
				ViewGroup root = (ViewGroup) view;
				View thumbNail = root.findViewById(R.id.pickClipProgramThumbNail);
				if (thumbNail != null) {
					if (thumbLargeHeight > thumbNormalHeight) {
						// 확장 필요
						thumbNail.getLayoutParams().height = thumbLargeHeight;
						thumbNail.requestLayout();
					}
				}
				View subscribeLayout = root.findViewById(R.id.pickClipProgramSubscription);
				if (subscribeLayout != null) {
					// Casts to LinearLayout params, so the subscription view's parent must be a
					// LinearLayout.
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) subscribeLayout.getLayoutParams();
					params.setMargins(0, subscriptionTopMargin, 0, 0);
					subscribeLayout.setLayoutParams(params);
					subscribeLayout.requestLayout();
				}
			}
		}
	}

	public boolean canLoadMore() {
		return !loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public CNJsonParser getRepository() {
		return repository;
	}

	private void readRedirectExtra() {
		// Get redirect activity info from extra
		String redirectActivity = getIntent().getStringExtra("RedirectActivity");
		if (!TextUtils.isEmpty(redirectActivity)) {
			this.redirectActivity = redirectActivity;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same rule as the back button in onClick: main is started unless there is no
		// redirect and more than one activity is open.
		boolean needFinish = TextUtils.isEmpty(redirectActivity) && ((CNApplication) getApplication()).getActivityCount() > 1 ? false : true;
		if (needFinish) {
			// 메인액티비티 강제 시작 수행
			goToMain();
		}

		if (UserUtils.isFinishable(this)) {
			finish();
		}
	}

	private void goToMain() {
		Intent intent = new Intent(this, CNMainActivity.class);
		// If the main activity is already in the task, CLEAR_TOP removes the activities above it,
		// including this one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
