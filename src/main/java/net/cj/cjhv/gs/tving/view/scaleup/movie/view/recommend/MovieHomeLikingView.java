/*
 * A horizontal movie row on the movie home, filled from one recommendation exposure. bind stores
 * the exposure, builds the history path and sets the title. load sends the exposure's
 * api_param_app through CmsContentPresenter, and onResult passes the raw string to CNJsonParser.
 * parseListener then fills LikingAdapter and shows the row, or hides it when the list is empty or
 * not an ArrayList. Call bind before load, because load sends nothing while expose is null or has
 * no parameter. The expose and historyPath fields are shared by the title logic, the request and
 * every item's click handler.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.recommend;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ee.MovieHolderAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;
import unnamed.AppPreference;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;

public class MovieHomeLikingView extends RecommendBaseView
		implements AdBannerListener, ResultCallback<String> {
	/** The app's preferences, which keep the chosen profile's name. */
	AppPreference profileStore = CNApplication.getInstance().getPreference();

	private Context context;
	private LikingAdapter likingAdapter;
	/**
	 * Null until bind is called. updateTitle reads it for the title and load reads it for the
	 * request parameter.
	 */
	private ExposuresVo.Expose expose;
	
	private TextView titleView;
	private TextView titleView2;
	private RecyclerView movieList;

	/**
	 * Stays null unless bind got a named exposure. It is put into the bundle as HISTORY_PATH on
	 * every item click, so the bundle can carry null.
	 */
	private String historyPath;

	private int pageIndex = 0;

	public MovieHomeLikingView(Context context) {
		this(context, null);
	}

	public MovieHomeLikingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupViews();
	}

	private void setupViews() {
		View view = View.inflate(context, R.layout.scaleup_layout_movie_home_liking, this);
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView2 = (TextView) findViewById(R.id.txt_title2);
		movieList = (RecyclerView) view.findViewById(R.id.movieList);

		this.movieList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
		// Adds the divider only when the list has no decoration yet, so each gap gets one divider
		// rather than stacked ones.
		if (movieList.getItemDecorationCount() == 0)
			movieList.addItemDecoration(new DecorationFactory.DividerDecoration());

		likingAdapter = new LikingAdapter();
		movieList.setAdapter(likingAdapter);

		// Tablets turn the phone layout off here. refresh sets the flag again in both directions.
		if (DeviceUtils.isTablet(this.context)) {
			likingAdapter.setPhoneLayout(false);
		}

		// The row stays hidden until parseListener receives a non-empty list.
		setVisibility(View.GONE);
	}

	/**
	 * Chooses the text from the login state, the stored profile name and the exposure name.
	 * Example: logged in, no profile name, expose_nm "Top": titleView2 shows "Top" and titleView
	 * is left unchanged. Logged out: only titleView2 is set, to the not-logged-in string.
	 */
	private void updateTitle() {
		if (LoginManager.isLoggedIn()) {
			String name = profileStore.getString("PROFILE_NAME");
			if (TextUtils.isEmpty(name)) {
				if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
					titleView2.setText(expose.expose_nm);
				} else {
					titleView2.setText(StringHelper.getString(context, R.string.moviehomeliking_titlenotname));
				}
			} else {
				if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
					titleView2.setText(expose.expose_nm);
				} else {
					titleView2.setText(StringHelper.getString(context, R.string.moviehomeliking_titlenotexposenm));
				}
				// Only this branch writes titleView. In the other branches it keeps whatever text
				// it last had.
				titleView.setText(name);
			}
		}
		else
		{
			titleView2.setText(StringHelper.getString(context, R.string.moviehomeliking_titlenotlogin));
		}
	}
	
	/** Takes the home's exposure: its name titles the row and names the history path. */
	public void bind(ExposuresVo.Expose expose) {
		this.expose = expose;
		// The path is rebuilt only for a named exposure, so a later bind with an unnamed one keeps
		// the old path.
		if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) historyPath = "홈 > " + expose.expose_nm;
		updateTitle();
	}

	/** Asks for the movies that the exposure names; parseListener shows them. */
	public void load() {
		// With no bound exposure or an empty parameter, no request is sent and the row keeps its
		// current state.
		if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
		// This view is the callback, so the answer arrives in onResult.
		new CmsContentPresenter(context, this).request(expose.api_param_app);
	}

	@Override
	public void onResult(int code, String result) {
		// The code argument is not read. The raw string goes to the asynchronous parser, which
		// reports to parseListener.
		new CNJsonParser().refineMyLastContentListAsync(result, parseListener);
	}

	/**
	 * Detaching and reattaching the same adapter makes the list rebind its visible items after the
	 * phone-layout flag is reset from the device type. The title is then rebuilt, so a changed
	 * login or profile name shows.
	 */
	public void refresh(boolean dummy) {
		if (movieList != null && likingAdapter != null) {
			movieList.setAdapter(null);
			if (DeviceUtils.isTablet(context)) {
				likingAdapter.setPhoneLayout(false);
			} else {
				likingAdapter.setPhoneLayout(true);
			}
			movieList.setAdapter(likingAdapter);
		}

		updateTitle();
	}

	private CNJsonParser.CNParserListener parseListener = new CNJsonParser.CNParserListener() {
		@Override
		public void onParsingComplete(Object result) {
			// Anything other than an ArrayList, including null, hides the row.
			if (result instanceof ArrayList) {
				@SuppressWarnings("unchecked")
				List<CNLastViewContentInfo> items = (ArrayList<CNLastViewContentInfo>) result;
				if (items.isEmpty() == false) {
					likingAdapter.setItems(items);
					likingAdapter.notifyDataSetChanged();
					setVisibility(View.VISIBLE);
				} else {
					setVisibility(View.GONE);
				}
			} else {
				setVisibility(View.GONE);
			}
		}
	};
	
 	/**
 	 * Keeps its own copy of the movies. setItems replaces the whole copy, so each parse result is
 	 * shown on its own rather than appended.
 	 */
 	private class LikingAdapter extends MovieHolderAdapter {
		private List<CNLastViewContentInfo> items;
		
		public LikingAdapter() {
			// The synchronized wrapper makes single calls such as clear, addAll and get lock the
			// list.
			items = Collections.synchronizedList(new ArrayList<CNLastViewContentInfo>());
	    }

		public void setItems(List<CNLastViewContentInfo> items) {
			// Clears before copying, so the caller's list is not kept, and an empty argument
			// empties the row.
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// A null holder, item or movie info returns before anything is bound. A recycled
			// holder then keeps its earlier click handler and images.
			if (holder == null) {
				return;
			}

			// Assumes MovieHolderAdapter creates MovieViewHolder instances.
			MovieViewHolder viewHolder = (MovieViewHolder) holder;

			CNLastViewContentInfo item = items.get(position);
			if (item == null) {
				return;
			}

			final CNMovieInfo movieInfo = item.getMovieInfo();
			if (movieInfo == null) {
				return;
			}
						
			// The handler reads historyPath at click time, not bind time, so a later bind changes
			// the path for rows already shown.
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("CODE", movieInfo.getMovieCode());
					bundle.putString("TYPE", ContentType.MOVIE.name());
					bundle.putString("HISTORY_PATH", historyPath);
					bundle.putInt("CONTENT_TYPE", ContentType.MOVIE.code);
					// Go to details.
					Navigator.openPlayer(v.getContext(), bundle);
				}
			});


			// Tablets load the poster resized to 160 by 229. Phones load it without a size.
			if (DeviceUtils.isTablet(MovieHomeLikingView.this.context)) {
				ImageLoader.loadResized(MovieHomeLikingView.this.context, movieInfo.getVPosterImgUrl(), "360", viewHolder.posterView, R.drawable.empty_184_x_263,
						160, 229);
			} else {
				ImageLoader.load(MovieHomeLikingView.this.context, movieInfo.getVPosterImgUrl(), "360", viewHolder.posterView, R.drawable.empty_184_x_263);
			}

			// 관람등급 표시
			viewHolder.gradeView.setImageResource(BadgeUtils.getAgeIcon(movieInfo.getGradeCode()));

			String billingPackageTag = "single";
			// The single badge shows only when the tag equals "single" ignoring case. Example:
			// "SINGLE" shows it and "single_pack" hides it.
			if (!TextUtils.isEmpty(movieInfo.getBilling_package_tag()) && billingPackageTag.equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
				viewHolder.singleTag.setVisibility(View.VISIBLE);
			} else {
				viewHolder.singleTag.setVisibility(View.GONE);
			}

			// 이벤트.
			if ("Y".equalsIgnoreCase(movieInfo.getEvent_yn())) {
				viewHolder.eventBadge.setVisibility(View.VISIBLE);
				viewHolder.firstOpenBadge.setVisibility(View.GONE);
				viewHolder.cineBadge.setVisibility(View.GONE);
			}
			// CINE_SAME_YN tag
			else if ("Y".equalsIgnoreCase(movieInfo.getCine_same_yn())) {
				viewHolder.eventBadge.setVisibility(View.GONE);
				viewHolder.firstOpenBadge.setVisibility(View.GONE);
				viewHolder.cineBadge.setVisibility(View.VISIBLE);
			}
			// 최초공개 tag
			else if ("Y".equalsIgnoreCase(movieInfo.getFirst_open_yn())) {
				viewHolder.eventBadge.setVisibility(View.GONE);
				viewHolder.firstOpenBadge.setVisibility(View.VISIBLE);
				viewHolder.cineBadge.setVisibility(View.GONE);
			} else {
				viewHolder.eventBadge.setVisibility(View.GONE);
				viewHolder.firstOpenBadge.setVisibility(View.GONE);
				viewHolder.cineBadge.setVisibility(View.GONE);
			}


			// CONTENTS Name
			String verString = BadgeUtils.getVersionTagText(movieInfo.getDirect_ver_yn(), movieInfo.getSubtitle_ver_yn(), movieInfo.getDub_ver_yn());

			// The version tag text is put directly before the name, with no separator added here.
			viewHolder.titleView.setText(verString + movieInfo.getName());

			// 제목 옆 <티빙 오리지널>, <티빙 독점> 표시
			viewHolder.bindTags(movieInfo.getTving_original_yn(), movieInfo.getTving_exclusive_yn());
		}
	}
}
