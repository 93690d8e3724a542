/*
 * Shows a paged vertical list of clips and loads the first page in onActivityCreated, using the
 * pick-clip request when the TYPE argument is "pick" and the plain clip request for any other
 * value. The scroll listener asks for each later page once the last row is fully visible. onResult
 * parses the JSON by request code, then replaces the rows on page 1 and appends them on later
 * pages. pageNumber, sortType and the one requester that gets created are shared between the
 * fragment and its inner listener. Tapping a row opens the player with the clip id and a history
 * path built from CLIP_HISTORY.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

/**
 * 클립 전체 보기
 */
public class ClipAllClipListFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String>{

	private Context context;
	private AppBarLayout appBarLayout;
	private TextView titleView;
	private View layoutTitle;
	private RecyclerView clipListView;
	private ClipListAdapter clipAdapter;
	private ClipListScrollListener scrollListener;

	private CmsContentPresenter clipRequester;
	private CmsContentPresenter pickRequester;
	/**
	 * Request codes passed to the presenter and handed back as the type in onResult, where they
	 * pick the model class to parse into.
	 */
	private final int clipRequestType = 1;
	private final int pickRequestType = 2;
	/**
	 * Rows asked for per request, on the first page and on every later one.
	 */
	private final int pageSize = 20;
	/**
	 * One-based page counter that the scroll listener raises before each further request; onResult
	 * reads it to choose between replacing and appending.
	 */
	private int pageNumber = 1;

	private String order;
	private String type;
	private String cpId;
	private String programId;
	private String sortType;
	private int brandCode;
	/**
	 * Prefix of the history path; when it is empty, only the fixed suffix is used.
	 */
	private String clipHistory = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.scaleup_fragment_clip_allclip_list, container, false);
		ViewUtils.applyScale(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		context = getContext();
		// Views are bound before the arguments are read, because the title text below needs
		// titleView.
		bindViews(getView());

		// No null check, so the fragment must be created with arguments.
		Bundle bundle = getArguments();
		order = bundle.getString("ORDER");
		type = bundle.getString("TYPE");
		cpId = bundle.getString("CP_ID");
		programId = bundle.getString("PROGRAM_ID");
		brandCode = bundle.getInt("BRAND_CODE", 0);
		clipHistory = bundle.getString("CLIP_HISTORY", "");

		// Each of the three known orders sets its own title; any other value, null included, keeps
		// the layout's title text.
		if("new".equals(order)) {
			titleView.setText("최신클립");
		} else if("hit".equals(order)) {
			titleView.setText("인기클립");
		} else if("recommend".equals(order)) {
			titleView.setText("추천클립");
		}

		// Only "hit" sorts by popularity; "new", "recommend" and anything else request newest
		// first.
		sortType = "hit".equals(order) ? "hit" : "new";

		// Only the requester for the chosen type is created, so the other field stays null and the
		// scroll listener must branch on type the same way.
		if("pick".equals(type)) {
			pickRequester = new CmsContentPresenter(context, this);
			pickRequester.requestPickClips(pickRequestType, pageNumber, pageSize, sortType, "", "", programId);
		} else {
			clipRequester = new CmsContentPresenter(context, this);
			clipRequester.requestClips(clipRequestType, pageNumber, pageSize, sortType, cpId, programId, "", "", brandCode);
		}

		// The screen view is logged here, once per onActivityCreated.
		logScreenView();
	}

	private void bindViews(View view) {
		appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
		titleView = (TextView) view.findViewById(R.id.title);
		layoutTitle = view.findViewById(R.id.layoutTitle);
		clipListView = (RecyclerView) view.findViewById(R.id.clipList);

		layoutTitle.setOnClickListener(this);

		// The cast needs the layout to already give this list a LinearLayoutManager; onScrolled
		// relies on it to find the last visible row.
		scrollListener = new ClipListScrollListener((LinearLayoutManager) clipListView.getLayoutManager());
		clipListView.addOnScrollListener(scrollListener);
		clipListView.addItemDecoration(new SpacingItemDecoration(context,
				LinearLayoutManager.VERTICAL, 10.0F));
		// The raw adapter holds either CNSMRClipInfo or CNPickClipInfo items, depending on which
		// request fills it.
		clipAdapter = new ClipListAdapter<>();
		clipListView.setAdapter(clipAdapter);
	}

	@Override
	public void onClick(View view) {
		// Only the title bar is wired to this listener, and it acts as a back press.
		switch (view.getId()) {
			case R.id.layoutTitle:
				if(getActivity() != null) {
					getActivity().onBackPressed();
				}
				break;
		}
	}

	@Override
	public void onResult(int type, String data) {
		CNJsonParser r = new CNJsonParser();

		switch (type) {
			case clipRequestType:
				List<CNSMRClipInfo> clips = r.parseResultList(data, CNSMRClipInfo.class);
				// A null or empty page changes nothing. On a later page this leaves the loading
				// flag set, so the scroll listener stops asking for more.
				if(clips != null && clips.size() > 0) {
					clipAdapter.notifyDataSetChanged();
					// Later pages are appended and clear the loading flag, so the next time the
					// list reaches the bottom it can fetch again; page 1 replaces all rows.
					if(pageNumber > 1) {
						clipAdapter.appendItems(clips);
						scrollListener.setLoading(false);
					} else {
						clipAdapter.replaceItems(clips);
					}
				}
				break;
			case pickRequestType:
				List<CNPickClipInfo> pickClips = r.parseResultList(data, CNPickClipInfo.class);
				if(pickClips != null && pickClips.size() > 0) {
					clipAdapter.notifyDataSetChanged();
					if(pageNumber > 1) {
						clipAdapter.appendItems(pickClips);
						scrollListener.setLoading(false);
					} else {
						clipAdapter.replaceItems(pickClips);
					}
				}
				break;
		}
	}

	@Override
	public void onLayoutModeChanged(boolean isGridMode) {
		// Detaching and reattaching the adapter makes the list rebuild its rows for the new layout
		// mode.
		if(clipListView != null && clipAdapter != null) {
			clipListView.setAdapter(null);
			clipListView.setAdapter(clipAdapter);
		}
	}

	@Override
	public void onDataLoaded() {
		// Expands the app bar and jumps back to the first row.
		appBarLayout.setExpanded(true, true);
		clipListView.scrollToPosition(0);
	}

	/**
	 * Starts the next page request when the last row is fully visible. The loading flag blocks
	 * repeat requests until onResult clears it.
	 */
	private class ClipListScrollListener extends RecyclerView.OnScrollListener {

		private LinearLayoutManager layoutManager;
		private boolean loading = false;

		public ClipListScrollListener(LinearLayoutManager layoutManager) {
			this.layoutManager = layoutManager;
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			// While a page is in flight, further scrolls are ignored.
			if(loading) {
				return;
			}

			// With 20 rows, the check fires when row 19 is fully visible, because 19 >= 20 - 1.
			if(layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
				loading = true;

				// The request is posted to the current thread's message queue, so it runs after
				// this scroll callback returns rather than inside it.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						// The counter is raised before the request, so the page after the last one
						// loaded is asked for, and onResult sees a value above 1 and appends.
						pageNumber++;
						if ("pick".equals(type)) {
							pickRequester.requestPickClips(pickRequestType, pageNumber, pageSize, sortType, "", "", programId);
						} else {
							clipRequester.requestClips(clipRequestType, pageNumber, pageSize, sortType, cpId, programId, "", "", brandCode);
						}
					}
				});
			}
		}

		public void setLoading(boolean loading) {
			this.loading = loading;
		}
	}

	private class ClipListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Synchronized wrapper around the rows; replaceItems and appendItems are the only methods
		 * that change it.
		 */
		private List<T> clips = Collections.synchronizedList(new ArrayList<T>());

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.scaleup_item_clip_common_list_2, parent, false);
			ViewUtils.applyScale(view);

			return new ClipListViewHolder<>(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// Null holders and null rows are skipped, so the view stays as last bound.
			if(holder == null) return;

			final T item = clips.get(position);
			if(item == null) return;

			if(holder instanceof ClipListViewHolder) {
				final ClipListViewHolder viewHolder = (ClipListViewHolder) holder;
				viewHolder.bind(item);

				viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// If the item is neither clip type, the player is opened with an empty
						// code.
						String code = "";
						if(item instanceof CNSMRClipInfo) {
							code = ((CNSMRClipInfo) item).getClipID();
						} else if(item instanceof CNPickClipInfo) {
							code = ((CNPickClipInfo) item).getPick_clip_id();
						}

						Bundle bundle = new Bundle();
						bundle.putString("CODE", code);
						bundle.putString("TYPE", ContentType.CLIP.name());
						// The path is rebuilt on each tap from clipHistory.
						bundle.putString("HISTORY_PATH", buildHistoryPath());
						Navigator.openPlayer(v.getContext(), bundle);
					}
				});
			}
		}

		@Override
		public int getItemCount() {
			return clips.size();
		}

		@SuppressWarnings("unchecked")
		public void replaceItems(List<T> items) {
			this.clips.clear();
			this.clips.addAll(items);
			notifyDataSetChanged();
		}

		@SuppressWarnings("unchecked")
		public void appendItems(List<T> items) {
			// Refreshes the old last row, then reports the new rows as the range after it.
			notifyItemChanged(clips.size()-1);
			this.clips.addAll(items);
			// With 20 old rows and 20 new ones, the size becomes 40 and the insert range starts at
			// 40 - 20 = 20 with a count of 20.
			notifyItemRangeInserted(getItemCount() - items.size(), items.size());
		}

		/**
		 * Fills one row from either clip model; the two types keep the same fields under different
		 * getters.
		 */
		private class ClipListViewHolder<T> extends RecyclerView.ViewHolder {

			private ImageView thumbnail;
			private TextView playTime;
			private TextView desc;
			private TextView title;
			private TextView ago;

			public ClipListViewHolder(View itemView) {
				super(itemView);

				thumbnail = (ImageView) itemView.findViewById(R.id.itemImage);
				playTime = (TextView) itemView.findViewById(R.id.itemPlayTime);
				desc = (TextView) itemView.findViewById(R.id.itemDesc);
				title = (TextView) itemView.findViewById(R.id.itemTitle);
				ago = (TextView) itemView.findViewById(R.id.itemAgo);
			}

			public void bind(T item) {
				// The runtime type picks the getters. Pick clips read everything from their nested
				// clip_info, and any other type leaves the recycled row showing its previous
				// content.
				if(item instanceof CNSMRClipInfo) {
					CNSMRClipInfo clip = (CNSMRClipInfo) item;

					ImageLoader.load(context, clip.getContentImg(), "720", thumbnail, R.drawable.empty_thumnail);
					playTime.setText(DateFormatter.formatPlayTime(clip.getPlayTime()));
					desc.setText(clip.getTitle());
					title.setText(clip.getProgramInfo().getTitle());
					ago.setText(DateFormatter.formatAgo(clip.getRegDate()));

				} else if(item instanceof CNPickClipInfo) {
					CNPickClipData clip = ((CNPickClipInfo) item).getClip_info();

					ImageLoader.load(context, clip.getSavecontentimg(), "720", thumbnail, R.drawable.empty_thumnail);
					playTime.setText(DateFormatter.formatPlayTime(clip.getPlaytime()));
					desc.setText(clip.getTitle());
					title.setText(clip.getProgram().getTitle());
					ago.setText(DateFormatter.formatAgo(clip.getRegdate()));
				}
			}
		}
	}

	/**
	 * For clipHistory "A" this returns "A > 전체보기"; with no history, the result is only the suffix
	 * with its leading space.
	 */
	private String buildHistoryPath() {
		StringBuilder builder = new StringBuilder();
		if(!TextUtils.isEmpty(clipHistory)) {
			builder.append(clipHistory);
		}
		builder.append(" > 전체보기");
		return builder.toString();
	}

	private void logScreenView() {
		// Builds the same string as buildHistoryPath.
		StringBuilder builder = new StringBuilder();

		if(!TextUtils.isEmpty(clipHistory)) {
			builder.append(clipHistory);
		}
		builder.append(" > 전체보기");
		String history = builder.toString();

		// The path is sent to analytics as the screen name and appended to the app-wide screen
		// history.
		GaTracker.sendScreenView(history);
		CNApplication.getScreenHistory().add(history);

		Logger.debug("ga log : " + history);
	}
}
