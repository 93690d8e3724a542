/*
 * Shows the user's saved-program list in a paged RecyclerView and lets the user select rows and
 * delete them. The fragment, acting as a ResultCallback, sends list and delete requests through a
 * CmsContentPresenter and handles both replies in onResult, which tells them apart by query type.
 * Paging state is shared between ScrollPagingListener, which asks for the next page near the end
 * of the list, and onResult, which appends or replaces rows depending on the page number. Edit
 * mode is kept in step between the editLayout visibility and the adapter's selection mode, so the
 * edit buttons, the back key and a finished delete all leave it the same way.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * Receives every presenter reply through onResult and every button click through onClick.
 */
public class HistoryProgramFragment extends BaseScaleupFragment
	implements View.OnClickListener, ResultCallback<String> {
	/**
	 * Sends both list requests (query type 1) and delete requests (query type 2), which come back
	 * to this fragment's onResult.
	 */
	private CmsContentPresenter vodRequester;
	private final int PAGE_FIRST = 1;

	private final int PAGE_SIZE_DEFAULT = 2;
	private final int PAGE_LIMIT = 200;

	/**
	 * Total taken from the first item of the latest page; the scroll listener compares the adapter
	 * size with it to decide whether more pages exist.
	 */
	private int totalCount;
	/**
	 * Page of the latest list request; onResult uses it to choose between replacing and appending
	 * rows, and a finished delete resets it to the first page.
	 */
	private int page = PAGE_FIRST;
	private ScrollPagingListener scrollListener;

	/**
	 * Screen path handed to the player as HISTORY_PATH; it comes from the WATCH_HISTORY argument
	 * and falls back to a fixed label in initViews.
	 */
	private String watchHistory = "";

	private TextView totalCountText;
	private TextView editModeText;
	private TextView selectDeleteText;
	private TextView editCompleteText;
	private RecyclerView contentList;
	private HistoryAdapter adapter;

	private LinearLayout contentsLayout;
	private LinearLayout noDataLayout;

	private TextView noDataTitleText;
	private TextView noDataMessageText;
	private TextView noDataMoveText;
	private RelativeLayout noDataMoveButton;

	private FrameLayout progressBar;

	private LinearLayout editLayout;

	/**
	 * Reads the path argument before initViews, because initViews fills in a default only when it
	 * is empty and then starts the first list request.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.scaleup_fragment_history_common, container, false);

		Bundle bundle = getArguments();
		if (bundle != null) {
			watchHistory = bundle.getString("WATCH_HISTORY", "");
		}

		initViews(view);

		if (DeviceUtil.isTablet(getContext()))
			ViewUtils.applyScale(2, view);
		else
			ViewUtils.applyScale(view);


		// The root view has to hold focus, or its key listener never receives the back key.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Fragment 에서 Key 이벤트 처리 후 Consume 처리
				if( keyCode == KeyEvent.KEYCODE_BACK ) {
					// Only the key release is handled: with edit mode open, it leaves edit mode
					// through the complete button and consumes the key; otherwise false lets the
					// host handle back as usual.
					if (event.getAction() == KeyEvent.ACTION_UP) {
						if (editLayout.getVisibility() == View.VISIBLE) {
							editCompleteText.performClick();
							return true;
						} else {
							return false;
						}
					}
				}
				return false;
			}
		} );


		return view;
	}

	/**
	 * Binds views and listeners, attaches the paging listener and adapter, and only then shows the
	 * progress bar and requests the first page, so that the reply finds the list ready.
	 */
	private void initViews(View view) {
		if (TextUtils.isEmpty(watchHistory)) watchHistory = "기록 > 찜한방송";

		contentsLayout = view.findViewById(R.id.contentsLayout);
		totalCountText = view.findViewById(R.id.totalCount);
		editModeText = view.findViewById(R.id.editMode);
		editLayout = view.findViewById(R.id.editLayout);
		selectDeleteText = view.findViewById(R.id.selectDelete);
		editCompleteText = view.findViewById(R.id.editComplete);
		contentList = view.findViewById(R.id.contentList);

		noDataLayout = view.findViewById(R.id.noDataLayout);
		noDataTitleText = view.findViewById(R.id.noDataTitle);
		noDataMessageText = view.findViewById(R.id.noDataMessage);
		noDataMoveText = view.findViewById(R.id.noDataMoveText);
		noDataMoveButton = view.findViewById(R.id.noDataMoveButton);

		progressBar = view.findViewById(R.id.progressBar);

		editModeText.setOnClickListener(this);
		selectDeleteText.setOnClickListener(this);
		editCompleteText.setOnClickListener(this);
		noDataMoveButton.setOnClickListener(this);

		contentList.addItemDecoration(new SpacingItemDecoration(getContext(), 1, 12));
		// The cast assumes the list's layout manager is a LinearLayoutManager, which the listener
		// needs to find the last fully visible row.
		scrollListener = new ScrollPagingListener((LinearLayoutManager)contentList.getLayoutManager());
		contentList.addOnScrollListener(scrollListener);

		adapter = new HistoryAdapter();
		contentList.setAdapter(adapter);

		progressBar.setVisibility(View.VISIBLE);

		vodRequester = new CmsContentPresenter(getContext(), this);
		// The first page is requested with PAGE_LIMIT rows, the same size that later pages use.
		vodRequester.requestList(1, page, PAGE_LIMIT, "P");
	}

	/**
	 * Handles both kinds of reply on the same callback: query type 2 is the delete result, and
	 * every other type is treated as a list page.
	 */
	@Override
	public void onResult(int queryType, String responseText) {
		CNJsonParser apiRequest = new CNJsonParser();

		// After a delete, whether it succeeded or not, edit mode is closed and the list is
		// reloaded from the first page; on failure, an alert is shown first.
		if (queryType == 2) {
			if (!apiRequest.isSuccess(responseText)) {
				DialogFactory.show(Objects.requireNonNull(getActivity()), 
					-1,
					0,
					"삭제 실패했습니다",
					"확인",
					null,
					false,
					0,
					true
				);
			}
			// Clicking the complete button reuses onClick's exit path, so the edit bar and the
			// edit-mode button swap back just as they would after a user tap.
			editCompleteText.performClick();
			adapter.setSelectionMode(HistoryAdapter.SELECTION_MODE_NO);
			// Resetting the page makes the reply take the setItems branch, so the reloaded list
			// replaces the old rows instead of being appended to them.
			page = PAGE_FIRST;
			vodRequester.requestList(1, page, PAGE_LIMIT, "P");
		} else {
			progressBar.setVisibility(View.GONE);
			// The progress bar is hidden for every list reply, empty or not.
			List<CNVodInfo> vodList = apiRequest.parseVodList(responseText);
			if (vodList == null || vodList.size() == 0) {
				if (page == PAGE_FIRST) showNoData();
			} else {
				// Each page carries the overall total on its items, so the first item of any page
				// is enough to read it.
				totalCount = vodList.get(0).getTotalCount();
				totalCountText.setText(String.format("전체 %d개", totalCount));

				// Clearing the flag here lets the scroll listener ask for another page; an empty
				// page skips this line, so the flag stays set and paging stops.
				scrollListener.setLoading(false);
				// For example, page 1 replaces the rows, while pages 2 and 3 are appended after
				// the rows already shown.
				if (page > PAGE_FIRST) {
					adapter.appendItems(vodList);
				} else {
					adapter.setItems(vodList);
				}
			}
		}
	}

	/**
	 * Shown only when the first page is empty; it hides the list area and fills the empty-state
	 * texts, and its button opens the VOD home section.
	 */
	private void showNoData() {
		contentsLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);

		noDataTitleText.setText(R.string.scaleup_history_program_no_data_title);
		noDataMessageText.setText(R.string.scaleup_history_program_no_data_message);
		noDataMoveText.setText("방송 VOD 보러가기");
	}

	/**
	 * Edit mode is entered and left only through the editMode and editComplete cases, which toggle
	 * the two views in opposite ways and set the adapter mode to match.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.editMode:
				editModeText.setVisibility(View.GONE);
				editLayout.setVisibility(View.VISIBLE);
				adapter.setSelectionMode(HistoryAdapter.SELECTION_MODE_DELETE);
				break;
			// The selected codes are read when the delete button is tapped and are captured by the
			// dialog callback, so the request sends the selection as it was at that moment.
			case R.id.selectDelete: {
				final String selectedCodes = adapter.getSelectedProgramCodes();
				// An empty string is what getSelectedProgramCodes returns when nothing is
				// selected, and it triggers the "select an item" alert.
				if (selectedCodes == null || selectedCodes.length() == 0) {
					DialogFactory.show(Objects.requireNonNull(getActivity()), 
						-1,
						0,
						"삭제할 항목을 선택해주세요",
						"확인",
						null,
						false,
						0,
						true
					);
				} else {
					// The delete request is sent only from the confirm callback, and its reply
					// returns to onResult under query type 2.
					DialogFactory.show(Objects.requireNonNull(getActivity()), 
						-1,
						1,
						"선택된 내역을 삭제하시겠습니까?",
						"취소",
						"삭제",
						false,
						0,
						true,
						new DialogResultListener() {
							@Override
							public void onDialogResult(int requestCode, int alertResult) {
								if (alertResult == 0) { //긍정적인 삭제 응답
									vodRequester.requestDelete(2, "P", selectedCodes);
								}
							}
						}
					);
				}
				break;
			}
			// Setting the adapter back to no-selection rebinds the rows, and bind then clears each
			// bound item's selected flag.
			case R.id.editComplete:
				editLayout.setVisibility(View.GONE);
				editModeText.setVisibility(View.VISIBLE);
				adapter.setSelectionMode(HistoryAdapter.SELECTION_MODE_NO);
				break;
			case R.id.noDataMoveButton:
				Navigator.openSection(getContext(), SectionType.VOD_HOME);
				break;
		}
	}

	/**
	 * Holds the loaded pages and the current selection mode; the selection state is stored on each
	 * CNVodInfo, not in the adapter.
	 */
	private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


		public static final int SELECTION_MODE_NO = 0;
		public static final int SELECTION_MODE_DELETE = 1;

		private int selectionMode = SELECTION_MODE_NO;
		/**
		 * Pages are appended from onResult while the delete path iterates this same list.
		 */
		private List<CNVodInfo> items = Collections.synchronizedList(new ArrayList<>());

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.scaleup_item_history_common_list_poster,
				parent, false);

			if (DeviceUtil.isTablet(getContext())) {
				ViewUtils.applyScale(2, view);
			} else {
				ViewUtils.applyScale(view);
			}

			return new HistoryViewHolder(view);
		}

		/**
		 * New listeners are attached on every bind, and each captures the item at this position,
		 * so a recycled holder always acts on the item it currently shows.
		 */
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder == null) return;

			final CNVodInfo info = items.get(position);
			if (info == null) return;

			if (holder instanceof HistoryViewHolder) {
				final HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
				viewHolder.bind(info);
				// A direct tap on the checkbox has already flipped it, so the item just copies the
				// checkbox's new state.
				viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						info.setSelected(((CheckBox) v).isChecked());
					}
				});

				viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (selectionMode == SELECTION_MODE_DELETE) {
							// In delete mode, a tap anywhere on the row flips the checkbox and the
							// item's flag together, keeping the two the same.
							boolean isSelected = !viewHolder.checkBox.isChecked();
							viewHolder.checkBox.setChecked(isSelected);
							info.setSelected(isSelected);
						} else {
							// Outside delete mode, the row opens the player for the episode code,
							// passes the history path, and then logs the click.
							Bundle bundle = new Bundle();
							bundle.putString("CODE", info.getEpisodeCode());
							bundle.putString("TYPE", ContentType.VOD.name());
							bundle.putString("HISTORY_PATH", toPathString(watchHistory));
							Navigator.openPlayer(v.getContext(), bundle);

							sendContentClickLog(info);
						}
					}
				});
			}
		}

		@Override
		public int getItemCount() {
			return items.size();
		}


		private class HistoryViewHolder extends RecyclerView.ViewHolder {

			private ImageView posterImage;
			private TextView titleText;
			private TextView descText;
			private CheckBox checkBox;
			private ImageView ageImage;

			private ImageView freeTagImage;
			public ImageView originalImage;
			public ImageView onlyImage;
			public ImageView originalOnlyDimImage;

			public HistoryViewHolder(View view) {
				super(view);

				posterImage = view.findViewById(R.id.itemImage);
				titleText = view.findViewById(R.id.itemTitle);
				descText = view.findViewById(R.id.itemDesc1);
				checkBox = view.findViewById(R.id.itemCheck);
				ageImage = view.findViewById(R.id.itemAge);
				freeTagImage = view.findViewById(R.id.image_tag_free);
				originalImage = itemView.findViewById(R.id.image_original);
				originalImage.setVisibility(View.GONE);
				onlyImage = itemView.findViewById(R.id.image_only);
				onlyImage.setVisibility(View.GONE);
				originalOnlyDimImage = itemView.findViewById(R.id.image_original_only_dim);
				originalOnlyDimImage.setVisibility(View.GONE);
			}

			/**
			 * Loads the poster with a fallback drawable and sets the text, free and adult badges
			 * from the item.
			 */
			public void bind(CNVodInfo info) {
				ImageLoader.load(
					getContext(),
					info.getVposterImgOrg(),
					"480",
					posterImage,
					R.drawable.empty_poster
				);

				titleText.setText(info.getProgramName());
				descText.setText(info.getChannelName());

				freeTagImage.setVisibility(info.isFree() ? View.VISIBLE : View.GONE);
				ageImage.setVisibility(info.isForAdult() ? View.VISIBLE : View.GONE);

				applyBadges(info.getTving_original_yn(),info.getTving_exclusive_yn());

				// Outside delete mode, the checkbox is hidden and the item's flag is cleared, so
				// selections do not survive leaving edit mode for any row that is rebound.
				if (selectionMode == SELECTION_MODE_DELETE) {
					checkBox.setVisibility(View.VISIBLE);
					checkBox.setChecked(info.isSelected());
				} else {
					checkBox.setVisibility(View.GONE);
					checkBox.setChecked(false);
					info.setSelected(false);
				}
			}

			/**
			 * 오리지널 판정
			 *
			 * @param originYn     오리지널여부
			 * @param exclusiveYn 독점방영
			 */
			public void applyBadges(String originYn, String exclusiveYn) {
				// All three badges are reset first because holders are reused; otherwise a badge
				// from an earlier item could stay visible.
				originalImage.setVisibility(View.GONE);
				onlyImage.setVisibility(View.GONE);
				originalOnlyDimImage.setVisibility(View.GONE);
				// The original badge wins over the exclusive one when both flags are "Y"; the dim
				// overlay is shown with either of them.
				if (!TextUtils.isEmpty(originYn) && "Y".equalsIgnoreCase(originYn)) { //오리지널 VOD
					originalImage.setVisibility(View.VISIBLE);
					originalOnlyDimImage.setVisibility(View.VISIBLE);
				} else if (!TextUtils.isEmpty(exclusiveYn) && "Y".equalsIgnoreCase(exclusiveYn)) {    //독점 방영 VOD
					onlyImage.setVisibility(View.VISIBLE);
					originalOnlyDimImage.setVisibility(View.VISIBLE);
				}
			}
		}

		/**
		 * Replaces all rows and redraws the whole list; used for the first page and for the reload
		 * after a delete.
		 */
		public void setItems(List<CNVodInfo> items) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		/**
		 * Appends a page to the end of the list. The former last row is notified as changed before
		 * the new rows are added, and the new rows are then announced as the range that follows
		 * the former rows.
		 */
		public void appendItems(List<CNVodInfo> items) {
			// For example, with 200 rows shown and a page of 200 appended, row 199 is refreshed
			// and then 200 rows are announced as inserted starting at position 200.
			notifyItemChanged(this.items.size() - 1);

			this.items.addAll(items);
			notifyItemRangeInserted(getItemCount() - items.size(), items.size());
		}

		/**
		 * Redraws every bound row so bind can show or hide the checkboxes for the new mode.
		 */
		public void setSelectionMode(int selectionMode) {
			this.selectionMode = selectionMode;
			notifyDataSetChanged();
		}

		/**
		 * Returns the program codes of the selected items, joined by commas in list order, for
		 * example "A,B" when two items are selected.
		 */
		public String getSelectedProgramCodes() {
			StringBuilder builder = new StringBuilder();
			for (CNVodInfo info : items) {
				if (info.isSelected()) {
					builder.append(",");
					builder.append(info.getProgramCode());
				}
			}
			// Removes the leading comma; when nothing is selected, the builder is empty and the
			// call leaves it empty, so the method returns "".
			builder.delete(0, 1);
			return builder.toString();
		}
	}

	/**
	 * Applies the scale for the current device type again and then detaches and reattaches the
	 * adapter, so every row view is rebuilt by onCreateViewHolder with the new scale.
	 */
	@Override
	public void onLayoutModeChanged(boolean isTablet) {
		if(DeviceUtil.isTablet(getContext())) {
			ViewUtils.applyScale(2, getView());
		} else {
			ViewUtils.applyScale(getView());
		}

		if (contentList != null && adapter != null) {
			contentList.setAdapter(null);
			contentList.setAdapter(adapter);
		}
	}

	/**
	 * Asks for the next page when the last row is fully visible and fewer rows are loaded than the
	 * total; the loading flag blocks repeat requests until onResult clears it.
	 */
	private class ScrollPagingListener extends RecyclerView.OnScrollListener {

		private LinearLayoutManager layoutManager;
		/**
		 * Set when a page is requested and cleared by onResult through setLoading when that page
		 * arrives with rows.
		 */
		private boolean loading = false;

		public ScrollPagingListener(LinearLayoutManager layoutManager) {
			this.layoutManager = layoutManager;
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			if (loading) return;

			// Index of the last row; for example, with 200 rows this is 199, which must be
			// completely visible before the next page is requested.
			int totalItemCount = layoutManager.getItemCount() - 1;
			int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

			// For example, with a total of 450 and pages of 200, requests go out at 200 and 400
			// rows and stop once 450 rows are loaded; the request is posted to a Handler, so page
			// is increased and sent after this scroll callback returns.
			if (adapter.getItemCount() < totalCount && lastVisibleItem >= totalItemCount) {
				loading = true;

				// 다음 페이지 요청은 Handler 로 넘겨서 실행
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						page += 1;
						vodRequester.requestList(1, page, PAGE_LIMIT, "P");
					}
				});
			}
		}

		public void setLoading(boolean loading) {
			this.loading = loading;
		}
	}

	/**
	 * Brings the list back to the top when the base fragment reports that data has loaded.
	 */
	@Override
	public void onDataLoaded() {
		contentList.scrollToPosition(0);
	}

	/**
	 * Returns the path string unchanged in value and puts it in the player bundle.
	 */
	private String toPathString(String watchHistory) {
		return watchHistory+"";
	}

	/**
	 * Sends an analytics click event labelled with the program name plus a fixed suffix, and
	 * records the same label in the app's screen history.
	 */
	private void sendContentClickLog(CNVodInfo vodInfo) {
		Logger.debug("GA screenView : vodInfo=" + vodInfo);

		StringBuilder builder = new StringBuilder();
		// A null item is only written to the debug log; no event or history entry is produced for
		// it.
		if(vodInfo != null) {
			String progName = vodInfo.getProgramName();

			builder.append(TextUtils.isEmpty(progName) ? "" : progName);
			builder.append("_찜한프로그램");

			Logger.debug("ga log : " + builder.toString());
			GaTracker.sendEvent(
				"APP_LIBRARY",
				"CONTENTS_CLICK",
				builder.toString()
			);
			// The history entry is added only while an application instance exists.
			CNApplication cnApplication = CNApplication.getInstance();
			if(cnApplication != null) {
				CNApplication.getScreenHistory().add(builder.toString());
			}
		}
	}
}
