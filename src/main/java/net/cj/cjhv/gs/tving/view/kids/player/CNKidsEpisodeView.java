/*
 * Shows a program's episode list in a RecyclerView and loads it page by page from the server, then
 * adds product info for each page. The fragment constructors start the chain: initRequesters asks
 * for an episode page (type 3), and ServerResponseListener parses each reply through one shared
 * ResponseCallback tagged with the request type. A type 3 page is appended to vodItems and its
 * episode codes are sent as a product-info request (type 2), and the type 2 reply is appended to
 * productGroups and ends the load. runningRequest stays true across both requests, so loadNextPage
 * cannot start an overlapping page. Checkbox state lives in the adapter's view holders, and the
 * code pairs holder i with adapter item i + 1.
 */
package net.cj.cjhv.gs.tving.view.kids.player;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.network.EpisodeRequest;
import net.cj.cjhv.gs.tving.view.player.mini.MiniPlayerFragment;

public class CNKidsEpisodeView extends LinearLayout implements View.OnClickListener {
	protected final String categoryCode = "0500";
	protected final String menuCode = "CMMG0400";

	protected int startIndex = 0;
	/**
	 * Page number sent with each episode request; it starts at 1 and loadNextPage raises it before
	 * requesting, so the second load asks for page 2.
	 */
	protected int pageNo = 1;
	protected int pageSize = 10;
	protected int listMaxSize = 9999;

	protected ProgressBar progressBar;

	protected BannerDataManager contentRequester;
	protected CNJsonParser dataRepository;
	protected EpisodeRequest episodeRequester;
	ResultCallback<String> responseListener;
	protected ResultHandler resultHandler;
	private ResponseCallback responseCallback;

	protected Activity activity;
	protected Context context;
	private EpisodeListener episodeListener;

	/**
	 * Static, so every instance shares it; each fragment constructor resets it to false.
	 */
	protected static boolean isInitialized = false;

	private RecyclerView recyclerView;

	private EpisodeListAdapter episodeAdapter;
	private LinearLayoutManager layoutManager = null;

	protected View rootView;

	private boolean loadMore = false;
	/**
	 * Set when an episode page is requested and cleared only when its product info arrives or a
	 * null result comes back; loadNextPage checks it to avoid duplicate loads.
	 */
	private boolean runningRequest = false;

	private ArrayList<CNVodInfo> vodItems;
	/**
	 * The most recently received episode page, whose episode codes make up the next product-info
	 * request.
	 */
	private ArrayList<CNVodInfo> pendingItems;

	private ArrayList<CNProductInfo[]> productGroups;

	/**
	 * Casts the clicked object to CNVodInfo and forwards it; only the four-argument constructor
	 * sets episodeListener.
	 */
	public EpisodeListAdapter.ItemClickListener itemClickCallback = new EpisodeListAdapter.ItemClickListener() {
		@Override
		public void onItemClick(Object obj) {
			CNVodInfo cnVodInfo = (CNVodInfo)obj;
			episodeListener.onItemClicked(cnVodInfo);
		}
	};

	private String contentCode;

	private KidsPlayerFragment playerHost;

	/**
	 * Forwards only messages whose what is 1, passing their obj to onResult.
	 */
	public abstract static class ResultHandler extends Handler {
		public ResultHandler() {   }

		@Override
		public void handleMessage(Message m) {
			if (m.what == 1) {
				onResult(m.obj);
			}
		}

		public abstract void onResult(Object obj);
	}

	/**
	 * Needs activity, context, playerHost, vodItems and productGroups set beforehand; the adapter
	 * receives the list references as they are now, and later pages reach it through setVodList
	 * and setProductList.
	 */
	protected void setupView() {
		rootView = inflate(activity, R.layout.layout_kids_program_detail_episode, this);
		recyclerView = (RecyclerView)findViewById(R.id.rv_kids_episode);
		progressBar = (ProgressBar)findViewById(R.id.PB_VIEW);
		layoutManager = new LinearLayoutManager(context);
		episodeAdapter = new EpisodeListAdapter(playerHost, context, getHeader(), vodItems, productGroups, itemClickCallback, this);
		episodeAdapter.setHasStableIds(true);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(episodeAdapter);
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		ViewUtils.applyScale(1, rootView);

	}

	/**
	 * These two constructors only call the superclass, so no layout, adapter or request is set up;
	 * the other methods need the fragment constructors.
	 */
	public CNKidsEpisodeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CNKidsEpisodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Casts context to Activity and fragment to KidsPlayerFragment; initRequesters sends the first
	 * request before setupView builds the adapter.
	 */
	public CNKidsEpisodeView(MiniPlayerFragment fragment, Context context, String contentCode) {
		super(context);

		this.activity = ((Activity) context);

		this.context = context;
		this.rootView = this;

		playerHost = (KidsPlayerFragment) fragment;

		this.contentCode = contentCode;

		isInitialized = false;

		loadMore = false;
		runningRequest = false;

		initRequesters();
		setupView();
		recyclerView.scrollToPosition(0);


	}

	public CNKidsEpisodeView(MiniPlayerFragment fragment, Context context, String contentCode, EpisodeListener listener) {
		this(fragment, context, contentCode);
		this.episodeListener = listener;

	}


	/**
	 * Marks a request as running before asking for the first page, so a loadNextPage call in the
	 * meantime does nothing.
	 */
	protected void initRequesters() {
		this.responseListener = new ServerResponseListener();
		contentRequester = new BannerDataManager(activity.getApplicationContext(), this.responseListener);
		responseCallback = new ResponseCallback();

		setRunningRequest(true);
		requestData(3);

	}

	/**
	 * One callback object is reused for every reply; its request type is overwritten before each
	 * parse so that onData knows which kind of model it receives.
	 */
	private ResponseCallback getResponseCallback(int requestType) {
		if (this.responseCallback == null) {
			this.responseCallback = new ResponseCallback();
		}

		this.responseCallback.setRequestType(requestType);

		return this.responseCallback;
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_check_box:
			case R.id.LL_BASE:
				// Counts checked holders in order and stops at the first unchecked one with count
				// reset to 0, so count equals vodItems.size() only when every item is checked;
				// with an empty list the test also passes and the header shows all selected.
				int count = 0;
				for (int i = 0; i < vodItems.size(); i++) {
					EpisodeListAdapter.EpisodeViewHolder holder =  (EpisodeListAdapter.EpisodeViewHolder) episodeAdapter.getViewHolders().get(i);

					if (holder.checkBox.isSelected()) {
						count++;
					} else {
						count = 0;
						break;
					}
				}

				// 전체 선택되었을 경우 전체 선택 버튼 표시 및 EpisodeListAdapter 헤더 선택상태 표시
				if (count == vodItems.size()) {
					episodeAdapter.getHeaderViewHolder().selectAllButton.setSelected(true);
					episodeAdapter.setSelectionMode(1);
				} else {
					episodeAdapter.getHeaderViewHolder().selectAllButton.setSelected(false);
					episodeAdapter.setSelectionMode(3);
				}
				episodeAdapter.notifyDataSetChanged();
				break;
			// Leaves selection with mode 2 and tells the listener that the choice is confirmed.
			case R.id.btn_select:
				episodeAdapter.setSelectionMode(2);
				episodeAdapter.notifyDataSetChanged();
				episodeListener.onSelectionConfirmed();
				break;
			// The header button's selected state, which the checkbox branch keeps up to date,
			// picks mode 1 when it is selected and mode 2 otherwise.
			case R.id.btn_select_all:
				// 전체 선택을 누르면 전체 선택 혹은 해제가 되어야 함.
				if (episodeAdapter.getHeaderViewHolder().selectAllButton.isSelected()) {
					episodeAdapter.setSelectionMode(1);
				} else {
					episodeAdapter.setSelectionMode(2);
				}
				episodeAdapter.notifyDataSetChanged();
			default:
				break;
		}
	}

	/**
	 * Non-positive values are ignored and keep the previous setting.
	 */
	public void setPageSize(int pageSize) {
		if (pageSize > 0) {
			this.pageSize = pageSize;
		}

	}

	public void setListMaxSize(int listMaxSize) {
		if (listMaxSize > 0) {
			this.listMaxSize = listMaxSize;
		}
	}

	public void setIsLoadMore(boolean loadMore) {
		this.loadMore = loadMore;
	}

	/**
	 * Reads the hasMoreList flag of the last adapter item; a null last item or any exception while
	 * reading it leaves the result false.
	 */
	public boolean hasMoreList2() {
		boolean hasMoreList = false;
		try {
			int count = this.episodeAdapter.getItemCount();
			CNVodInfo info = this.episodeAdapter.getItem(count - 1);

			if (info != null) {
				hasMoreList = ((CNBaseContentInfo) info).hasMoreList();
			}

			Logger.debug("++ hasMoreList =  " + hasMoreList + ", size = " + count);

		} catch (Exception e) {
			e.getStackTrace();
		}


		return hasMoreList;
	}

	public boolean isRunningRequest() {
		return this.runningRequest;
	}

	public void setRunningRequest(boolean runningRequest) {
		this.runningRequest = runningRequest;
	}

	public void hideProgress() {
		if (this.progressBar != null && this.progressBar.getVisibility() == View.VISIBLE) {
			ViewUtil.hide(this.progressBar);
		}

	}

	public void showProgress() {
		if (this.progressBar != null && this.progressBar.getVisibility() == View.GONE) {
			ViewUtil.show(this.progressBar);
		}

	}

	/**
	 * Does nothing unless the last item says more exist and no request is running; the page number
	 * is raised first, so the type 3 reply appends the next page.
	 */
	public void loadNextPage() {


		if (hasMoreList2()) {
			if (!this.isRunningRequest()) {
				this.setRunningRequest(true);
				pageNo++;
				showProgress();

				requestData(3);
			}
		}
	}

	/**
	 * One-shot: the handler is cleared after its first result, so later results are dropped until
	 * a new handler is assigned.
	 */
	public void deliverResult(Object result) {
		if (this.resultHandler != null) {
			resultHandler.onResult(result);
			resultHandler = null;

		}
	}

	public Header getHeader() {
		return new Header();
	}

	/**
	 * Joins the content codes of checked items that isSelectable accepts, for example "A,B" for
	 * two items, and sends them as request type 1 only when at least one is found; the reply goes
	 * to onCheckResult.
	 */
	public void sendSelectedContents() {
		int size = episodeAdapter.getViewHolders().size();
		StringBuilder tempBuilder = new StringBuilder();

		if (size > 0) {
			for (int i = 0; i < size; i++) {
				EpisodeListAdapter.EpisodeViewHolder holder = (EpisodeListAdapter.EpisodeViewHolder) episodeAdapter.getViewHolders().get(i);
				boolean isSelected = holder.checkBox.isSelected();
				CNVodInfo itemData = episodeAdapter.getItem(i + 1);

				if (isSelected && episodeAdapter.isSelectable(itemData)) {
					if (!tempBuilder.toString().isEmpty()) {
						tempBuilder.append("," + itemData.getContentCode());
					} else {
						tempBuilder.append(itemData.getContentCode());
					}
				}
			}
		}

		if (!tempBuilder.toString().isEmpty()) {
			this.contentRequester.requestSendContents(1, tempBuilder.toString(), "");
		}
	}

	public void clearSelection() {
		episodeAdapter.setSelectionMode(2);
		episodeAdapter.setAllChecked(false);
		episodeAdapter.notifyDataSetChanged();
	}

	/**
	 * Unlike sendSelectedContents, this does not filter items with isSelectable.
	 */
	public ArrayList<CNVodInfo> getSelectedItemList () {

		ArrayList<CNVodInfo> tempList = new ArrayList<>();
		int size = episodeAdapter.getViewHolders().size();

		if (size > 0) {
			for (int i = 0; i < size; i++) {
				EpisodeListAdapter.EpisodeViewHolder holder = (EpisodeListAdapter.EpisodeViewHolder) episodeAdapter.getViewHolders().get(i);

				if (holder.checkBox.isSelected()) {
					CNVodInfo itemData = episodeAdapter.getItem(i + 1);
					tempList.add(itemData);
				}
			}
		}

		return tempList;
	}

	public EpisodeListAdapter getEpisodeListAdapter () {
		return episodeAdapter;
	}

	/**
	 * Both request types answer through responseListener with their type number, which is how
	 * replies are routed; the product requester is created on the first type 2 request.
	 */
	private void requestData(int requestType) {
		Logger.debug(">> requestServerData(%d)", requestType);

		if (requestType == 2) {
			if (episodeRequester == null) {
				episodeRequester = new EpisodeRequest(context, responseListener);
			}
		}

		switch (requestType) {
			case 2:
				StringBuilder tempBuilder = new StringBuilder();

				// Joins the episode codes of the last received page and skips null entries, so
				// codes E1 and E2 give "E1,E2".
				for(int i = 0; i < pendingItems.size(); i++)
				{
					if(pendingItems.get(i) != null){
						if (tempBuilder.toString().isEmpty()) {
							tempBuilder.append(pendingItems.get(i).getEpisodeCode());
						} else {
							tempBuilder.append(",");
							tempBuilder.append(pendingItems.get(i).getEpisodeCode());
						}
					}
				}

				String epiCodes = tempBuilder.toString();

				episodeRequester.requestProductInfoList(2, epiCodes, "");
				break;
			case 3:
				// Asks for the current page with pageSize items, sorted by the frequencyDesc key.
				contentRequester.requestEpisodeList(3, contentCode, pageNo, pageSize, "frequencyDesc", "");
				break;

			default:
				break;
		}
	}



	private class ServerResponseListener implements ResultCallback<String> {
		@Override
		public void onResult(int requestType, String data) {
			// The parser is created on the first reply and reused afterwards.
			if (dataRepository == null) {
				dataRepository = new CNJsonParser();
			}


			ResponseCallback callback = getResponseCallback(requestType);

			switch(requestType) {
				case 1:
					// Type 1 is the reply to sendSelectedContents; its parsed boolean goes
					// straight to the listener.
					boolean isTrue = dataRepository.parseCheckResult(data);
					episodeListener.onCheckResult(isTrue);
					break;
				case 2:
					dataRepository.parseProductInfoList(data, callback);
					break;
				case 3:
					dataRepository.parseEpisodeList(data, callback);
					break;
				default:
					break;
			}
		}
	}

	public class Header {

	}

	class ResponseCallback extends CNJsonParser.CNParserListener {
		private int requestType = -1;

		public void setRequestType(int requestType) {
			this.requestType = requestType;
		}

		@Override
		public void onData(Object model) {
			// Replies that arrive after the activity starts finishing are dropped, leaving
			// runningRequest and the progress bar as they were.
			if (activity.isFinishing()) {
				return;
			}

			// A null model ends loading and clears the busy flag without touching lists.
			if (model == null) {
				deliverResult(model);
				hideProgress();
				setRunningRequest(false);
				return;
			}

			if (model != null) {
				ArrayList<CNProductInfo[]> proInfoList;
				ArrayList<CNVodInfo> vodList;

				switch (this.requestType) {
					case 2:
						proInfoList = (ArrayList<CNProductInfo[]>) model;

						// The first product reply becomes the list, and later ones are appended to
						// it.
						if (productGroups == null || productGroups.size() == 0) {
							productGroups = proInfoList;
						} else {
							productGroups.addAll(proInfoList);
						}

						hideProgress();

						episodeAdapter.setProductList(productGroups);
						episodeAdapter.notifyDataSetChanged();

						// A paged load counts as finished only here, after its product info has
						// arrived.
						setRunningRequest(false);
						break;
					case 3:
						vodList = (ArrayList<CNVodInfo>) model;

						// An empty page hides the whole view, then still goes on to store that
						// page and request product info for an empty code list.
						if (vodList.size() == 0) {
							deliverResult(model);
							hideProgress();

							setVisibility(GONE);
						}

						pendingItems = vodList;
						// The first page becomes vodItems itself and later pages are appended, so
						// two pages of 10 give 20 items.
						if (vodItems == null || vodItems.size() == 0) {
							vodItems = vodList;
						} else {
							vodItems.addAll(vodList);
						}
						episodeAdapter.setVodList(vodItems);
						requestData(2);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Host callbacks; onCheckResult carries the type 1 result.
	 */
	public interface EpisodeListener {
		void onSelectionConfirmed();
		void onItemClicked(Object obj);
		void onCheckResult(boolean check);
	}


}
