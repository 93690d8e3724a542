/*
 * Lists the programs for a CP, brand id and brand code in one request, sorted by popularity by
 * default, with a popular/latest toggle. onCreateView binds the views. onActivityCreated then
 * reads the arguments, attaches the adapter, creates the requester and makes the first request.
 * Each sort tap recolours the two labels, resets the page to 1 and requests again. onResult
 * replaces the adapter's rows and updates the total count text. Tapping a row opens the program
 * home with its id.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNSMRProgramInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;

/**
 * 프로그램 전체보기
 */
public class ClipAllProgramListFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String>{

	private Context context;
	private AppBarLayout appBarLayout;
	private TextView titleView;
	private View layoutTitle;
	private TextView totalCountView;
	private TextView popularSortView;
	private TextView latestSortView;
	private RecyclerView programListView;
	private ProgramListAdapter adapter;

	private CmsContentPresenter requester;

	/**
	 * Handed to the presenter; onResult ignores the type it gets back.
	 */
	private final int requestType = 1;
	private final int pageSize = 20;
	/**
	 * Reset to 1 on every sort change, so a new sort always fetches from the start.
	 */
	private int pageNumber = 1;

	private String cpId;
	private String brandId;
	private int brandCode;
	private String sortType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.scaleup_fragment_clip_allprogram_list, container, false);
		ViewUtils.applyScale(view);

		// Views are bound here, so they exist before onActivityCreated sets text, colours and the
		// adapter.
		bindViews(view);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		context = getContext();

		Bundle bundle = getArguments();
		cpId = bundle.getString("CP_ID");
		brandId = bundle.getString("BRAND_ID");
		brandCode = bundle.getInt("BRAND_CODE", 0);

		titleView.setText("프로그램");
		// The selected sort label gets scaleup_font_a3 and the other gets scaleup_font_6e; onClick
		// keeps this same pairing.
		latestSortView.setTextColor(getResources().getColor(R.color.scaleup_font_6e));
		popularSortView.setTextColor(getResources().getColor(R.color.scaleup_font_a3));

		// The default sort matches the colours just set, with popular selected.
		sortType = "hit";

		programListView.addItemDecoration(new SpacingItemDecoration(context,
				LinearLayoutManager.VERTICAL, 10.0F));
		adapter = new ProgramListAdapter();
		programListView.setAdapter(adapter);

		requester = new CmsContentPresenter(context, this);
		requestPrograms();
	}

	private void bindViews(View view) {
		appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
		titleView = (TextView) view.findViewById(R.id.title);
		layoutTitle = view.findViewById(R.id.layoutTitle);
		totalCountView = (TextView) view.findViewById(R.id.totalCount);
		popularSortView = (TextView) view.findViewById(R.id.sortPopular);
		latestSortView = (TextView) view.findViewById(R.id.sortLatest);
		programListView = (RecyclerView) view.findViewById(R.id.programList);

		layoutTitle.setOnClickListener(this);
		popularSortView.setOnClickListener(this);
		latestSortView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layoutTitle:
				if(getActivity() != null) {
					getActivity().onBackPressed();
				}
				break;
			case R.id.sortPopular:
				latestSortView.setTextColor(getResources().getColor(R.color.scaleup_font_6e));
				popularSortView.setTextColor(getResources().getColor(R.color.scaleup_font_a3));
				sortType = "hit";
				pageNumber = 1;
				requestPrograms();
				break;
			case R.id.sortLatest:
				popularSortView.setTextColor(getResources().getColor(R.color.scaleup_font_6e));
				latestSortView.setTextColor(getResources().getColor(R.color.scaleup_font_a3));
				sortType = "new";
				pageNumber = 1;
				requestPrograms();
				break;
		}
	}

	private void requestPrograms() {
		// Asks for 100 rows per call, not pageSize; since the page never goes past 1 here, the
		// list shows one response at most.
		requester.requestPrograms(requestType, pageNumber, 100, cpId, brandId, brandCode, sortType);
	}

	@Override
	public void onResult(int type, String data) {
		CNJsonParser r = new CNJsonParser();

		// Writes the outer programs field, not the adapter's own list.
		programs = r.parseResultList(data, CNSMRProgramInfo.class);
		// A null or empty result shows a zero count and leaves the adapter's rows as they were.
		if(programs == null || programs.size() == 0) {
			adapter.notifyDataSetChanged();
			totalCountView.setText("전체 0개");
		} else {
			adapter.replaceItems(programs);
			// For 37 programs the count reads "전체 37개".
			totalCountView.setText(String.format("전체 %d개", programs.size()));
		}
	}

	@Override
	public void onLayoutModeChanged(boolean isGridMode) {
		if(programListView != null && adapter != null) {
			programListView.setAdapter(null);
			programListView.setAdapter(adapter);
		}
	}

	@Override
	public void onDataLoaded() {
		appBarLayout.setExpanded(true, true);
		programListView.scrollToPosition(0);
	}

	/**
	 * Last parsed result from onResult, kept apart from the adapter's copy.
	 */
	private List<CNSMRProgramInfo> programs;

	private class ProgramListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * The adapter's own rows, filled only by replaceItems.
		 */
		private List<CNSMRProgramInfo> programs = Collections.synchronizedList(new ArrayList<CNSMRProgramInfo>());

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.scaleup_item_clip_common_list_3, parent, false);
			ViewUtils.applyScale(view);

			return new ProgramViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if(holder == null) return;

			final CNSMRProgramInfo program = programs.get(position);
			if(program == null) return;

			if(holder instanceof ProgramViewHolder) {
				final ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
				viewHolder.bind(program);

				viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("PROGRAM_ID", program.getProgramID());
						// Uses the fragment context captured in onActivityCreated to open the
						// program home.
						Navigator.openDetail(context, "CLIP_PROGRAM_HOME", bundle);
					}
				});
			}
		}

		@Override
		public int getItemCount() {
			return programs.size();
		}

		@SuppressWarnings("unchecked")
		public void replaceItems(List<CNSMRProgramInfo> items) {
			this.programs.clear();
			this.programs.addAll(items);
			notifyDataSetChanged();
		}

		private class ProgramViewHolder extends RecyclerView.ViewHolder {

			private ImageView thumbnail;
			private TextView title;
			private TextView desc;

			public ProgramViewHolder(View itemView) {
				super(itemView);

				thumbnail = (ImageView) itemView.findViewById(R.id.itemLogo);
				title = (TextView) itemView.findViewById(R.id.itemTitle);
				desc = (TextView) itemView.findViewById(R.id.itemDesc);
			}

			public void bind(CNSMRProgramInfo program) {
				// Row text is the program title plus its clip count, formatted into the
				// description.
				ImageLoader.load(context, program.getProgramThumbIMG(), "720", thumbnail, R.drawable.empty_thumnail);
				title.setText(program.getTitle());
				desc.setText(String.format("동영상 %d개", program.getClipCount()));
			}
		}
	}
}
