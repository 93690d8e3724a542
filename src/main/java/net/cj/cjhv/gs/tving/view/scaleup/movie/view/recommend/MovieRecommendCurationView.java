/*
 * A curation list that grows one page at a time. load asks CmsContentPresenter for page 1 with
 * columnCount items. The answer reaches onResult as a string, and loadCuration parses it, appends
 * the curations and shows the view. loadMore asks for the next page only after a full page
 * arrived, and clears the flag before sending. The view starts hidden and stays hidden until a
 * parse yields at least one curation.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.recommend;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieCurationItemView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo;

import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration;
import util.StringHelper;

public class MovieRecommendCurationView extends LinearLayout
		implements AdBannerListener, ResultCallback<Object> {
	private Context context;
	private RecyclerView curationList;
	private Animation fadeInAnimation;

	private CurationAdapter curationAdapter;
	private final int spanCount = 1;
	/**
	 * Two or more parsed curations (a full page) set multiItem, which lets loadMore ask for the next page.
	 */
	private final int columnCount = 2;
	/**
	 * Cleared by loadMore before it sends, so repeated calls while a page is pending send only one
	 * request.
	 */
	private boolean multiItem = false;

	public MovieRecommendCurationView(Context context) {
		this(context, null);
	}

	public MovieRecommendCurationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupViews();
	}

	private void setupViews() {
		View.inflate(context, R.layout.scaleup_layout_movie_recommend_curation, this);
		curationList = (RecyclerView) findViewById(R.id.curationList);
		fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);

		curationList.addItemDecoration(new GridSpacingDecoration(context, spanCount, 40f));

		curationAdapter = new CurationAdapter();
		curationList.setAdapter(curationAdapter);

		setVisibility(View.GONE);
	}

	/** Asks for the first page of curations, columnCount a page. */
	public void load() {
		// Only the page number differs between load and loadMore; the other arguments are the
		// same.
		new CmsContentPresenter(context, this).requestCurationList(1, 1, columnCount, "", "view0001", "");
	}

	/** Asks for the page after those held, once per full page received. */
	public void loadMore() {
		if (!multiItem) {
			return;
		}
		multiItem = false;
		// The page number comes from the count held. Example: 4 curations with columnCount 2 give
		// 4 / 2 + 1 = 3. A short page never gets here, because it leaves multiItem false.
		int page = curationAdapter.getItemCount() / columnCount + 1;
		new CmsContentPresenter(context, this).requestCurationList(1, page, columnCount, "", "view0001", "");
	}

	public void refresh(boolean dummy) {
		if (curationList != null && curationAdapter != null) {
			// Reattaching the same adapter makes the list rebind. The items held are kept.
			curationList.setAdapter(null);
			curationList.setAdapter(curationAdapter);
		}
	}

	public void loadCuration(final int position, final String content) {
		CNJsonParser _jp = new CNJsonParser();
		_jp.parseResultList(content, MovieCurationVo.class, new CNJsonParser.CNParserListener() {
			@Override
			public void onParsingComplete(Object result) {
				// A null or empty result returns without touching multiItem. loadMore had already
				// cleared it, so paging stops after an empty page.
				List<MovieCurationVo> movieCurationVos = (List<MovieCurationVo>) result;
				if (movieCurationVos == null || movieCurationVos.size() == 0) {
					return;
				}

				curationAdapter.addItems(movieCurationVos);
				if(movieCurationVos.size() >= columnCount) {
					multiItem = true;
				}
				else {
					multiItem = false;
				}
				MovieRecommendCurationView.this.setVisibility(View.VISIBLE);
			}
		});
	}

	
	@Override
	public void onResult(int types, Object items) {
		// The types value is passed on as position. items must be a String, or the cast throws
		// ClassCastException.
		loadCuration(types, (String) items);
	}

	/**
	 * Only ever appends. Nothing here clears the list, so items survive refresh and further load
	 * calls.
	 */
	private class CurationAdapter extends RecyclerView.Adapter {
		private List<MovieCurationVo> items;

		public CurationAdapter() {
			items = Collections.synchronizedList(new ArrayList<MovieCurationVo>());
		}

		public void addItems(List<MovieCurationVo> items) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			if (holder == null) {
				return;
			}
			MovieCurationVo item = items.get(position);
			if (item == null) {
				return;
			}

			// Only holders created by onCreateViewHolder below are bound.
			if (holder instanceof CurationViewHolder) {
				((CurationViewHolder) holder).bind(item);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_grid_curation,
					parent, false);
			return new CurationViewHolder(view);
		}

		private class CurationViewHolder extends RecyclerView.ViewHolder {
			private MovieCurationItemView curationView;

			public CurationViewHolder(View view) {
				super(view);
				curationView = (MovieCurationItemView) view.findViewById(R.id.itemCurationView);
			}

			public void bind(MovieCurationVo vo) {
				// Every holder passes the same screen name string and the same fixed number to
				// MovieCurationItemView.
				curationView.bind(StringHelper.getString(context, R.string.movierecommendcuration_parentscreenname), vo, 103);
			}
		}
	}
}
