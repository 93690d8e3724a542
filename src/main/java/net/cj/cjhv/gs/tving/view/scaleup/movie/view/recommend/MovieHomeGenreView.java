/*
 * Shows a horizontal row of genre banners for the movie home, and the row starts hidden.
 * bindExpose takes an exposure, sets the title and the history path, and asks a
 * CmsContentPresenter for contents. The presenter answers through onResult, which parses
 * CNBannerInfo items and, when there is at least one, shows the view and hands them to
 * GenreAdapter. Tapping a banner opens the curation detail screen with a bundle whose history
 * string is historyPath plus that banner's title. onScreenModeChanged resets the adapter so that
 * rows follow the current device mode.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.recommend;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory.DividerDecoration;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
public class MovieHomeGenreView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
	private Context context;
	private TextView titleView;
	private RecyclerView sectionList;
	private GenreAdapter adapter;
	/**
	 * Set by bindExpose and read by each row's click listener at tap time, so a tap always uses
	 * the path from the latest bindExpose.
	 */
	private String historyPath;

	private ExposuresVo.Expose mBannerExpose;

	public MovieHomeGenreView(Context context) {
		this(context, null);
	}

	public MovieHomeGenreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Starts hidden, and only a non-empty result in onResult makes it visible, so an exposure
		// that yields no banners never shows the section.
		setVisibility(GONE);
		initView();
	}

	private void initView() {
		View layout = inflate(context, R.layout.scaleup_layout_movie_home_genre,this);
		ViewUtils.applyScale(layout);
		titleView = (TextView)findViewById(R.id.txt_title);
		sectionList = (RecyclerView)findViewById(R.id.sectionList);
		sectionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
		// The count check keeps the list from stacking a second DividerDecoration on top of one it
		// already has.
		if(sectionList.getItemDecorationCount() == 0) sectionList.addItemDecoration(new DividerDecoration());
		adapter = new GenreAdapter();
		sectionList.setAdapter(adapter);

		// isFocusEnabled is read only in onCreateViewHolder, so on tablets every newly created row
		// skips ViewUtils.applyScale.
		if(DeviceUtils.isTablet(context)) adapter.setFocusEnabled(false);
	}

	@Override
	public void onScreenModeChanged(boolean isTablet) {
		if(sectionList == null || adapter == null) return;

		// Detaching and reattaching the adapter makes RecyclerView drop its current rows and build
		// them again through onCreateViewHolder, so the new isFocusEnabled value reaches rows
		// already on screen; setting the flag alone would only affect rows created later.
		sectionList.setAdapter(null);

		if(DeviceUtils.isTablet(context)) adapter.setFocusEnabled(false);
		else adapter.setFocusEnabled(true);

		sectionList.setAdapter(adapter);
	}

	public void onRelease() {

	}

	public void bindExpose(ExposuresVo.Expose expose) {
		// An exposure without a name or an api_param_app is ignored: there is no title, no
		// request, and the view keeps its previous state.
		if(expose == null ||
				TextUtils.isEmpty(expose.expose_nm) || TextUtils.isEmpty(expose.api_param_app)) {
			return;
		}
		mBannerExpose = expose;

		if(expose.expose_nm != null) {
			titleView.setText(expose.expose_nm);
			// For example, expose_nm "Genres" gives "영화 홈 > Genres", which each row extends with
			// its own title on click.
			historyPath = new StringBuilder(30)
					.append("영화 홈").append(" > ").append(mBannerExpose.expose_nm).toString();
		} else {
			titleView.setText("장르");
			historyPath = new StringBuilder(30)
					.append("영화 홈").append(" > ").append("장르").toString();
		}

		// A new presenter is made on each call with this view as its callback, so its answer
		// arrives in onResult.
		new CmsContentPresenter(context, this).requestContents(expose.api_param_app);
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onResult(int adbn_idx, String apiURL) {
		CNJsonParser client = new CNJsonParser();
		client.parseResultListAsync(apiURL, CNBannerInfo.class, new CNJsonParser.ResultHandler() {
			@Override
			public void onResult(Object result) {
				List<CNBannerInfo> resultList = (List<CNBannerInfo>) result;
				// A null or empty list leaves both items and visibility as they were, including
				// GONE from the constructor.
				if(resultList != null && resultList.size() != 0) {
					setVisibility(VISIBLE);
					adapter.setItems(resultList);
				}
			}
		});
	}

	/**
	 * 장르 어댑터
	 */
	private class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Written only through setItems, which clears and refills it before notifyDataSetChanged
		 * rebinds every row.
		 */
		private List<CNBannerInfo> items = Collections.synchronizedList(new ArrayList<>());
		/**
		 * When true, ViewUtils.applyScale is applied to each new row; when false, rows keep their
		 * unscaled layout sizes.
		 */
		private boolean isFocusEnabled = true;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType){
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_home_genre,parent,false);
			if(isFocusEnabled) ViewUtils.applyScale(view);
			return new GenreViewHolder(view);
		}

		@Override
		public void onBindViewHolder (RecyclerView.ViewHolder holder, int position){
			if(holder == null) return;

			final CNBannerInfo banner = items.get(position);
			if(banner == null) return;


			if(holder instanceof GenreViewHolder){
				GenreViewHolder gh = (GenreViewHolder)holder;
				gh.bind(banner);
				// The listener is set on every bind so it captures the banner now at this
				// position, not the one a recycled row showed before.
				gh.itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						try{
							Bundle bundle = new Bundle();
							bundle.putString("MOVIE_TITLE_TYPE",banner.getBannerTitle());
							// The fixed values 1, 0 and 4 go into the bundle as they stand; the
							// banner's subtitle, not its title, is sent as the category code.
							bundle.putInt("MOVIE_SEEALL_TYPE",1);
							bundle.putInt("MOVIE_POPULAR_TYPE", 0);
							bundle.putInt("MOVIE_FILTER_TYPE",4);
							bundle.putString("MOVIE_CATEGORY_CODE",banner.getBannerSubTitle()); //장르 값

							// For example, historyPath "영화 홈 > Genres" and title "Drama" give "영화
							// 홈 > Genres > Drama".
							bundle.putString("MOVIE_HISTORY", buildHistoryTitle(historyPath, banner.getBannerTitle()));
							Navigator.openDetail(v.getContext(),"MOVIE_CURATION",bundle);
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				});
			}

		}


		@Override
		public int getItemCount(){
			return items.size();
		}

		public void setFocusEnabled(boolean isEnable) {
			isFocusEnabled = isEnable;
		}

		public void setItems(List<CNBannerInfo> items) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		private class GenreViewHolder extends RecyclerView.ViewHolder {
			private ImageView iv;
			private TextView itemGenre;
			private ImageView itemBgImage;

			public GenreViewHolder(View itemView) {
				super(itemView);
				iv = (ImageView)itemView.findViewById(R.id.itemImage);
				itemGenre = (TextView)itemView.findViewById(R.id.itemGenre);
				itemBgImage = (ImageView)itemView.findViewById(R.id.itemImagebg);
			}

			public void bind(CNBannerInfo obj) {
				String url = obj.getBannerImageUrl();
				// A null or empty URL shows the placeholder directly; otherwise the image loads at
				// size "360", with the same placeholder as fallback.
				if(TextUtils.isEmpty(url)) {
					iv.setImageResource(R.drawable.empty_genre);
				} else {
					ImageLoader.load(context, obj.getBannerImageUrl(),"360", iv, R.drawable.empty_genre);
				}

				// A color that Color.parseColor rejects, or a background that is not a
				// GradientDrawable, is swallowed here; the title below is still set.
				try {
					if(!TextUtils.isEmpty(obj.getBackground_color_left())) {
						String rgb = obj.getBackground_color_left();
						// A color given without its hash gets one, e.g. "ff8800" becomes
						// "#ff8800", since Color.parseColor needs the leading '#'.
						if(!rgb.startsWith("#")) {
							rgb = "#" + rgb;
						}
						// mutate() gives this row its own drawable state, so changing the color
						// does not recolor other views that share the same background resource.
						GradientDrawable shadowShapeDrawable = (GradientDrawable) iv.getBackground().mutate();
						shadowShapeDrawable.setColor(Color.parseColor(rgb));

						// The second background is tinted only on tablets, and only when the
						// banner has an image URL.
						if(DeviceUtils.isTablet(context) && !TextUtils.isEmpty(obj.getBannerImageUrl())) {
							GradientDrawable shadowShapeDrawable2 = (GradientDrawable) itemBgImage.getBackground().mutate();
							shadowShapeDrawable2.setColor(Color.parseColor(rgb));
						}
					}
				} catch (Exception e) {

				}

				itemGenre.setText(obj.getBannerTitle());
			}
		}

	}

	private String buildHistoryTitle(String history, String title) {
		// The " > " is always appended after history, so an empty title gives, e.g., "영화 홈 >
		// Genres > " with a trailing separator.
		StringBuilder sb = new StringBuilder();
		sb.append(history).append(" > ");
		if(!TextUtils.isEmpty(title)) sb.append(title);
		return sb.toString();
	}
}
