/*
 * Binds a list of channel, VOD, movie or clip items to grid and list rows for an Android adapter.
 * The view type fixed at construction picks one row builder for the whole adapter, and for the two
 * movie types the current category key can also pick it. getView dispatches to that builder. The
 * builder inflates its layout once, caches the child views in a holder stored as a tag on the row,
 * and then rebinds the recycled row for each position, resetting the badges it may have shown for
 * an earlier item. getCount caps the list at the maximum page size and stores the result, and most
 * builders read that stored count to show a bottom view on the last row only. The date formatter,
 * string builder, edit flag, free flag and category key are shared by all rows.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNMovieStarPointView;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

/**
 * The type parameter does not check anything: each builder casts the element at a position to the
 * data class its view type expects (CNChannelInfo, CNVodInfo, CNMovieInfo or CNClipInfo). A list
 * whose elements don't match the view type throws ClassCastException when a row is bound.
 */
public class CNMainListAdapter<T> extends CNBaseAdapter {

	/**
	 * Pattern for aired and release dates: four-digit year, two-digit month and two-digit day
	 * joined by dots, formatted with the Korean locale.
	 */
	private static final String ON_AIRED_DATE_FORMAT = "yyyy.MM.dd";

	/**
	 * View type codes passed to the constructor and switched on in getView. Codes 0 to 3 and 5
	 * select the main-screen layouts and 16 to 19 the personal ones. For any other code getView
	 * returns convertView as given.
	 */
	public static final int UI_LIVETYPE = 0;
	public static final int UI_VODTYPE_TOP = 1;
	public static final int UI_VODTYPE_LIST = 2;
	public static final int UI_MOVIETYPE = 3;

	public static final int UI_CLIPTYPE = 5;

	// MY
	public static final int UI_LIVETYPE_MY = 16;
	public static final int UI_VODTYPE_TOP_MY = 17;
	public static final int UI_VODTYPE_LIST_MY = 18;
	public static final int UI_MOVIETYPE_MY = 19;

	/**
	 * Fixed at construction; it chooses the row builder in getView, and in the movie builders it
	 * decides whether the personal price rule applies.
	 */
	private int m_nViewType;

	/**
	 * Backing list, held by reference and not copied, so changes made by the owner show up the
	 * next time rows are bound. May be null, which getCount treats as empty.
	 */
	private ArrayList<T> m_mainInfos = null;
	int mCount = 0;
	private boolean m_isFree;
	/**
	 * Row cap; zero or a negative value means no cap, as getCount shows.
	 */
	private int m_nMaxPage;
	/**
	 * Compared against fixed keys (VOD_TOP50, MOVIE_TOP50, MOVIE_NEW, MOVIE_FAN, MOVIE_CMGR0200)
	 * to choose rank badges, price rules and, for movies, the row layout. setCategory replaces it.
	 */
	private String m_strCateogryKey;
	/**
	 * Count last returned by getCount; builders compare the position with this value minus one to
	 * find the last row, so it is only current after getCount has run.
	 */
	private int m_nListSize;
	/**
	 * Formatter and builder shared by every row that formats a date. SimpleDateFormat is not
	 * thread-safe, so rows must be bound from a single thread.
	 */
	private SimpleDateFormat m_dateFormat;

	private StringBuilder m_sb;
	/**
	 * When true, rows that support editing show the edit background and the edit button.
	 */
	private boolean m_nowEditable;
	/**
	 * Single listener attached to the edit button of each editable row; the button's tag carries
	 * the row position, so the listener can tell rows apart.
	 */
	private View.OnClickListener m_onClickListener;

	/**
	 * Offset subtracted from positions when ranking: rank = position - m_nManageCount + 1, and the
	 * top-three style covers positions below m_nManageCount + 3. With 2 here, position 2 shows
	 * rank 1. It is 0 after construction.
	 */
	private int m_nManageCount;

	/**
	 * Screen metrics passed with m_nOrientation to CNUtilDip.applyAutoLayout, only when a row is
	 * first inflated.
	 */
	private DisplayMetrics m_displayMetrics;
	/**
	 * Set to 1 by the constructor and passed unchanged to every applyAutoLayout call.
	 */
	private int m_nOrientation;

	/**
	 * Stores the settings without copying the list. Edit mode starts off, and the cached list size
	 * stays 0 until getCount runs.
	 */
	public CNMainListAdapter(final Context context, final int nViewType, final ArrayList<T> mMainInfo, final int nMaxPage,
			final String strCategoryKey, final boolean isFree, View.OnClickListener onClick) {
		super(context);
		this.m_nViewType = nViewType;
		this.m_mainInfos = mMainInfo;
		this.m_nMaxPage = nMaxPage;
		// A free list hides prices and "free" badges, and movie rows use the free layout.
		this.m_isFree = isFree;
		this.m_strCateogryKey = strCategoryKey;
		this.m_nListSize = 0;
		m_sb = new StringBuilder();

		m_dateFormat = new SimpleDateFormat(ON_AIRED_DATE_FORMAT, Locale.KOREAN);
		m_onClickListener = onClick;

		m_nManageCount = 0;

		m_displayMetrics = CNApplication.getDisplayMetrics();
		m_nOrientation = 1;

	}

	/**
	 * Only updates the flag: rows already on screen keep their edit overlays until they are bound
	 * again.
	 */
	public void setEditable(boolean isEditable) {
		this.m_nowEditable = isEditable;
	}

	public boolean isEditable() {
		return this.m_nowEditable;
	}

	/**
	 * Takes effect for each row at its next bind; for movie view types it can move rows between
	 * the independent movie layout and the poster layout.
	 */
	public void setCategory(String strCategory) {
		m_strCateogryKey = strCategory;
	}

	/**
	 * Returns 0 for a null or empty list, otherwise the list size capped at m_nMaxPage when that
	 * is positive, and caches the result for the builders. With 30 items and m_nMaxPage 20 it
	 * returns 20, so only positions 0 to 19 are bound and row 19 counts as last; with m_nMaxPage 0
	 * all 30 rows show.
	 */
	@Override
	public int getCount() {
		if (null == m_mainInfos || (null != m_mainInfos && m_mainInfos.size() <= 0)) {
			m_nListSize = 0;
		} else {
			if (0 < m_nMaxPage && m_mainInfos.size() > m_nMaxPage) {
				m_nListSize = m_nMaxPage;
			} else {
				m_nListSize = m_mainInfos.size();
			}
		}
		return m_nListSize;
	}

	/**
	 * Returns the raw element; a position outside the list throws from ArrayList.get.
	 */
	@Override
	public Object getItem(final int position) {
		return m_mainInfos != null ? m_mainInfos.get(position) : null;
	}

	/**
	 * Every row reports id 0, so item ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Dispatch only; the builders handle inflation, recycling and binding. Both movie types switch
	 * to the independent movie layout when the category key is MOVIE_CMGR0200, whether or not the
	 * type is personal.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		switch (m_nViewType) {
		case UI_LIVETYPE_MY:
			view = getLiveTypeView(position, convertView, parent);
			break;
		case UI_VODTYPE_TOP_MY:
			view = getVodTopTypeView(position, convertView, parent);
			break;
		case UI_VODTYPE_LIST_MY:
			view = getVodListTypeView(position, convertView, parent);
			break;
		case UI_MOVIETYPE_MY:
			if ("MOVIE_CMGR0200".equals(m_strCateogryKey)) {
				view = getMovieIndependent(position, convertView, parent);
			} else {
				view = getMovieTypeView(position, convertView, parent);
			}
			break;
		case UI_CLIPTYPE:
			view = getClipTypeView(position, convertView, parent);
			break;
		case UI_LIVETYPE:
			view = getMainLiveTypeView(position, convertView, parent);
			break;
		case UI_VODTYPE_TOP:
			view = getMainVodTopTypeView(position, convertView, parent);
			break;
		case UI_VODTYPE_LIST:
			view = getMainVodListTypeView(position, convertView, parent);
			break;
		case UI_MOVIETYPE:
			if ("MOVIE_CMGR0200".equals(m_strCateogryKey)) {
				view = getMovieIndependent(position, convertView, parent);
			} else {
				view = getMainMovieTypeView(position, convertView, parent);
			}
			break;
		// Unknown view types fall through, and the row returned is convertView unchanged, which
		// may be null.
		default:
			break;
		}

		return view;
	}

	/**
	 * Personal live channel row on the general grid layout. It shows the channel name, viewing
	 * rate and the current program or movie title, with 19, free, cast and edit overlays.
	 */
	private View getLiveTypeView(int position, View view, ViewGroup parent) {

		ViewHolder holder = null;

		if (view == null) {

			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_gridview_row, null);
			holder.rlListInfo = (RelativeLayout) view.findViewById(R.id.rl_list_info);
			holder.rlTopInfo3 = (RelativeLayout) view.findViewById(R.id.rl_top_info_3);
			holder.rlTopInfo50 = (RelativeLayout) view.findViewById(R.id.rl_top_info_50);
			holder.tvInfoRating = (TextView) view.findViewById(R.id.tv_info_rating);
			holder.tvInfoChannel = (TextView) view.findViewById(R.id.tv_info_channel);
			holder.tvInfoTitle = (TextView) view.findViewById(R.id.tv_info_title);
			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_top_19);
			holder.ivTopFree = (ImageView) view.findViewById(R.id.iv_top_free);
			holder.ivEditView = (ImageView) view.findViewById(R.id.iv_edit_view);
			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.ivEditBg = (ImageView) view.findViewById(R.id.iv_edit_bg);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);
			holder.vCastGradation = view.findViewById(R.id.v_cast_gradation);

			// 라운드 블랙 레이어 숨김
			view.findViewById(R.id.iv_round_layer_black).setVisibility(View.GONE);

			RelativeLayout rlGridviewRow = (RelativeLayout) view.findViewById(R.id.rl_general_view_row);
			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, rlGridviewRow);
			// The holder goes under the rl_general_view_row key, so a reused row must read it back
			// with the same key; the iv_thumbnail key holds the bound item separately.
			view.setTag(R.id.rl_general_view_row, holder);

		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}

		// For a position outside the list or a null element, the row comes back inflated but
		// unbound, still showing whatever an earlier item left in it.
		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNChannelInfo mInfo = (CNChannelInfo) m_mainInfos.get(position);

		if (mInfo == null) {
			return view;
		}

		// Only the last counted row shows the bottom view; this depends on m_nListSize from the
		// latest getCount call.
		if (position == m_nListSize - 1) {
			holder.rlGeneralView.setVisibility(View.VISIBLE);
		} else {
			holder.rlGeneralView.setVisibility(View.GONE);
		}

		String imgUrl = null;
		// True when the channel is for adults and CNUtility.isAdult() returns false. Such a row
		// shows a fixed 19 thumbnail and the confirmation prompt instead of the image and title,
		// and skips the 19 badge logic.
		boolean isAdult = (mInfo.isForAdult() && !CNUtility.isAdult());

		// The second argument to getChannelImgUrl is true only when the channel is neither for
		// adults nor blocked.
		if (!mInfo.isForAdult() && !mInfo.isBlocked()) {
			imgUrl = CNImageLoader.getChannelImgUrl(mInfo, true);
		} else {
			imgUrl = CNImageLoader.getChannelImgUrl(mInfo, false);
		}

		// Both badges are reset first because a recycled row keeps the visibility set for a
		// previous item; the checks below only turn them on.
		holder.iv19xx.setVisibility(View.GONE);
		holder.ivTopFree.setVisibility(View.GONE);

		if (isAdult) {
			holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_19_vod);
			holder.tvInfoTitle.setText(getContext().getResources().getString(R.string.comfirm_adult));
		} else {
			if (null != holder.ivThumbnail) {
				CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);
			}

			if (mInfo.isCurrentProgram()) {

				// The 19 badge follows the adult flag or a grade code, taken from the program info
				// for a current program and from the movie info for a current movie. Each getter
				// is called only on its own branch.
				if (mInfo.isForAdult() || "CPTG0500".equals(mInfo.getProgramInfo().getGradeCode())) {
					holder.iv19xx.setVisibility(View.VISIBLE);
				}

			} else if (mInfo.isCurrentMovie()) {
				if (mInfo.isForAdult() || "CMMG0400".equals(mInfo.getMovieInfo().getGradeCode())
						|| "CMMG0500".equals(mInfo.getMovieInfo().getGradeCode())) {
					holder.iv19xx.setVisibility(View.VISIBLE);
				}
			}

			if (mInfo.isBlocked()) {
				holder.tvInfoTitle.setText(getContext().getResources().getString(R.string.service_block));
			} else {
				if (mInfo.isCurrentProgram()) {
					// A negative frequency shows the program name alone. Any other value, 0
					// included, appends the vod_frequency string formatted with it after a space,
					// so frequency 0 still adds that string.
					if (mInfo.getProgramInfo().getFrequency() < 0) {
						holder.tvInfoTitle.setText(mInfo.getCurrentProgramName());
					} else {
						String strEpisode = getContext().getResources().getString(R.string.vod_frequency,
								mInfo.getProgramInfo().getFrequency());
						holder.tvInfoTitle.setText(mInfo.getCurrentProgramName() + " " + strEpisode);
					}
				} else if (mInfo.isCurrentMovie()) {
					holder.tvInfoTitle.setText(mInfo.getCurrentMovieName());
				} else {
					// Clears the title so text from a recycled row does not remain when there is
					// neither a current program nor a current movie.
					holder.tvInfoTitle.setText("");
				}
			}
		}

		holder.rlListInfo.setVisibility(View.VISIBLE);
		holder.rlTopInfo3.setVisibility(View.GONE);
		holder.rlTopInfo50.setVisibility(View.GONE);
		// The position tag tells the shared listener which row's edit button was tapped; it is set
		// again on each bind because recycled buttons move between positions.
		holder.ivEditView.setTag(position);
		holder.ivEditView.setOnClickListener(m_onClickListener);

		// The free badge appears only in lists not flagged free; a free item in a free list shows
		// none.
		if (mInfo.isFree() && !m_isFree) {
			holder.ivTopFree.setVisibility(View.VISIBLE);
		}

		holder.tvInfoRating.setText(mInfo.getViewingRate());
		holder.tvInfoChannel.setText(mInfo.getName());

		// Edit overlays follow m_nowEditable at bind time, so toggling edit mode needs the rows to
		// be bound again.
		if (m_nowEditable) {
			holder.ivEditBg.setVisibility(View.VISIBLE);
			holder.ivEditView.setVisibility(View.VISIBLE);
		} else {
			holder.ivEditBg.setVisibility(View.GONE);
			holder.ivEditView.setVisibility(View.GONE);
		}

		// Keeps the bound item on the row under the iv_thumbnail key so code holding the row can
		// read it back.
		view.setTag(R.id.iv_thumbnail, mInfo);

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
			holder.vCastGradation.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
			holder.vCastGradation.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Main-screen live channel tile. It binds like the personal live row but uses its own layout
	 * and holder, loads the image through displayLiveStillshot, has explicit else branches for the
	 * free badge and has no edit controls.
	 */
	private View getMainLiveTypeView(int position, View view, ViewGroup parent) {

		if (view == null) {

			view = inflate(R.layout.layout_main_gridview_tv_item, null);
			ViewHolderMainLive holder = new ViewHolderMainLive();
			holder.tvInfoRating = (TextView) view.findViewById(R.id.tv_info_rating);
			holder.tvInfoChannel = (TextView) view.findViewById(R.id.tv_info_channel);
			holder.tvInfoTitle = (TextView) view.findViewById(R.id.tv_info_title);
			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_top_19);
			holder.ivTopFree = (ImageView) view.findViewById(R.id.iv_top_free);
			holder.rlDummyBttomMargine = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);
			holder.vCastGradation = view.findViewById(R.id.v_cast_gradation);

			// Here the holder is stored in the untagged slot, unlike the keyed slot used by the
			// general rows.
			view.setTag(holder);
			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view.findViewById(R.id.rl_general_view_row));
		}

		// Read the same way for new and recycled rows, before the data checks, so an early return
		// still leaves the holder attached.
		ViewHolderMainLive holder = (ViewHolderMainLive) view.getTag();

		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNChannelInfo mInfo = (CNChannelInfo) m_mainInfos.get(position);

		if (mInfo == null) {
			return view;
		}

		if (position == m_nListSize - 1) {
			holder.rlDummyBttomMargine.setVisibility(View.VISIBLE);
		} else {
			holder.rlDummyBttomMargine.setVisibility(View.GONE);
		}

		String imgUrl = null;
		if (!mInfo.isForAdult() && !mInfo.isBlocked()) {
			imgUrl = CNImageLoader.getChannelImgUrl(mInfo, true);
		} else {
			imgUrl = CNImageLoader.getChannelImgUrl(mInfo, false);
		}

		// Reset before the adult check because the adult branch never touches the badge.
		holder.iv19xx.setVisibility(View.GONE);
		boolean isAdult = (mInfo.isForAdult() && !CNUtility.isAdult());
		if (isAdult) {
			holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_19_vod);
			holder.tvInfoTitle.setText(getContext().getResources().getString(R.string.comfirm_adult));
		} else {
			if (null != holder.ivThumbnail) {
				CNImageLoader.displayLiveStillshot(imgUrl, holder.ivThumbnail);
			}

			if (mInfo.isCurrentProgram()) {

				if (mInfo.isForAdult() || "CPTG0500".equals(mInfo.getProgramInfo().getGradeCode())) {
					holder.iv19xx.setVisibility(View.VISIBLE);
				}

			} else if (mInfo.isCurrentMovie()) {
				if (mInfo.isForAdult() || "CMMG0400".equals(mInfo.getMovieInfo().getGradeCode())
						|| "CMMG0500".equals(mInfo.getMovieInfo().getGradeCode())) {
					holder.iv19xx.setVisibility(View.VISIBLE);
				}
			}

			if (mInfo.isBlocked()) {
				holder.tvInfoTitle.setText(getContext().getResources().getString(R.string.service_block));
			} else {
				if (mInfo.isCurrentProgram()) {
					if (mInfo.getProgramInfo().getFrequency() < 0) {
						holder.tvInfoTitle.setText(mInfo.getCurrentProgramName());
					} else {
						String strEpisode = getContext().getResources().getString(R.string.vod_frequency,
								mInfo.getProgramInfo().getFrequency());
						holder.tvInfoTitle.setText(mInfo.getCurrentProgramName() + " " + strEpisode);
					}
				} else if (mInfo.isCurrentMovie()) {
					holder.tvInfoTitle.setText(mInfo.getCurrentMovieName());
				} else {
					holder.tvInfoTitle.setText("");
				}
			}
		}

		if (mInfo.isFree() && !m_isFree) {
			holder.ivTopFree.setVisibility(View.VISIBLE);
		} else {
			holder.ivTopFree.setVisibility(View.GONE);
		}

		holder.tvInfoRating.setText(mInfo.getViewingRate());
		holder.tvInfoChannel.setText(mInfo.getName());

		view.setTag(R.id.iv_thumbnail, mInfo);

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
			holder.vCastGradation.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
			holder.vCastGradation.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Cached child views for the main live tile; rlDummyBttomMargine holds the rl_general_view
	 * that only the last row shows.
	 */
	private class ViewHolderMainLive {
		private TextView tvInfoRating;
		private TextView tvInfoChannel;
		private TextView tvInfoTitle;
		private ImageView ivThumbnail;
		private ImageView iv19xx;
		private ImageView ivTopFree;
		private ImageView ivCastIcon;
		private View vCastGradation;
		private RelativeLayout rlDummyBttomMargine;
	}

	/**
	 * Personal VOD poster tile on the general grid layout, binding a CNVodInfo with a poster, a
	 * channel strip, rank or manage badges, and 19, free, new, cast and edit overlays.
	 */
	private View getVodTopTypeView(int position, View view, ViewGroup parent) {

		ViewHolder holder = null;

		if (view == null) {

			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_gridview_row, null);

			holder.rlListInfo = (RelativeLayout) view.findViewById(R.id.rl_list_info);
			holder.rlTopInfo3 = (RelativeLayout) view.findViewById(R.id.rl_top_info_3);
			holder.rlTopInfo50 = (RelativeLayout) view.findViewById(R.id.rl_top_info_50);
			holder.rlTopInfoManage = (RelativeLayout) view.findViewById(R.id.rl_top_info_manage);

			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.ivEditView = (ImageView) view.findViewById(R.id.iv_edit_view);

			holder.tvInfoTitle = (TextView) view.findViewById(R.id.tv_info_title);
			// Title size and color are set once at inflation, so every reuse of this row keeps the
			// 14 dip white text.
			holder.tvInfoTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
			holder.tvInfoTitle.setTextColor(0xFFFFFFFF);
			holder.rlInfoTwo = (RelativeLayout) view.findViewById(R.id.rl_info_two);
			holder.tvInfoChannel = (TextView) view.findViewById(R.id.tv_info_channel_of_program);

			holder.tvTop3 = (TextView) view.findViewById(R.id.tv_top_3);
			holder.tvTop50 = (TextView) view.findViewById(R.id.tv_top_50);

			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.ivEditBg = (ImageView) view.findViewById(R.id.iv_edit_bg);

			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_top_19);
			holder.ivTopFree = (ImageView) view.findViewById(R.id.iv_top_free);
			holder.ivTopNew = (ImageView) view.findViewById(R.id.iv_top_new);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);
			holder.vCastGradation = view.findViewById(R.id.v_cast_gradation);

			// 라운드 블랙 레이어 숨김
			view.findViewById(R.id.iv_round_layer_black).setVisibility(View.GONE);

			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view.findViewById(R.id.rl_general_view_row));
			view.setTag(R.id.rl_general_view_row, holder);

		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}

		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNVodInfo mInfo = (CNVodInfo) m_mainInfos.get(position);

		if (mInfo == null) {
			return view;
		}

		if (position == m_nListSize - 1) {
			holder.rlGeneralView.setVisibility(View.VISIBLE);
		} else {
			holder.rlGeneralView.setVisibility(View.GONE);
		}

		holder.ivEditView.setTag(position);
		holder.ivEditView.setOnClickListener(m_onClickListener);
		holder.iv19xx.setVisibility(View.GONE);
		holder.ivTopFree.setVisibility(View.GONE);
		holder.ivTopNew.setVisibility(View.GONE);

		// Only a null poster URL makes the tile fall back to the image URL and show the item name
		// over it; an empty poster string counts as present here.
		boolean isNoPosterImage = false;
		String imgUrl = mInfo.getPosterUrl();
		if (null == imgUrl) {
			holder.rlListInfo.setVisibility(View.VISIBLE);
			imgUrl = mInfo.getImageUrl();
			holder.tvInfoTitle.setText(mInfo.getName());
			holder.tvInfoTitle.setVisibility(View.VISIBLE);
			isNoPosterImage = true;
		} else {
			holder.tvInfoTitle.setVisibility(View.GONE);
		}

		// The info strip is shown when there is a channel name, with the smaller tile background
		// when there is no poster. Without a channel name, poster tiles hide the strip, while
		// no-poster tiles keep it for the title and hide only the channel text.
		String strChannelName = mInfo.getChannelName();
		if (!TextUtils.isEmpty(strChannelName)) {
			holder.rlListInfo.setVisibility(View.VISIBLE);
			holder.tvInfoChannel.setVisibility(View.VISIBLE);
			holder.tvInfoChannel.setText(strChannelName);
			if (isNoPosterImage) {
				holder.rlListInfo.setBackgroundResource(R.drawable.cmn_list_tile_small);
			} else {
				holder.rlListInfo.setBackgroundResource(R.drawable.cmn_list_tile);
			}
		} else {
			if (!isNoPosterImage) {
				holder.rlListInfo.setVisibility(View.GONE);
			} else {
				holder.tvInfoChannel.setVisibility(View.GONE);
			}
		}

		// If both the poster URL and the image URL are null, the placeholder VOD thumbnail is
		// used.
		if (null != imgUrl) {
			CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);
		} else {
			holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_vod);
		}

		// Rank badges are shown only when the view type equals UI_VODTYPE_TOP and the category is
		// VOD_TOP50; otherwise all three badge containers are hidden. A managed item gets the
		// manage badge instead of a rank.
		if (UI_VODTYPE_TOP == m_nViewType && "VOD_TOP50".equals(m_strCateogryKey)) {
			if (mInfo.getManageYN()) {
				holder.rlTopInfo3.setVisibility(View.GONE);
				holder.rlTopInfo50.setVisibility(View.GONE);
				holder.rlTopInfoManage.setVisibility(View.VISIBLE);
			} else {
				holder.rlTopInfoManage.setVisibility(View.GONE);

				CNTrace.Debug(">>> dev image size : " + m_nManageCount);

				// Ranked positions below m_nManageCount + 3 use the top-three container. With
				// m_nManageCount 0, positions 0 to 2 show ranks 1 to 3 there, and position 3 shows
				// 4 in the top-50 container.
				if (position < m_nManageCount + 3) {
					holder.rlTopInfo50.setVisibility(View.GONE);
					holder.rlTopInfo3.setVisibility(View.VISIBLE);
					holder.tvTop3.setText((String.valueOf(position - m_nManageCount + 1)));
				} else {
					holder.rlTopInfo3.setVisibility(View.GONE);
					holder.rlTopInfo50.setVisibility(View.VISIBLE);
					holder.tvTop50.setText((String.valueOf(position - m_nManageCount + 1)));
				}
			}
		} else {
			holder.rlTopInfo3.setVisibility(View.GONE);
			holder.rlTopInfo50.setVisibility(View.GONE);
			holder.rlTopInfoManage.setVisibility(View.GONE);
		}

		// The 19, free and new badges were all hidden above, so each check here only needs to turn
		// its badge on.
		if (mInfo.isForAdult()) {
			holder.iv19xx.setVisibility(View.VISIBLE);
		}

		if (mInfo.isFree()) {
			holder.ivTopFree.setVisibility(View.VISIBLE);
		}

		if (mInfo.isNewItem(1)) {
			holder.ivTopNew.setVisibility(View.VISIBLE);
		}

		if (m_nowEditable) {
			holder.ivEditBg.setVisibility(View.VISIBLE);
			holder.ivEditView.setVisibility(View.VISIBLE);
		} else {
			holder.ivEditBg.setVisibility(View.GONE);
			holder.ivEditView.setVisibility(View.GONE);
		}

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
			holder.vCastGradation.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
			holder.vCastGradation.setVisibility(View.GONE);
		}

		view.setTag(R.id.iv_thumbnail, mInfo);
		return view;
	}

	/**
	 * Main-screen VOD tile. Compared with the personal tile, it treats empty URLs like null,
	 * always shows the channel text (empty when there is none), restyles one rank badge instead of
	 * switching containers, and has no edit controls.
	 */
	private View getMainVodTopTypeView(int position, View view, ViewGroup parent) {

		if (view == null) {

			view = inflate(R.layout.layout_main_gridview_vod_item, null);
			ViewHolderMainVod holder = new ViewHolderMainVod();

			holder.rlTopInfoManage = (ImageView) view.findViewById(R.id.iv_top_manage);
			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.tvInfoTitle = (TextView) view.findViewById(R.id.tv_info_title);
			holder.tvInfoChannel = (TextView) view.findViewById(R.id.tv_info_channel_of_program);
			holder.rvWrapperInfo = (LinearLayout) view.findViewById(R.id.rl_list_info);

			holder.rlTopInfo50 = (RelativeLayout) view.findViewById(R.id.rl_top_info_50);
			holder.imgTop50bg = (ImageView) view.findViewById(R.id.iv_top_50);
			holder.tvTop50 = (TextView) view.findViewById(R.id.tv_top_50);

			holder.rlDummyBttomMargine = (RelativeLayout) view.findViewById(R.id.rl_general_view);

			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_top_19);
			holder.ivTopFree = (ImageView) view.findViewById(R.id.iv_top_free);
			holder.ivTopNew = (ImageView) view.findViewById(R.id.iv_top_new);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);
			holder.vCastGradation = view.findViewById(R.id.v_cast_gradation);

			view.setTag(holder);
			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view.findViewById(R.id.rl_general_view_row));

		}

		ViewHolderMainVod holder = (ViewHolderMainVod) view.getTag();

		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNVodInfo mInfo = (CNVodInfo) m_mainInfos.get(position);

		if (mInfo == null) {
			return view;
		}

		if (position == m_nListSize - 1) {
			holder.rlDummyBttomMargine.setVisibility(View.VISIBLE);
		} else {
			holder.rlDummyBttomMargine.setVisibility(View.GONE);
		}

		String imgUrl = mInfo.getPosterUrl();
		boolean isNoPosterImage = false;
		// Empty and null poster URLs both fall back to the image URL, and the placeholder is shown
		// when that is empty too.
		if (TextUtils.isEmpty(imgUrl)) {
			isNoPosterImage = true;
			imgUrl = mInfo.getImageUrl();
		}

		if (!TextUtils.isEmpty(imgUrl)) {
			CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);
		} else {
			holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_vod);
		}

		holder.tvInfoChannel.setVisibility(View.VISIBLE);
		holder.tvInfoChannel.setText(!TextUtils.isEmpty(mInfo.getChannelName()) ? mInfo.getChannelName() : "");

		if (isNoPosterImage) {
			imgUrl = mInfo.getImageUrl();
			holder.tvInfoTitle.setText(!TextUtils.isEmpty(mInfo.getName()) ? mInfo.getName() : "");
			holder.tvInfoTitle.setVisibility(View.VISIBLE);
			holder.rvWrapperInfo.setBackgroundResource(R.drawable.cmn_list_tile_small);
		} else {
			holder.tvInfoTitle.setVisibility(View.GONE);
			holder.rvWrapperInfo.setBackgroundResource(R.drawable.cmn_list_tile);
		}

		// Only the category is checked here, not the view type. An unmanaged item shows rank
		// position - m_nManageCount + 1, and the first three get the top-three color and
		// background. With m_nManageCount 0, position 2 shows 3 in the top-three style and
		// position 3 shows 4 in the top-50 style.
		if ("VOD_TOP50".equals(m_strCateogryKey)) {
			if (mInfo.getManageYN()) {
				holder.rlTopInfo50.setVisibility(View.GONE);
				holder.rlTopInfoManage.setVisibility(View.VISIBLE);
			} else {
				holder.rlTopInfo50.setVisibility(View.VISIBLE);
				holder.rlTopInfoManage.setVisibility(View.GONE);
				if (position < m_nManageCount + 3) {
					holder.tvTop50.setText((String.valueOf(position - m_nManageCount + 1)));
					holder.tvTop50.setTextColor(getContext().getResources().getColorStateList(R.color._ff443b));
					holder.imgTop50bg.setBackgroundResource(R.drawable.meta_vod_raning_tag_top3);
				} else {
					holder.tvTop50.setText((String.valueOf(position - m_nManageCount + 1)));
					holder.tvTop50.setTextColor(getContext().getResources().getColorStateList(R.color._ffffff));
					holder.imgTop50bg.setBackgroundResource(R.drawable.meta_vod_raning_tag_top50);
				}
			}
		} else {
			holder.rlTopInfo50.setVisibility(View.GONE);
			holder.rlTopInfoManage.setVisibility(View.GONE);
		}

		// Each badge has an explicit else branch, so recycled tiles are reset without a separate
		// reset step.
		if (mInfo.isForAdult()) {
			holder.iv19xx.setVisibility(View.VISIBLE);
		} else {
			holder.iv19xx.setVisibility(View.GONE);
		}

		if (mInfo.isFree()) {
			holder.ivTopFree.setVisibility(View.VISIBLE);
		} else {
			holder.ivTopFree.setVisibility(View.GONE);
		}

		if (mInfo.isNewItem(1)) {
			holder.ivTopNew.setVisibility(View.VISIBLE);
		} else {
			holder.ivTopNew.setVisibility(View.GONE);
		}

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
			holder.vCastGradation.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
			holder.vCastGradation.setVisibility(View.GONE);
		}

		view.setTag(R.id.iv_thumbnail, mInfo);
		return view;
	}

	/**
	 * Cached child views for the main VOD tile; rlTopInfoManage holds the iv_top_manage image and
	 * rvWrapperInfo the rl_list_info container.
	 */
	private class ViewHolderMainVod {
		private ImageView rlTopInfoManage;
		private ImageView ivThumbnail;
		private TextView tvInfoTitle;
		private TextView tvInfoChannel;
		private LinearLayout rvWrapperInfo;
		private RelativeLayout rlTopInfo50;
		private ImageView imgTop50bg;
		private TextView tvTop50;
		private RelativeLayout rlDummyBttomMargine;
		private ImageView iv19xx;
		private ImageView ivTopFree;
		private ImageView ivTopNew;
		private ImageView ivCastIcon;
		private View vCastGradation;
	}

	/**
	 * Personal VOD list row showing an episode thumbnail, a 19 badge, the program name, episode
	 * number, episode name, aired date and price.
	 */
	private View getVodListTypeView(int position, View view, ViewGroup parent) {

		ViewHolder holder = null;

		if (view == null) {

			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_listview_row, null);
			// Auto layout is applied to the whole row here, not to an inner container as in the
			// grid builders.
			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view);

			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_19xx);
			holder.tvProgreamName = (TextView) view.findViewById(R.id.tv_progream_name);
			holder.tvInfoInning = (TextView) view.findViewById(R.id.tv_info_inning);
			holder.tvInfoEpiName = (TextView) view.findViewById(R.id.tv_info_epi_name);
			holder.tvInfoTime = (TextView) view.findViewById(R.id.tv_info_time);
			holder.tvInfoChsh = (TextView) view.findViewById(R.id.tv_info_chsh);
			holder.rlInfoTwo = (RelativeLayout) view.findViewById(R.id.rl_info_two);
			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.lineView = view.findViewById(R.id.LineView);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);

			view.setTag(R.id.rl_general_view_row, holder);

		} else {

			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);

		}

		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNVodInfo mInfo = (CNVodInfo) m_mainInfos.get(position);

		if (mInfo == null) {
			return view;
		}

		if (position == m_nListSize - 1) {
			holder.rlGeneralView.setVisibility(View.VISIBLE);
		} else {
			holder.rlGeneralView.setVisibility(View.GONE);
		}

		// Prefers the episode image, falls back to the item image when that is null or empty, and
		// shows the placeholder when both are.
		String imgUrl = mInfo.getEpisodeImgUrl();

		if (TextUtils.isEmpty(imgUrl)) {
			imgUrl = mInfo.getImageUrl();
		}
		if (!TextUtils.isEmpty(imgUrl)) {
			CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);
		} else {
			holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_vod);
		}

		// The badge shows for adult items or for the CPTG0500 grade code, and is hidden otherwise
		// so recycled rows are reset.
		if (mInfo.isForAdult() || "CPTG0500".equals(mInfo.getGradeCode())) {
			holder.iv19xx.setVisibility(View.VISIBLE);
		} else {
			holder.iv19xx.setVisibility(View.GONE);
		}

		holder.rlInfoTwo.setVisibility(View.VISIBLE);
		holder.tvProgreamName.setText(mInfo.getName());

		// The episode number and its separator line appear only for a frequency above 0; 0 or a
		// negative value hides both. A frequency of 12 shows 12 followed by the suffix character.
		if (mInfo.getFrequency() > 0) {
			holder.tvInfoInning.setVisibility(View.VISIBLE);
			holder.lineView.setVisibility(View.VISIBLE);
			holder.tvProgreamName.setText(mInfo.getName());
			holder.tvInfoInning.setText(mInfo.getFrequency() + "화");
		} else {
			holder.tvInfoInning.setVisibility(View.GONE);
			holder.lineView.setVisibility(View.GONE);
		}

		holder.tvInfoEpiName.setText(mInfo.getEpisodeName());
		// A null broadcast date leaves the date empty, so the view shows only a space and the
		// suffix text.
		Date airedDate = mInfo.getBroadcastDateTime();
		String strFormattedDate = "";
		if (null != airedDate) {
			// The shared builder is cleared before reuse so the previous row's date is not
			// appended to.
			m_sb.delete(0, m_sb.length());
			m_sb.append(m_dateFormat.format(airedDate));
			strFormattedDate = m_sb.toString();
		}
		holder.tvInfoTime.setText(strFormattedDate + " 방영");

		// Price text and color are set only in lists not flagged free, with free items in the
		// _cd251d color and others in _999999; in free lists the price view is hidden.
		if (!m_isFree) {
			if (mInfo.isFree()) {
				holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
			} else {
				holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
			}
			holder.tvInfoChsh.setVisibility(View.VISIBLE);
			holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
		} else {
			holder.tvInfoChsh.setVisibility(View.GONE);
		}

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
		}

		view.setTag(R.id.iv_thumbnail, mInfo);
		return view;
	}

	/**
	 * Main-screen counterpart of the VOD list row with its own layout and holder, where the info
	 * container is a LinearLayout; the binding rules are the same as the personal list row.
	 */
	private View getMainVodListTypeView(int position, View view, ViewGroup parent) {

		if (view == null) {

			view = inflate(R.layout.layout_main_listview_vod_item, null);
			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view);

			ViewHolderMainVodList holder = new ViewHolderMainVodList();
			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_19xx);
			holder.tvProgreamName = (TextView) view.findViewById(R.id.tv_progream_name);
			holder.tvInfoInning = (TextView) view.findViewById(R.id.tv_info_inning);
			holder.tvInfoEpiName = (TextView) view.findViewById(R.id.tv_info_epi_name);
			holder.tvInfoTime = (TextView) view.findViewById(R.id.tv_info_time);
			holder.tvInfoChsh = (TextView) view.findViewById(R.id.tv_info_chsh);
			holder.llInfoTwo = (LinearLayout) view.findViewById(R.id.rl_info_two);
			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.lineView = view.findViewById(R.id.LineView);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);

			view.setTag(R.id.rl_general_view_row, holder);

		}

		// Read from the keyed tag for both new and recycled rows, before the data checks.
		ViewHolderMainVodList holder = (ViewHolderMainVodList) view.getTag(R.id.rl_general_view_row);

		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNVodInfo mInfo = (CNVodInfo) m_mainInfos.get(position);

		if (mInfo == null) {
			return view;
		}

		if (position == m_nListSize - 1) {
			holder.rlGeneralView.setVisibility(View.VISIBLE);
		} else {
			holder.rlGeneralView.setVisibility(View.GONE);
		}

		String imgUrl = mInfo.getEpisodeImgUrl();

		if (TextUtils.isEmpty(imgUrl)) {
			imgUrl = mInfo.getImageUrl();
		}

		if (!TextUtils.isEmpty(imgUrl)) {
			CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);
		} else {
			holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_vod);
		}

		if (mInfo.isForAdult() || "CPTG0500".equals(mInfo.getGradeCode())) {
			holder.iv19xx.setVisibility(View.VISIBLE);
		} else {
			holder.iv19xx.setVisibility(View.GONE);
		}

		holder.llInfoTwo.setVisibility(View.VISIBLE);
		holder.tvProgreamName.setText(mInfo.getName());

		if (mInfo.getFrequency() > 0) {
			holder.tvInfoInning.setVisibility(View.VISIBLE);
			holder.lineView.setVisibility(View.VISIBLE);
			holder.tvProgreamName.setText(mInfo.getName());
			holder.tvInfoInning.setText(mInfo.getFrequency() + "화");
		} else {
			holder.tvInfoInning.setVisibility(View.GONE);
			holder.lineView.setVisibility(View.GONE);
		}

		holder.tvInfoEpiName.setText(mInfo.getEpisodeName());
		Date airedDate = mInfo.getBroadcastDateTime();
		String strFormattedDate = "";
		if (null != airedDate) {
			m_sb.delete(0, m_sb.length());
			m_sb.append(m_dateFormat.format(airedDate));
			strFormattedDate = m_sb.toString();
		}
		holder.tvInfoTime.setText(strFormattedDate + " 방영");

		if (!m_isFree) {
			holder.tvInfoChsh.setVisibility(View.VISIBLE);
			if (mInfo.isFree()) {
				holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
			} else {
				holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
			}
			holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
		} else {
			holder.tvInfoChsh.setVisibility(View.GONE);
		}

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
		}

		view.setTag(R.id.iv_thumbnail, mInfo);
		return view;
	}

	/**
	 * Cached child views for the main VOD list row; llInfoTwo is the rl_info_two container, here a
	 * LinearLayout.
	 */
	private class ViewHolderMainVodList {
		private ImageView ivThumbnail;
		private ImageView iv19xx;
		private TextView tvProgreamName;
		private TextView tvInfoInning;
		private TextView tvInfoEpiName;
		private TextView tvInfoTime;
		private TextView tvInfoChsh;
		private LinearLayout llInfoTwo;
		private RelativeLayout rlGeneralView;
		private View lineView;
		private ImageView ivCastIcon;
	}

	/**
	 * Main-screen movie poster tile binding a CNMovieInfo: poster, 19 badge, a price or FREE
	 * label, a rank or manage badge, and a cast icon.
	 */
	private View getMainMovieTypeView(int position, View view, ViewGroup parent) {

		if (view == null) {

			view = inflate(R.layout.layout_main_gridview_movie_item, null);
			ViewHolderMainMovieList holder = new ViewHolderMainMovieList();

			holder.rlTopInfo50 = (RelativeLayout) view.findViewById(R.id.rl_top_info_50);
			holder.rlTopInfoManage = (ImageView) view.findViewById(R.id.iv_top_manage);
			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.tvTop50 = (TextView) view.findViewById(R.id.tv_top_50);
			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_movie_19);
			holder.tvInfoChsh = (TextView) view.findViewById(R.id.tv_movie_cash);
			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);

			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view.findViewById(R.id.rl_general_view_row));
			view.setTag(R.id.rl_general_view_row, holder);

		}

		// Checked before the holder is read, so an out-of-range position or a null item returns
		// the row unbound.
		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNMovieInfo mInfo = (CNMovieInfo) m_mainInfos.get(position);

		if (mInfo == null) {
			return view;
		}

		ViewHolderMainMovieList holder = (ViewHolderMainMovieList) view.getTag(R.id.rl_general_view_row);
		if (position == m_nListSize - 1) {
			holder.rlGeneralView.setVisibility(View.VISIBLE);
		} else {
			holder.rlGeneralView.setVisibility(View.GONE);
		}

		String imgUrl = mInfo.getImageUrl();
		if (!TextUtils.isEmpty(imgUrl)) {
			CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);
		} else {
			holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_movie);
		}

		if (mInfo.isForAdult()) {
			holder.iv19xx.setVisibility(View.VISIBLE);
		} else {
			holder.iv19xx.setVisibility(View.GONE);
		}

		// The 19 view's background is set on every bind, whether or not the badge is visible.
		holder.iv19xx.setBackgroundResource(R.drawable.app_icon_v_144);

		// A free list always shows FREE. Otherwise, for the MOVIE_FAN category or the personal
		// movie type, only items whose content type is vod show their price, and others show the
		// vod_block_price string in _cccccc. Other categories always show the price. Prices use
		// _cd251d for free items and _999999 for paid ones.
		if (!m_isFree) {
			if ("MOVIE_FAN".equals(m_strCateogryKey) || m_nViewType == UI_MOVIETYPE_MY) {
				if ("vod".equals(mInfo.getContentType())) {
					if (mInfo.isFree()) {
						holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
					} else {
						holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					}
					holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
				} else {
					holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvInfoChsh.setText(getContext().getResources().getString(R.string.vod_block_price));
				}
			} else {
				if (mInfo.isFree()) {
					holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
				} else {
					holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
				}
				holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
			}
		} else {
			holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
			holder.tvInfoChsh.setText("FREE");
		}

		// MOVIE_TOP50 ranks unmanaged items as position - m_nManageCount + 1, with top-three
		// styling for the first three. MOVIE_NEW shows only the manage badge, for managed items.
		// Other categories show neither.
		if ("MOVIE_TOP50".equals(m_strCateogryKey)) {
			if (mInfo.getManageYN()) {
				holder.rlTopInfo50.setVisibility(View.GONE);
				holder.rlTopInfoManage.setVisibility(View.VISIBLE);
			} else {
				holder.rlTopInfo50.setVisibility(View.VISIBLE);
				holder.rlTopInfoManage.setVisibility(View.GONE);
				if (position < 3 + m_nManageCount) {
					holder.tvTop50.setTextColor(getContext().getResources().getColorStateList(R.color._ff443b));
					holder.rlTopInfo50.setBackgroundResource(R.drawable.meta_vod_raning_tag_top3);
				} else {
					holder.tvTop50.setTextColor(getContext().getResources().getColorStateList(R.color._ffffff));
					holder.rlTopInfo50.setBackgroundResource(R.drawable.meta_vod_raning_tag_top50);
				}

				holder.tvTop50.setText((String.valueOf(position - m_nManageCount + 1)));
			}
		} else if ("MOVIE_NEW".equals(m_strCateogryKey)) {
			if (mInfo.getManageYN()) {
				holder.rlTopInfoManage.setVisibility(View.VISIBLE);
			} else {
				holder.rlTopInfoManage.setVisibility(View.GONE);
			}

			holder.rlTopInfo50.setVisibility(View.GONE);
		} else {
			holder.rlTopInfo50.setVisibility(View.GONE);
			holder.rlTopInfoManage.setVisibility(View.GONE);
		}

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
		}

		view.setTag(R.id.iv_thumbnail, mInfo);
		return view;
	}

	/**
	 * Cached child views for the main movie tile; rlTopInfoManage holds the iv_top_manage image.
	 */
	private class ViewHolderMainMovieList {
		private ImageView rlTopInfoManage;
		private ImageView ivThumbnail;
		private TextView tvInfoChsh;
		private RelativeLayout rlTopInfo50;
		private TextView tvTop50;
		private ImageView iv19xx;
		private RelativeLayout rlGeneralView;
		private ImageView ivCastIcon;
	}

	/**
	 * Personal movie poster row. The free or paid layout is chosen when the row is first inflated,
	 * from m_isFree.
	 */
	private View getMovieTypeView(int position, View view, ViewGroup parent) {

		ViewHolder holder = null;

		if (view == null) {

			holder = new ViewHolder();

			if (!m_isFree) {
				view = inflate(R.layout.layout_general_movie_row, null);
			} else {
				view = inflate(R.layout.layout_general_movie_free_row, null);
			}

			holder.rlTopInfo3 = (RelativeLayout) view.findViewById(R.id.rl_top_info_3);
			holder.rlTopInfo50 = (RelativeLayout) view.findViewById(R.id.rl_top_info_50);
			holder.rlTopInfoManage = (RelativeLayout) view.findViewById(R.id.rl_top_info_manage);
			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.tvTop3 = (TextView) view.findViewById(R.id.tv_top_3);
			holder.tvTop50 = (TextView) view.findViewById(R.id.tv_top_50);
			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_movie_19);
			holder.tvInfoChsh = (TextView) view.findViewById(R.id.tv_movie_cash);
			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.ivEditView = (ImageView) view.findViewById(R.id.iv_edit_view);
			holder.ivEditBg = (ImageView) view.findViewById(R.id.iv_edit_bg);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);
			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view.findViewById(R.id.rl_general_view_row));
			view.setTag(R.id.rl_general_view_row, holder);

		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}

		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNMovieInfo mInfo = (CNMovieInfo) m_mainInfos.get(position);

		if (mInfo == null) {
			return view;
		}

		if (position == m_nListSize - 1) {
			holder.rlGeneralView.setVisibility(View.VISIBLE);
		} else {
			holder.rlGeneralView.setVisibility(View.GONE);
		}

		String imgUrl = mInfo.getImageUrl();
		// Edit controls are wired only in non-free lists; in free lists the edit views' listener,
		// tag and visibility are left untouched.
		if (!m_isFree) {
			holder.ivEditView.setTag(position);
			holder.ivEditView.setOnClickListener(m_onClickListener);
			if (m_nowEditable) {
				holder.ivEditBg.setVisibility(View.VISIBLE);
				holder.ivEditView.setVisibility(View.VISIBLE);
			} else {
				holder.ivEditBg.setVisibility(View.GONE);
				holder.ivEditView.setVisibility(View.GONE);
			}
		}

		// Only a null URL gets the placeholder; an empty string is passed to the image loader.
		if (null != imgUrl) {
			CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);
		} else {
			holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_movie);
		}

		if (mInfo.isForAdult()) {
			holder.iv19xx.setVisibility(View.VISIBLE);
		} else {
			holder.iv19xx.setVisibility(View.GONE);
		}

		// Same price rules as the main movie tile, except that a free list leaves the price view
		// untouched instead of writing FREE.
		if (!m_isFree) {
			if ("MOVIE_FAN".equals(m_strCateogryKey) || m_nViewType == UI_MOVIETYPE_MY) {
				if ("vod".equals(mInfo.getContentType())) {
					if (mInfo.isFree()) {
						holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
					} else {
						holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					}
					holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
				} else {
					holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvInfoChsh.setText(getContext().getResources().getString(R.string.vod_block_price));
				}
			} else {
				if (mInfo.isFree()) {
					holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
				} else {
					holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
				}
				holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
			}
		}

		// Ranked rows switch between the top-three and top-50 containers as in the personal VOD
		// tile. MOVIE_NEW hides both rank containers but shows the manage badge for managed items,
		// and other categories hide all three.
		if ("MOVIE_TOP50".equals(m_strCateogryKey)) {
			if (mInfo.getManageYN()) {
				holder.rlTopInfo3.setVisibility(View.GONE);
				holder.rlTopInfo50.setVisibility(View.GONE);
				holder.rlTopInfoManage.setVisibility(View.VISIBLE);
			} else {
				holder.rlTopInfoManage.setVisibility(View.GONE);

				if (position < 3 + m_nManageCount) {
					holder.rlTopInfo50.setVisibility(View.GONE);
					holder.rlTopInfo3.setVisibility(View.VISIBLE);
					holder.tvTop3.setText((String.valueOf(position - m_nManageCount + 1)));
				} else {
					holder.rlTopInfo3.setVisibility(View.GONE);
					holder.rlTopInfo50.setVisibility(View.VISIBLE);
					holder.tvTop50.setText((String.valueOf(position - m_nManageCount + 1)));
				}
			}
		} else if ("MOVIE_NEW".equals(m_strCateogryKey)) {
			if (mInfo.getManageYN()) {
				holder.rlTopInfo3.setVisibility(View.GONE);
				holder.rlTopInfo50.setVisibility(View.GONE);
				holder.rlTopInfoManage.setVisibility(View.VISIBLE);
			} else {
				holder.rlTopInfo3.setVisibility(View.GONE);
				holder.rlTopInfo50.setVisibility(View.GONE);
				holder.rlTopInfoManage.setVisibility(View.GONE);
			}
		} else {
			holder.rlTopInfo3.setVisibility(View.GONE);
			holder.rlTopInfo50.setVisibility(View.GONE);
			holder.rlTopInfoManage.setVisibility(View.GONE);
		}

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
		}

		view.setTag(R.id.iv_thumbnail, mInfo);
		return view;
	}

	/**
	 * Movie row used for the MOVIE_CMGR0200 category in both movie view types, on the search
	 * result item layout. It shows the poster, 19 badge, name, duration, release date, star point
	 * and price, and has no last-row view, edit controls, rank badges or free-list handling.
	 */
	private View getMovieIndependent(int position, View view, ViewGroup parent) {

		ViewHolder holder = null;

		if (view == null) {

			holder = new ViewHolder();

			view = inflate(R.layout.layout_search_result_movie_item, null);
			holder.llMovieListItem = (RelativeLayout) view.findViewById(R.id.ll_movie_list_item);
			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_poster);
			holder.tvInfoTitle = (TextView) view.findViewById(R.id.tv_content_name);
			holder.tvInfoDuration = (TextView) view.findViewById(R.id.tv_duration);
			holder.tvInfoTime = (TextView) view.findViewById(R.id.tv_open_date);
			holder.tvInfoChsh = (TextView) view.findViewById(R.id.tv_price);
			holder.mStarPoint = (CNMovieStarPointView) view.findViewById(R.id.star_point_view);
			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_19);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);

			// The holder key here is ll_movie_list_item, not rl_general_view_row as in the other
			// general rows, so a reused row must carry a holder under this key.
			view.setTag(R.id.ll_movie_list_item, holder);

		} else {
			holder = (ViewHolder) view.getTag(R.id.ll_movie_list_item);
		}

		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNMovieInfo mInfo = (CNMovieInfo) m_mainInfos.get(position);
		if (mInfo == null) {
			return view;
		}

		String imgUrl = mInfo.getImageUrl();
		// Only a null URL gets the movie placeholder; an empty string goes to the loader.
		if (null != imgUrl) {
			CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);
		} else {
			holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_movie);
		}

		if (mInfo.isForAdult()) {
			holder.iv19xx.setVisibility(View.VISIBLE);
		} else {
			holder.iv19xx.setVisibility(View.GONE);
		}

		holder.tvInfoTitle.setText(mInfo.getName());
		holder.tvInfoDuration.setText(mInfo.getDurationFormattedString());

		// A null release date leaves only the suffix text. Unlike the VOD rows, no space is put
		// before the suffix.
		String strFormattedDate = "";
		Date airedDate = mInfo.getReleaseDate();
		if (null != airedDate) {
			m_sb.delete(0, m_sb.length());
			m_sb.append(m_dateFormat.format(airedDate));
			strFormattedDate = m_sb.toString();
		}
		holder.tvInfoTime.setText(strFormattedDate + "개봉");

		// The star point is passed unchanged to the custom star view, and the price is shown for
		// every item whatever the list's free flag.
		double dPoint = mInfo.getStarPoint();
		holder.mStarPoint.setStarPoint(dPoint);
		holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
		}

		view.setTag(R.id.iv_thumbnail, mInfo);
		return view;
	}

	/**
	 * Clip grid tile binding a CNClipInfo: thumbnail, title, duration, cast overlay and 19 badge.
	 * UI_CLIPTYPE has no personal variant.
	 */
	private View getClipTypeView(int position, View view, ViewGroup parent) {

		if (view == null) {

			view = inflate(R.layout.layout_main_gridview_clip_item, null);
			ViewHolderMainClip holder = new ViewHolderMainClip();

			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.tvInfoTime = (TextView) view.findViewById(R.id.tv_info_clip_time);
			holder.tvClipTitle = (TextView) view.findViewById(R.id.tv_info_clip_title);

			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);
			holder.vCastGradation = view.findViewById(R.id.v_cast_gradation);
			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_top_19);

			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view.findViewById(R.id.rl_general_view_row));
			view.setTag(holder);

		}

		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			return view;
		}

		CNClipInfo mInfo = (CNClipInfo) m_mainInfos.get(position);

		if (mInfo == null) {
			return view;
		}

		// The holder comes from the untagged slot and is read only after the data checks pass.
		ViewHolderMainClip holder = (ViewHolderMainClip) view.getTag();

		if (position == m_nListSize - 1) {
			holder.rlGeneralView.setVisibility(View.VISIBLE);
		} else {
			holder.rlGeneralView.setVisibility(View.GONE);
		}

		String imgUrl = mInfo.getImageUrl();
		// The image URL goes to the loader with no null or empty check, so a missing URL does not
		// get a placeholder here.
		CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);
		holder.tvClipTitle.setText(mInfo.getName());
		holder.tvInfoTime.setText(mInfo.getDurationFormattedString());

		if (isCastIconShowingNeeded(mInfo)) {
			holder.ivCastIcon.setVisibility(View.VISIBLE);
			holder.vCastGradation.setVisibility(View.VISIBLE);
		} else {
			holder.ivCastIcon.setVisibility(View.GONE);
			holder.vCastGradation.setVisibility(View.GONE);
		}

		if (mInfo.isForAdult()) {
			holder.iv19xx.setVisibility(View.VISIBLE);
		} else {
			holder.iv19xx.setVisibility(View.GONE);
		}

		view.setTag(R.id.iv_thumbnail, mInfo);
		return view;
	}

	/**
	 * Cached child views for the clip tile, stored in the row's untagged slot.
	 */
	private class ViewHolderMainClip {
		private ImageView ivThumbnail;
		private TextView tvInfoTime;
		private TextView tvClipTitle;
		private RelativeLayout rlGeneralView;
		private ImageView ivCastIcon;
		private View vCastGradation;
		private ImageView iv19xx;
	}

	/**
	 * Shared holder for the general rows. Each builder fills only the fields its layout provides,
	 * so fields a builder does not set stay null and must not be used by that builder.
	 */
	static class ViewHolder {

		public RelativeLayout rlListInfo;
		public RelativeLayout rlTopInfo3;
		public RelativeLayout rlTopInfo50;
		public RelativeLayout rlTopInfoManage;
		public TextView tvInfoRating;
		public TextView tvInfoChannel;
		public TextView tvInfoTitle;
		public ImageView ivThumbnail;
		public ImageView iv19xx;
		public ImageView ivTopFree;
		public ImageView ivTopNew;
		public TextView tvInfoDuration;
		public CNMovieStarPointView mStarPoint;
		public RelativeLayout llMovieListItem;
		public TextView tvTop3;
		public TextView tvTop50;
		public ImageView ivEditView;
		public RelativeLayout rlGeneralView;
		public ImageView ivEditBg;
		public TextView tvinfoChannelOfProgram;
		public TextView tvProgreamName;
		public TextView tvInfoInning;
		public TextView tvInfoEpiName;
		public TextView tvInfoTime;
		public TextView tvInfoChsh;
		public RelativeLayout rlInfoTwo;
		public View lineView;
		public ImageView ivCastIcon;
		public View vCastGradation;

	}
}
