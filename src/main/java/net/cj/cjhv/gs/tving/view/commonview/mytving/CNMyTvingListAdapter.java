/*
 * Binds one of several kinds of "my page" lists (alerts, talk messages, purchases, cash charges,
 * watch history, usable VOD tickets and downloaded files) to list rows, picking the row builder
 * from the view type fixed at construction. getCount records the current list size in m_nListSize
 * as a side effect, and every row builder reads that field to style the first and last rows, so
 * getCount must run before getView. Each builder inflates its layout once, caches the child views
 * in a holder stored as a view tag, and then rebinds every visibility, text and image on each
 * call, because rows are recycled. Edit mode, the two click listeners, the shared date formatters
 * and the download thumbnail cache are state shared by all builders.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNProgressText;
import net.cj.cjhv.gs.tving.common.customview.CNProgressWheel;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanActivityInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNFileContentData;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNTvingAlertMessage;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.data.CNUsableVodTicketInfo;
import net.cj.cjhv.gs.tving.common.data.CNUserBuyCashInfo;
import net.cj.cjhv.gs.tving.common.data.CNUserBuyInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodUseInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.CNUtilTime;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.download.CNContentDownloadHelper;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

public class CNMyTvingListAdapter<T> extends CNBaseAdapter {

	/**
	 * The first pattern gives day-precision dates for fan activity and broadcast dates; the second
	 * adds a Korean-locale AM/PM marker and time, and is used for purchase and cash rows.
	 */
	private static final String ON_DATE_FORMAT = "yyyy.MM.dd";
	private static final String ON_DATE_FORMAT_PURCHASE = "yyyy.MM.dd aa hh:mm";
	/**
	 * Row backgrounds by position: index 0 for the first row, 2 for the last row and 1 for every
	 * row between them.
	 */
	private static final int[] LIST_BG = { R.drawable.top_list_bg, R.drawable.list_bg_middle, R.drawable.bottom_list_bg };

	/**
	 * View-type codes passed to the constructor; getView switches on them to choose the row layout
	 * and the class each list element is cast to.
	 */
	public static final int UI_PROFILE_NOTI = 1;
	public static final int UI_PROFILE_TALK = 2;

	/**
	 * Status codes for purchase rows. They match the literal values getPurchaseTypeView compares:
	 * 1 shows the in-use icon, 4 the intended icon, 2 the used icon, and 3 or any other value the
	 * cancel icon.
	 */
	public static final int PURCHASE_ITEM_USE = 1;
	public static final int PURCHASE_ITEM_END = 2;
	public static final int PURCHASE_ITEM_CANCEL = 3;
	public static final int PURCHASE_ITEM_NOUSE = 4;

	/**
	 * These two codes have no case in getView, so an adapter built with them falls through to the
	 * default branch.
	 */
	public static final int UI_FAN_PORGREAM = 19;
	public static final int UI_FAN_MOVIE = 20;

	public static final int UI_PURCHASE_LIST = 49;
	public static final int UI_PURCHASE_VOD = 50;
	public static final int UI_PURCHASE_MOVIE = 51;
	public static final int UI_PURCHASE_CASH = 52;

	public static final int UI_MY_VOD_WATCH = 513;
	public static final int UI_MY_VOD_PURCHASE = 514;
	public static final int UI_MY_VOD_DOWN = 515;

	public static final int UI_MY_CHANNEL = 529;

	/**
	 * Edit mode flag read by every row builder that has a delete or edit control; a change takes
	 * effect only when rows are next bound through getView.
	 */
	private boolean m_nowEditable;

	public void setEditable(boolean b) {
		m_nowEditable = b;
	}

	public boolean isEditable() {
		return m_nowEditable;
	}

	/**
	 * Fixed at construction; decides which row builder getView calls and therefore which element
	 * class m_myTvingInfo must hold.
	 */
	private int m_ViewType;// 화면defind
	/**
	 * Backing list, replaceable through setArrayInfo; its elements must match the class the chosen
	 * row builder casts to, or binding throws ClassCastException.
	 */
	public ArrayList<T> m_myTvingInfo;// MyTvingInfo

	/**
	 * Reusable buffer for date text; each use clears it with delete(0, length) before appending,
	 * so leftovers from the previous row never leak into the next.
	 */
	private StringBuilder m_sb;
	private SimpleDateFormat m_dateFormat;
	private SimpleDateFormat m_dateformat_purchase;
	/**
	 * The first listener receives edit and paused-download clicks, the second receives clicks on
	 * the downloading indicator; the row position is passed to them through the clicked view's
	 * tag.
	 */
	private View.OnClickListener m_onClickListener;
	private View.OnClickListener m_onClickListener2;

	/**
	 * Last size seen by getCount; row builders compare positions against m_nListSize - 1 to find
	 * the last row.
	 */
	private int m_nListSize;
	private CNContentDownloadHelper m_downloadHelper;
	private DisplayMetrics m_displayMetrics;
	/**
	 * Always 1 here; passed to CNUtilDip.applyAutoLayout when a row layout is first inflated.
	 */
	private int m_nOrientation;
	/**
	 * When set, the usable-VOD rows show a streaming-only text instead of the composed
	 * streaming/download remaining-days text.
	 */
	private boolean m_CloudDVD;

	/**
	 * Stores the view type, list and listeners, and creates both date formatters with the Korean
	 * locale so the AM/PM marker in purchase dates is rendered in Korean.
	 */
	public CNMyTvingListAdapter(Context context, int type, ArrayList<T> myTvingInfo, View.OnClickListener onClick, View.OnClickListener onClick2, boolean isCloudDVD) {
		super(context);
		m_ViewType = type;
		m_myTvingInfo = myTvingInfo;

		m_sb = new StringBuilder();

		m_dateFormat = new SimpleDateFormat(ON_DATE_FORMAT, Locale.KOREAN);
		
		m_dateformat_purchase = new SimpleDateFormat(ON_DATE_FORMAT_PURCHASE, Locale.KOREAN);

		m_onClickListener = onClick;
		m_onClickListener2 = onClick2;

		m_nListSize = 0;

		m_downloadHelper = CNContentDownloadHelper.getInstance();

		m_displayMetrics = CNApplication.getDisplayMetrics();

		m_nOrientation = 1;

		m_CloudDVD = isCloudDVD;

		// The thumbnail cache exists only for the download view type, which is also the only type
		// whose builder reads it; the initial capacity of 30 is not a limit, and nothing in this
		// class removes entries.
		if (type == UI_MY_VOD_DOWN) {
			m_localVideoThumbnailsCache = new HashMap<String, Bitmap>(30);
		}
	}

	/**
	 * Replaces the list reference only; m_nListSize is refreshed the next time getCount runs.
	 */
	public void setArrayInfo(ArrayList<T> array) {
		this.m_myTvingInfo = array;
	}

	@Override
	public int getCount() {
		// Treats a null list the same as an empty one, returning 0, and keeps m_nListSize in step
		// with the returned count.
		int nSize = 0;
		if (m_myTvingInfo != null && m_myTvingInfo.size() > 0) {
			nSize = m_myTvingInfo.size();
			m_nListSize = nSize;
		} else {
			nSize = 0;
			m_nListSize = 0;
		}
		return nSize;
	}

	@Override
	public Object getItem(int position) {
		// Rows do not expose their element here; most builders attach the bound element to the row
		// view under the R.id.iv_thumbnail tag key instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {

		// Both purchase list and VOD and movie purchase types share one row builder, and watch
		// history shares its builder with the channel type.
		switch (m_ViewType) {
		case UI_PROFILE_NOTI:
			view = getProfileNotiTypeView(position, view, viewgroup);
			break;
		case UI_PROFILE_TALK:
			view = getProfileTalkTypeView(position, view, viewgroup);
			break;
		case UI_PURCHASE_LIST:
		case UI_PURCHASE_VOD:
		case UI_PURCHASE_MOVIE:
			view = getPurchaseTypeView(position, view, viewgroup);
			break;
		case UI_PURCHASE_CASH:
			view = getPurchaseCashTypeView(position, view, viewgroup);
			break;
		case UI_MY_VOD_WATCH:
		case UI_MY_CHANNEL:
			view = getWatchVodTypeView(position, view, viewgroup);
			break;
		case UI_MY_VOD_PURCHASE:
			view = getUseVodTypeView(position, view, viewgroup);
			break;
		case UI_MY_VOD_DOWN:
			view = getUseVodDownTypeView(position, view, viewgroup);
			break;
		// An unmatched type returns the convertView exactly as it was passed in.
		default:
			break;
		}
		return view;
	}

	/**
	 * Builds an alert row: rounded thumbnail, title, body and notice time, with the time replaced
	 * by an edit control while edit mode is on.
	 */
	private View getProfileNotiTypeView(int position, View view, ViewGroup viewgroup) {
		ViewHolder holder;

		// A fresh row inflates the layout and stores its holder under the R.id.rl_general_view_row
		// tag key; recycled rows read the holder back from that key.
		if (view == null) {
			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_mytving_alert_row, null);

			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.tvTitle = (TextView) view.findViewById(R.id.tv_alert_title);
			holder.tvMessage = (TextView) view.findViewById(R.id.tv_alert_message);
			holder.tvDate = (TextView) view.findViewById(R.id.tv_alert_date);

			holder.rlEditView = (RelativeLayout) view.findViewById(R.id.rl_alert_edit);
			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.rlGridviewRow = (RelativeLayout) view.findViewById(R.id.rl_general_view_row);
			view.setTag(R.id.rl_general_view_row, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}
		// The body runs when the list is non-empty according to the size getCount last recorded.
		if (m_myTvingInfo == null || m_nListSize > 0) {
			CNTvingAlertMessage mInfo = (CNTvingAlertMessage) m_myTvingInfo.get(position);

			if (mInfo != null) {

				// For a single-item list position 0 is also the last row, but the first branch
				// wins, so that row gets the top background.
				if (position == 0) {
					holder.rlGridviewRow.setBackgroundResource(LIST_BG[0]);
				} else if (position == m_nListSize - 1) {
					holder.rlGridviewRow.setBackgroundResource(LIST_BG[2]);
				} else {
					holder.rlGridviewRow.setBackgroundResource(LIST_BG[1]);
				}

				// The extra general view is shown on the last row only and hidden on every other,
				// since a recycled last row may be reused in the middle.
				if (position == m_nListSize - 1) {
					holder.rlGeneralView.setVisibility(View.VISIBLE);
				} else {
					holder.rlGeneralView.setVisibility(View.GONE);
				}
				// When the image finishes loading, the listener replaces it with a copy whose
				// corners are rounded with radius 4; a null bitmap leaves whatever the loader
				// displayed.
				CNImageLoader.displayImage(mInfo.getNoticeImage(), holder.ivThumbnail, new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (loadedImage != null) {
							// The listener looks the image view up from the view the loader hands
							// back rather than using the holder, so it needs no reference to the
							// row it was created for.
							ImageView ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
							ivThumbnail.setImageBitmap(CNUtilView.getRoundedCornerBitmap(CNMyTvingListAdapter.this.getContext(), loadedImage,
									4));
						}
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});

				holder.tvTitle.setText(mInfo.getTitle());
				holder.tvMessage.setText(mInfo.getContents());
				holder.tvDate.setText(mInfo.getNoticeTimeString());
				// The position tag lets the shared listener know which row's edit control was
				// clicked.
				holder.rlEditView.setTag(position);
				holder.rlEditView.setOnClickListener(m_onClickListener);
				// Edit control and date occupy the same spot: edit mode shows the control and
				// hides the date, and normal mode does the opposite.
				if (m_nowEditable) {
					holder.tvDate.setVisibility(View.GONE);
					holder.rlEditView.setVisibility(View.VISIBLE);
				} else {
					holder.rlEditView.setVisibility(View.GONE);
					holder.tvDate.setVisibility(View.VISIBLE);
				}
				// Attaches the alert to the row so code holding the row view can read it back.
				view.setTag(R.id.iv_thumbnail, mInfo);
			}
		}

		return view;
	}

	/**
	 * Builds a talk-message row: the author's profile picture with rounded corners, name, relative
	 * time, message, program name and SNS share icons.
	 */
	private View getProfileTalkTypeView(int position, View view, ViewGroup viewgroup) {
		ViewHolder holder;

		if (view == null) {
			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_mytving_talk_row, null);

			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.tvTitle = (TextView) view.findViewById(R.id.tv_talk_title);
			holder.tvDate = (TextView) view.findViewById(R.id.tv_talk_time);
			holder.tvMessage = (TextView) view.findViewById(R.id.tv_talk_message);
			holder.tvProgramName = (TextView) view.findViewById(R.id.tv_talk_program);
			holder.ivFacebookIcon = (ImageView) view.findViewById(R.id.iv_facebook_icon);
			holder.ivTwitterIcon = (ImageView) view.findViewById(R.id.iv_twitter_icon);

			holder.rlEditView = (RelativeLayout) view.findViewById(R.id.rl_talk_edit);
			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.rlGridviewRow = (RelativeLayout) view.findViewById(R.id.rl_general_view_row);
			view.setTag(R.id.rl_general_view_row, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}
		if (m_myTvingInfo == null || m_nListSize > 0) {

			CNTvingTalkMessage mInfo = (CNTvingTalkMessage) m_myTvingInfo.get(position);

			if (mInfo != null) {
				if (position == 0) {
					holder.rlGridviewRow.setBackgroundResource(LIST_BG[0]);
				} else if (position == m_nListSize - 1) {
					holder.rlGridviewRow.setBackgroundResource(LIST_BG[2]);
				} else {
					holder.rlGridviewRow.setBackgroundResource(LIST_BG[1]);
				}
				if (position == m_nListSize - 1) {
					holder.rlGeneralView.setVisibility(View.VISIBLE);
				} else {
					holder.rlGeneralView.setVisibility(View.GONE);
				}
				// The picture URL comes from getUserImageUrl, which yields an empty string for a
				// user number of 0 or below.
				CNImageLoader.displayImage(getUserImageUrl(mInfo.getUserNumber()), holder.ivThumbnail, new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (loadedImage != null) {
							ImageView ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
							ivThumbnail.setImageBitmap(CNUtilView.getRoundedCornerBitmap(CNMyTvingListAdapter.this.getContext(), loadedImage,
									4));
						}
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});

				// Both SNS icons are hidden first so a recycled row does not keep icons from its
				// previous message.
				holder.ivFacebookIcon.setVisibility(View.GONE);
				holder.ivTwitterIcon.setVisibility(View.GONE);

				// Share target codes: 1 shows the Twitter icon, 2 the Facebook icon and 12 both;
				// any other value leaves both hidden.
				switch (mInfo.getWithSns()) {
				case 1:
					holder.ivTwitterIcon.setVisibility(View.VISIBLE);
					break;
				case 2:
					holder.ivFacebookIcon.setVisibility(View.VISIBLE);
					break;
				case 12:
					holder.ivTwitterIcon.setVisibility(View.VISIBLE);
					holder.ivFacebookIcon.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
				holder.rlEditView.setTag(position);
				holder.rlEditView.setOnClickListener(m_onClickListener);
				
				// The position tag on the thumbnail identifies the message when the picture itself
				// is clicked.
				holder.ivThumbnail.setTag(position);
				
				holder.tvTitle.setText(mInfo.getUserName());
				holder.tvDate.setText(mInfo.getRelativeTimeString());
				holder.tvMessage.setText(mInfo.getMessage());
				// The program name is shown after a dash, for example "- " followed by the name.
				holder.tvProgramName.setText("- " + mInfo.getProgramName());

				if (m_nowEditable) {
					holder.rlEditView.setVisibility(View.VISIBLE);
				} else {
					holder.rlEditView.setVisibility(View.GONE);
				}
			}
		}
		return view;
	}

	/**
	 * Builds a fan activity row describing an added or removed movie, channel or program, with the
	 * insert date beneath it.
	 */
	private View getFanActiveTypeView(int position, View view, ViewGroup viewgroup) {
		ViewHolder holder;

		if (view == null) {
			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_mytving_fan_row, null);

			holder.rlEditView = (RelativeLayout) view.findViewById(R.id.rl_edit_view);
			holder.ivVodThumbnail = (ImageView) view.findViewById(R.id.iv_vod_thumbnail);
			holder.ivMovieThumbnail = (ImageView) view.findViewById(R.id.iv_movie_thumbnail);
			holder.tvTitle = (TextView) view.findViewById(R.id.tv_fan_name);
			holder.tvDate = (TextView) view.findViewById(R.id.tv_fan_date);

			// Auto layout is applied to the row container once, at inflation, so recycled rows
			// keep the adjusted sizes.
			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view.findViewById(R.id.rl_general_view_row));
			view.setTag(R.id.rl_general_view_row, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}
		if (m_myTvingInfo == null || m_nListSize > 0) {
			CNFanActivityInfo mInfo = (CNFanActivityInfo) m_myTvingInfo.get(position);
			if (mInfo != null) {

				// The content type picks one of three wording pairs: "movie" uses the movie
				// strings and the movie thumbnail frame, "live" uses the channel strings, and any
				// other type uses the program strings with the VOD frame.
				if ("movie".equals(mInfo.getContentType())) {
					holder.ivVodThumbnail.setVisibility(View.GONE);
					holder.ivMovieThumbnail.setVisibility(View.VISIBLE);
					// Status "C" selects the add wording; every other status selects the delete
					// wording.
					if ("C".equals(mInfo.getstatus())) {
						holder.tvTitle.setText(getContext().getResources().getString(R.string.panlog_movie_add, mInfo.getName()));
					} else {
						holder.tvTitle.setText(getContext().getResources().getString(R.string.panlog_movie_delete, mInfo.getName()));
					}

					CNImageLoader.displayImage(mInfo.getImageUrl(), holder.ivThumbnail, false);
				} else if ("live".equals(mInfo.getContentType())) {
					holder.ivMovieThumbnail.setVisibility(View.GONE);
					holder.ivVodThumbnail.setVisibility(View.VISIBLE);
					if ("C".equals(mInfo.getstatus())) {
						// For channels the name is wrapped in bold HTML before it is formatted
						// into the message.
						holder.tvTitle.setText(getContext().getResources().getString(R.string.panlog_channel_add, Html.fromHtml("<b>" + mInfo.getName() + "</b>")));
					} else {		
						holder.tvTitle.setText(getContext().getResources().getString(R.string.panlog_channel_delete, Html.fromHtml("<b>" + mInfo.getName() + "</b>")));
					}

					CNImageLoader.displayImage(mInfo.getNoResizeUrl(), holder.ivThumbnail, false);
				} else {
					holder.ivMovieThumbnail.setVisibility(View.GONE);
					holder.ivVodThumbnail.setVisibility(View.VISIBLE);
					if ("C".equals(mInfo.getstatus())) {
						holder.tvTitle.setText(getContext().getResources().getString(R.string.panlog_progream_add, mInfo.getName()));
					} else {
						holder.tvTitle.setText(getContext().getResources().getString(R.string.panlog_progream_delete, mInfo.getName()));
					}

					CNImageLoader.displayImage(mInfo.getImageUrl(), holder.ivThumbnail, false);
				}

				holder.rlEditView.setTag(position);

				// A null insert date leaves the date text empty instead of formatting it.
				Date airedDate = mInfo.getInsertDate();
				String strFormattedDate = "";
				if (airedDate != null) {
					m_sb.delete(0, m_sb.length());
					m_sb.append(m_dateFormat.format(airedDate));
					strFormattedDate = m_sb.toString();
				}

				holder.tvDate.setText(strFormattedDate);
				
				if (m_nowEditable) {
					holder.rlEditView.setVisibility(View.VISIBLE);
				} else {
					holder.rlEditView.setVisibility(View.GONE);
				}
			}
		}
		return view;
	}

	/**
	 * Builds a row for the usable-VOD screen, either a VOD ticket or a purchased clip, episode or
	 * movie, and shows its download progress state when download time remains.
	 */
	private View getUseVodTypeView(int position, View view, ViewGroup viewgroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_listview_row, null);

			// Auto layout is applied to the whole row once, at inflation.
			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view);

			holder.rlInfoTwo = (RelativeLayout) view.findViewById(R.id.rl_info_two);
			holder.rlInfoThree = (RelativeLayout) view.findViewById(R.id.rl_info_three);
			holder.rlInfoUsevod = (RelativeLayout) view.findViewById(R.id.rl_info_usevod);
			holder.tvInfoUsevodDay = (TextView) view.findViewById(R.id.tv_info_usevod_day);
			holder.tvInfoUsevodth = (TextView) view.findViewById(R.id.tv_info_usevod_th);
			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.tvProgramName = (TextView) view.findViewById(R.id.tv_progream_name);
			holder.tvInfoInning = (TextView) view.findViewById(R.id.tv_info_inning);
			holder.tvInfoEpiName = (TextView) view.findViewById(R.id.tv_info_epi_name);

			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_19xx);
			holder.rvThumbnail = (RelativeLayout) view.findViewById(R.id.rv_thumbnail);
			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.ivDownStatePaused = (ImageView) view.findViewById(R.id.iv_down_state_paused);
			holder.ivDownStateLoading = (ImageView) view.findViewById(R.id.iv_down_state_loading);
			holder.lineView1 = view.findViewById(R.id.LineView);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);

			holder.rlGridviewRow = (RelativeLayout) view.findViewById(R.id.rl_general_view_row);

			holder.progressWheel = (CNProgressWheel) view.findViewById(R.id.progressWheel);
			holder.pgTempWheel = (CNProgressWheel) view.findViewById(R.id.pgTempWheel);
			holder.progressText = (CNProgressText) view.findViewById(R.id.progressText);
			holder.vDownloadReady = (TextView) view.findViewById(R.id.tv_download_ready);
			holder.ivDetailViewArrow = (ImageView) view.findViewById(R.id.img_detailview_arrow);
			holder.lineView2 = view.findViewById(R.id.LineViewUse);
			holder.ivSvodMark = (ImageView) view.findViewById(R.id.iv_svod_mark);
			holder.ivDRMMark = (ImageView) view.findViewById(R.id.iv_drm_icon);

			// The holder is stored under R.id.rl_general_view_row, the same key every other
			// ViewHolder-based builder reads.
			view.setTag(R.id.rl_general_view_row, holder);

			holder.tvTitle = (TextView) view.findViewById(R.id.tv_download_ready);
		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}
		if (m_myTvingInfo == null || m_nListSize > 0) {
			Object infoTemp = m_myTvingInfo.get(position);

			if (infoTemp != null) {
				// Every download indicator, the adult badge and the third info block are reset to
				// hidden before binding, so state from a recycled row never survives into the new
				// item.
				holder.rlInfoThree.setVisibility(View.GONE);
				holder.rlInfoUsevod.setVisibility(View.VISIBLE);
				holder.iv19xx.setVisibility(View.GONE);

				// The opacity overlay is looked up directly from the row on each bind instead of
				// through the holder.
				ImageView ivDownOpacity = (ImageView) view.findViewById(R.id.iv_down_opacity);
				ivDownOpacity.setVisibility(View.VISIBLE);

				holder.ivDownStateLoading.setVisibility(View.GONE);
				holder.ivDownStatePaused.setVisibility(View.GONE);

				holder.progressWheel.setVisibility(View.GONE);
				holder.pgTempWheel.setVisibility(View.GONE);
				holder.progressText.setVisibility(View.GONE);
				holder.vDownloadReady.setVisibility(View.GONE);

				// Ticket rows show a fixed package image, the product name, an expiry line, a
				// detail arrow and the SVOD mark, and hide the episode, DRM and cast fields.
				if (infoTemp instanceof CNUsableVodTicketInfo) {
					CNUsableVodTicketInfo info = (CNUsableVodTicketInfo) infoTemp;
					String strTitle = info.getProdName();
					// Builds the expiry line as the expiry date followed by "까지 사용", the suffix
					// appended straight after the date.
					String strUsableDuration = new StringBuilder().append(info.getExpDate()).append("까지 사용").toString();

					// Clearing the drawable first keeps a recycled row from showing the previous
					// item's loaded image over the package background.
					holder.ivThumbnail.setImageDrawable(null);
					holder.ivThumbnail.setBackgroundResource(R.drawable.mytving_pack_260x175);

					holder.tvProgramName.setText(strTitle);
					holder.tvInfoInning.setVisibility(View.VISIBLE);
					holder.tvInfoInning.setText(strUsableDuration);

					holder.tvInfoUsevodDay.setText(getContext().getString(R.string.tv_shopping_detail));
					holder.ivDetailViewArrow.setVisibility(View.VISIBLE);
					holder.iv19xx.setVisibility(View.GONE);
					holder.lineView1.setVisibility(View.GONE);
					holder.lineView2.setVisibility(View.GONE);
					holder.ivSvodMark.setVisibility(View.VISIBLE);
					holder.tvInfoEpiName.setVisibility(View.GONE);

					holder.rlInfoTwo.setVisibility(View.VISIBLE);

					holder.tvInfoUsevodth.setVisibility(View.GONE);
					
					holder.ivDRMMark.setVisibility(View.GONE);
					holder.ivCastIcon.setVisibility(View.GONE);
				} else if (infoTemp instanceof CNVodUseInfo) {
					CNVodUseInfo info = (CNVodUseInfo) infoTemp;
					CNClipInfo clip = info.getClipInfo();
					CNProgramInfo program = info.getProgramInfo();
					CNMovieInfo movie = info.getMovieInfo();

					holder.ivDetailViewArrow.setVisibility(View.GONE);
					holder.lineView2.setVisibility(View.GONE);
					holder.ivSvodMark.setVisibility(View.GONE);
					holder.tvInfoUsevodth.setVisibility(View.GONE);
					// Outside the cloud DVD mode the text is "스트리밍", plus "/다운로드" when download
					// time remains, a space, then the vod_down_day string filled with the
					// remaining days; for example remaining time 5 and remaining days 3 give
					// "스트리밍/다운로드 " followed by that string formatted with 3.
					if (m_CloudDVD) {
						holder.tvInfoUsevodDay.setText(getContext().getResources().getString(R.string.hellotv_only_streaming));
					} else {
						StringBuilder sb = new StringBuilder("스트리밍");

						if (info.getVodDownRemainTime() > 0) {
							sb.append("/다운로드");
						}
						sb.append(" ");
						sb.append(getContext().getResources().getString(R.string.vod_down_day, info.getRemainDay()));
						holder.tvInfoUsevodDay.setText(sb.toString());
					}
					// A fully transparent background clears the package image a recycled ticket
					// row may have left on the thumbnail.
					holder.ivThumbnail.setBackgroundColor(0x00000000);

					// The DRM mark starts from the usage info's own flag; the clip, program or
					// movie branch below replaces it with that content's flag.
					holder.ivDRMMark.setVisibility(info.isDRM() ? View.VISIBLE : View.GONE);

					// Clips hide the second info block (INVISIBLE keeps its space) and are fitted
					// centered on a dark frame, while programs use the rounded frame and stretch
					// to fill.
					if (clip != null) {
						holder.rlInfoTwo.setVisibility(View.INVISIBLE);
						String imgUrl = clip.getImageUrl();
						holder.rvThumbnail.setBackgroundColor(0xff333333);
						holder.ivThumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
						CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);

						if (clip.isForAdult()) {
							holder.iv19xx.setVisibility(View.VISIBLE);
						}
						holder.tvProgramName.setText(clip.getName());
						
						holder.ivDRMMark.setVisibility(clip.isDRM() ? View.VISIBLE : View.GONE);
					} else if (program != null) {
						holder.rlInfoTwo.setVisibility(View.VISIBLE);
						String imgUrl = program.getEpisodeImgUrl();
						// An episode without its own image falls back to the program image;
						// TextUtils.isEmpty already covers null, so both checks lead to the same
						// fallback.
						if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
							imgUrl = program.getImageUrl();
						}

						holder.rvThumbnail.setBackgroundResource(R.drawable.round);
						holder.ivThumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
						CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);

						if (program.isForAdult()) {
							holder.iv19xx.setVisibility(View.VISIBLE);
						}

						holder.tvProgramName.setText(program.getName());

						// The episode number and its separator line appear only for a frequency
						// above 0.
						if (program.getFrequency() > 0) {
							holder.tvInfoInning.setVisibility(View.VISIBLE);
							holder.lineView1.setVisibility(View.VISIBLE);
							holder.tvInfoInning.setText(getContext().getResources().getString(R.string.vod_frequency, program.getFrequency()));
						} else {
							holder.tvInfoInning.setVisibility(View.GONE);
							holder.lineView1.setVisibility(View.GONE);
						}
						holder.tvInfoEpiName.setVisibility(View.VISIBLE);
						holder.tvInfoEpiName.setText(program.getEpisodeName());

						holder.ivDRMMark.setVisibility(program.isDRM() ? View.VISIBLE : View.GONE);
					} else if (movie != null) {
						// Movies show genre and formatted duration in the two info fields,
						// substituting empty text for a null value.
						holder.rlInfoTwo.setVisibility(View.VISIBLE);
						String strGenre = movie.getGenre(); // 장르
						String strDuration = movie.getDurationFormattedString(); // duration

						holder.tvInfoInning.setVisibility(View.VISIBLE);
						holder.tvInfoInning.setText(strGenre != null ? strGenre : "");
						holder.tvInfoEpiName.setVisibility(View.VISIBLE);
						holder.tvInfoEpiName.setText(strDuration != null ? strDuration : "");
						// The separator is shown only when both genre and duration are present;
						// with either missing it would divide nothing.
						if (strGenre != null && strDuration != null) {
							holder.lineView1.setVisibility(View.VISIBLE);
						} else {
							holder.lineView1.setVisibility(View.GONE);
						}
						String imgUrl = movie.getImageUrl();
						holder.rvThumbnail.setBackgroundColor(0xff333333);
						holder.ivThumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
						CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);

						if (movie.isForAdult()) {
							holder.iv19xx.setVisibility(View.VISIBLE);
						}
						holder.tvProgramName.setText(movie.getName());
						holder.ivDRMMark.setVisibility(movie.isDRM() ? View.VISIBLE : View.GONE);
					}
					// Download controls appear only while download time remains; otherwise they
					// stay hidden from the reset at the top of the method.
					CNDownloadItem downloadItem = info.getDownloadItem();

					if (info.getVodDownRemainTime() > 0) {
						// An item counts as actively downloading only when the download helper is
						// in its downloading state and the item's own state is 1; an item that
						// exists in any other combination is shown as paused.
						if (downloadItem != null && m_downloadHelper.getState() == CNContentDownloadHelper.STATE_DOWNLOADING && downloadItem.getState() == 1) {
							CNTrace.Debug("::::::::::: downloading : " + downloadItem.getContentName());
							// downloading
							holder.ivDownStateLoading.setVisibility(View.VISIBLE);

							holder.progressWheel.setVisibility(View.VISIBLE);
							holder.progressText.setVisibility(View.VISIBLE);

							// The same percentage feeds both the wheel and the text beside it.
							int nProgress = downloadItem.getProgressPercentage();

							holder.progressWheel.incrementProgress(nProgress);
							holder.progressText.incrementProgress(nProgress);

						} else if (downloadItem != null) {
							// 다운로드 보류 중에는 다운로드 버튼을 표시한다.
							holder.ivDownStatePaused.setVisibility(View.VISIBLE);

							// A paused item shows its stored percentage on the secondary wheel, so
							// partial progress stays visible while nothing is downloading.
							int nProgress = downloadItem.getProgressPercentage();

							holder.pgTempWheel.setVisibility(View.VISIBLE);
							holder.pgTempWheel.incrementProgress(nProgress);

							// 진행률이 1% 미만이면 준비 중 문구를, 아니면 진행률을 표시한다.
							holder.vDownloadReady.setVisibility(View.VISIBLE);
							holder.vDownloadReady.setText(nProgress < 1 ? getContext().getResources().getString(R.string.ready_to_download) : new StringBuilder().append(nProgress).append("%").toString());
						} else {
							// With no download item yet, only the paused button is shown, which
							// lets the user start a download.
							holder.ivDownStatePaused.setVisibility(View.VISIBLE);
						}
					}

					// The position tags are set on both buttons on every bind, even when they are
					// hidden, so the listener always resolves the current row; paused clicks go to
					// the first listener and loading clicks to the second.
					holder.ivDownStatePaused.setTag(position);
					holder.ivDownStatePaused.setOnClickListener(m_onClickListener);

					holder.ivDownStateLoading.setTag(position);
					holder.ivDownStateLoading.setOnClickListener(m_onClickListener2);
					
					// The cast icon follows isCastIconShowingNeeded, which is not defined in this
					// class, for each usage item.
					if (isCastIconShowingNeeded(info)) {
						holder.ivCastIcon.setVisibility(View.VISIBLE);
					} else {
						holder.ivCastIcon.setVisibility(View.GONE);
					}
				}
				// Only the last row shows the general footer view.
				if (position == m_nListSize - 1) {
					holder.rlGeneralView.setVisibility(View.VISIBLE);
				} else {
					holder.rlGeneralView.setVisibility(View.GONE);
				}
				// Attaches the ticket or usage info to the row under the R.id.iv_thumbnail key.
				view.setTag(R.id.iv_thumbnail, infoTemp);
			}
		}

		return view;
	}

	/**
	 * Builds a watch-history row with a resume progress bar, price and air date, and an edit
	 * control that replaces the price in edit mode.
	 */
	private View getWatchVodTypeView(int position, View view, ViewGroup viewgroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_listview_row, null);

			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view);

			holder.rlInfoTwo = (RelativeLayout) view.findViewById(R.id.rl_info_two);
			holder.rlInfoThree = (RelativeLayout) view.findViewById(R.id.rl_info_three);
			holder.rlInfoUsevod = (RelativeLayout) view.findViewById(R.id.rl_info_usevod);
			holder.rvRemaindPlay = (RelativeLayout) view.findViewById(R.id.rv_remaind_play);
			holder.ivThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.tvProgramName = (TextView) view.findViewById(R.id.tv_progream_name);
			holder.tvInfoInning = (TextView) view.findViewById(R.id.tv_info_inning);
			holder.tvInfoEpiName = (TextView) view.findViewById(R.id.tv_info_epi_name);

			holder.iv19xx = (ImageView) view.findViewById(R.id.iv_19xx);
			holder.rvThumbnail = (RelativeLayout) view.findViewById(R.id.rv_thumbnail);

			holder.tvInfoChsh = (TextView) view.findViewById(R.id.tv_info_chsh);
			holder.tvInfoTime = (TextView) view.findViewById(R.id.tv_info_time);
			holder.rlGeneralView = (RelativeLayout) view.findViewById(R.id.rl_general_view);
			holder.rlEditView = (RelativeLayout) view.findViewById(R.id.rl_info_edit);
			holder.lineView1 = view.findViewById(R.id.LineView);
			holder.ivCastIcon = (ImageView) view.findViewById(R.id.iv_cast_icon);
			holder.rlGridviewRow = (RelativeLayout) view.findViewById(R.id.rl_general_view_row);
			view.setTag(R.id.rl_general_view_row, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}
		if (m_myTvingInfo == null || m_nListSize > 0) {
			CNLastViewContentInfo mInfo = (CNLastViewContentInfo) m_myTvingInfo.get(position);

			if (mInfo != null) {
				if (position == m_nListSize - 1) {
					holder.rlGeneralView.setVisibility(View.VISIBLE);
				} else {
					holder.rlGeneralView.setVisibility(View.GONE);
				}
				ImageView ivDownOpacity = (ImageView) view.findViewById(R.id.iv_down_opacity);
				ivDownOpacity.setVisibility(View.VISIBLE);

				// The resume area and its progress bar are made visible on every bind because the
				// shared row layout also serves the usable-VOD screen, where they stay hidden.
				holder.rvRemaindPlay.setVisibility(View.VISIBLE);

				ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb_view_progress);
				pb.setVisibility(View.VISIBLE);

				// The progress percentage is pause divided by duration, for example 1800 of 3600
				// gives 50. A zero duration sets the progress to 0.
				int last = (int) mInfo.getPauseTime();
				float total = mInfo.getDuration();

				// The float quotient is truncated, so for example a pause at 1000 of a 3000
				// duration gives 33.33 and sets 33.
				pb.setProgress(total != 0 ? (int) ((float) last / total * 100.0f) : 0);

				holder.rlInfoUsevod.setVisibility(View.GONE);
				holder.iv19xx.setVisibility(View.GONE);

				String strContentCode = mInfo.getContentCode();
				// Content codes starting with "E" are bound as episodes and codes starting with
				// "M" as movies; episodes also show the episode number, subtitle and air date.
				if (strContentCode.startsWith("E")) { // episode
					holder.rlInfoTwo.setVisibility(View.VISIBLE);
					holder.rvThumbnail.setBackgroundResource(R.drawable.round);

					String imgUrl = mInfo.getEpisodeImgUrl();
					if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
						imgUrl = mInfo.getImageUrl();
					}

					holder.ivThumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
					CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);

					if (mInfo.isForAdult()) {
						holder.iv19xx.setVisibility(View.VISIBLE);
					}

					holder.tvProgramName.setText(mInfo.getName());

					if (mInfo.getFrequency() > 0) {
						holder.tvInfoInning.setVisibility(View.VISIBLE);
						holder.lineView1.setVisibility(View.VISIBLE);
						holder.tvInfoInning.setText(getContext().getResources().getString(R.string.vod_frequency, mInfo.getFrequency()));
					} else {
						holder.tvInfoInning.setVisibility(View.GONE);
						holder.lineView1.setVisibility(View.GONE);
					}

					holder.tvInfoEpiName.setText(mInfo.getSubName());

					holder.tvInfoTime.setVisibility(View.VISIBLE);

					// The air date is followed by " 방영"; with a null broadcast date the text
					// becomes just that suffix.
					Date airedDate = mInfo.getBroadcastDate();
					String strFormattedDate = "";
					if (airedDate != null) {
						m_sb.delete(0, m_sb.length());
						m_sb.append(m_dateFormat.format(airedDate));
						strFormattedDate = m_sb.toString();
					}
					holder.tvInfoTime.setText(new StringBuilder().append(strFormattedDate).append(" 방영").toString());

					// Paid items print the price in grey and free items in red.
					if (!mInfo.isFree()) {
						holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					} else {
						holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
					}
					holder.tvInfoChsh.setVisibility(View.VISIBLE);
					holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
				} else if (strContentCode.startsWith("M")) { // movie
					holder.rlInfoTwo.setVisibility(View.INVISIBLE);
					holder.rvThumbnail.setBackgroundColor(0xff333333);

					String imgUrl = mInfo.getImageUrl();
					holder.ivThumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
					CNImageLoader.displayImage(imgUrl, holder.ivThumbnail, false);

					if (mInfo.isForAdult()) {
						holder.iv19xx.setVisibility(View.VISIBLE);
					}
					holder.tvProgramName.setText(mInfo.getName());
					holder.tvInfoTime.setVisibility(View.GONE);
					if (!mInfo.isFree()) {
						holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					} else {
						holder.tvInfoChsh.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
					}
					holder.tvInfoChsh.setVisibility(View.VISIBLE);
					holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
				}
				// The row position is stored on the edit control so the first listener can tell
				// which history item to remove.
				holder.rlEditView.setTag(position);
				holder.rlEditView.setOnClickListener(m_onClickListener);
				// This block runs after the content branches so edit mode can override their price
				// visibility: editing hides the price and shows the edit control.
				if (m_nowEditable) {
					holder.tvInfoChsh.setVisibility(View.GONE);
					holder.rlEditView.setVisibility(View.VISIBLE);
				} else {
					holder.rlEditView.setVisibility(View.GONE);
					holder.tvInfoChsh.setVisibility(View.VISIBLE);
				}
				
				// As for usage rows, the cast icon follows isCastIconShowingNeeded for the history
				// item.
				if (isCastIconShowingNeeded(mInfo)) {
					holder.ivCastIcon.setVisibility(View.VISIBLE);
				} else {
					holder.ivCastIcon.setVisibility(View.GONE);
				}
				view.setTag(R.id.iv_thumbnail, mInfo);
			}
		}

		return view;
	}

	/**
	 * Holder for the downloaded-file row layout; getUseVodDownTypeView stores it as the row's
	 * plain tag instead of under a key.
	 */
	class DownloadHoler {
		ImageView imgDeleteButton, imgDrmIcon;
		ImageView imgThumb;
		RelativeLayout rlThumb;
		/* 다운로드 콘텐츠 제목 */
		TextView tvTitle;
		/* 다운로드 콘텐츠 재생 시간 */
		TextView tvDuration;
		View vDivider;
		/* 다운로드 파일 용량 */
		TextView tvFileSize;

		/**
		 * Spacer shown only below the last row.
		 */
		View vDummy;

		TextView tvExpireTime;
	}

	// 다운로드 콘텐츠 화면
	private View getUseVodDownTypeView(int position, View view, ViewGroup viewgroup) {
		// Builds a downloaded-file row: DRM downloads use the metadata stored with the download,
		// other files use the file name and a MediaStore thumbnail, and all rows show size,
		// duration and a delete button in edit mode.
		DownloadHoler holder;
		if (view == null) {
			holder = new DownloadHoler();
			view = inflate(R.layout.layout_download_listview_row, null);

			CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, view);

			holder.rlThumb = (RelativeLayout) view.findViewById(R.id.rv_thumbnail);
			holder.imgThumb = (ImageView) view.findViewById(R.id.iv_thumbnail);
			holder.imgDeleteButton = (ImageView) view.findViewById(R.id.iv_edit_view);
			holder.imgDrmIcon = (ImageView) view.findViewById(R.id.iv_drm_icon);
			holder.tvTitle = (TextView) view.findViewById(R.id.tv_content_name);
			holder.tvDuration = (TextView) view.findViewById(R.id.tv_duration);
			holder.vDivider = view.findViewById(R.id.divider);
			holder.tvFileSize = (TextView) view.findViewById(R.id.tv_file_size);
			holder.tvExpireTime = (TextView) view.findViewById(R.id.tv_expire_time);
			holder.vDummy = view.findViewById(R.id.rl_dummy);

			// The unkeyed tag holds the holder, while the keyed R.id.iv_thumbnail tag set later
			// holds the file data; the two do not collide.
			view.setTag(holder);
		} else {
			holder = (DownloadHoler) view.getTag();
		}
		if (m_myTvingInfo == null || m_nListSize > 0) {
			CNFileContentData mInfo = (CNFileContentData) m_myTvingInfo.get(position);
			if (mInfo != null) {
				String strContentCode = "";
				long lFileSize;
				// The download info decides both the title source and whether an expiry line is
				// shown.
				CNDownloadItem drmInfo = mInfo.getDownLoadDrmInfo();
				// DRM content takes its title, image, total size and content code from the
				// download info rather than from the file.
				if (drmInfo != null && drmInfo.isDrmContent()) {
					holder.tvExpireTime.setVisibility(View.VISIBLE);
					holder.imgDrmIcon.setVisibility(View.VISIBLE);
					holder.vDivider.setVisibility(View.VISIBLE);

					holder.tvTitle.setText(drmInfo.getContentName()); // 콘텐츠명

					CNImageLoader.displayImage(drmInfo.getImageUrl(), holder.imgThumb, false);

					lFileSize = drmInfo.getTotalSize();

					// Permanent licences show the unlimited text and skip the expiry check.
					boolean isInfinite = drmInfo.isPermanent();
					if (isInfinite) {
						holder.tvExpireTime.setText(getContext().getString(R.string.drm_non_limited_content));
					} else {
						// A null expiry time leaves the value at 0, so the comparison below always
						// treats such content as expired.
						Date expiredTime = drmInfo.getExpireTime();
						long lExpiredTime = 0L;
						if (expiredTime != null) {
							lExpiredTime = expiredTime.getTime();
						}

						// Content is expired once the current time reaches or passes the expiry
						// instant.
						long lNowTime = new Date().getTime();
						if (lNowTime >= lExpiredTime) {
							holder.tvExpireTime.setText(getContext().getString(R.string.drm_expired_content));
						} else {
							// The stored expiry string is converted from the "yyyyMMddkkmmss"
							// layout to "yyyy.MM.dd a hh:mm" and formatted into the
							// not-yet-expired message.
							String strExpireTime = CNUtilTime.getTranceDateAsMyFormat("yyyy.MM.dd a hh:mm", "yyyyMMddkkmmss",
									drmInfo.getExpireTimeString());
							strExpireTime = String.format(getContext().getString(R.string.drm_no_expired_content), strExpireTime);
							holder.tvExpireTime.setText(strExpireTime);
						}
					}

					// Keeps the content code so the thumbnail style below can tell movies from
					// other content.
					strContentCode = drmInfo.getContentCode();
				} else {
					// Non-DRM rows show the file name and the file's own size instead of the
					// stored total size.
					holder.imgDrmIcon.setVisibility(View.GONE);
					// file name.
					holder.tvTitle.setText(mInfo.getFileName());

					lFileSize = mInfo.getFileSize();

					// A download record without DRM shows the unlimited text and its remote image
					// instead of a local thumbnail.
					if (drmInfo != null) {
						holder.tvExpireTime.setVisibility(View.VISIBLE);
						holder.tvExpireTime.setText(getContext().getString(R.string.drm_non_limited_content));

						CNImageLoader.displayImage(drmInfo.getImageUrl(), holder.imgThumb, false);
						strContentCode = drmInfo.getContentCode();
					} else {
						holder.tvExpireTime.setVisibility(View.GONE);

						// Files with no download record get their thumbnail from MediaStore,
						// cached by file path so a row scrolled back into view does not query
						// again.
						String videoPath = mInfo.getFilePath();
						Bitmap screenShot = m_localVideoThumbnailsCache.get(videoPath);
						if (screenShot == null) {

							// isUrlPathCheck returns -1 when MediaStore has no video with this
							// path, in which case no thumbnail is requested and the image is set
							// to null.
							long id = isUrlPathCheck(videoPath);
							BitmapFactory.Options options = new BitmapFactory.Options();
							// A sample size of 2 decodes the thumbnail at half width and half
							// height.
							options.inSampleSize = 2;

							CNTrace.Debug("image id : " + id);
							if (id != -1) {
								screenShot = MediaStore.Video.Thumbnails.getThumbnail(getContext().getContentResolver(), id,
										MediaStore.Video.Thumbnails.MINI_KIND, options);
							}

							// Only successful lookups are cached, so a file that had no thumbnail
							// is looked up again on its next bind.
							if (screenShot != null) {
								m_localVideoThumbnailsCache.put(videoPath, screenShot);
							}
						}
						holder.imgThumb.setImageBitmap(screenShot);
					}

					// Non-DRM thumbnails get the rounded background, in both the remote-image and
					// local-thumbnail cases.
					holder.imgThumb.setBackgroundResource(R.drawable.round);
				}

				// Codes starting with "M" get the movie style (centered on a dark frame);
				// everything else, including the empty code of a local file, gets the stretched
				// rounded style.
				if (strContentCode.startsWith("M")) { // movie
					holder.imgThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
					holder.rlThumb.setBackgroundColor(0xff333333);
				} else {
					holder.imgThumb.setScaleType(ImageView.ScaleType.FIT_XY);
					holder.rlThumb.setBackgroundResource(R.drawable.round);
				}

				// Sizes are converted from bytes to MB, switching to GB with two decimals above
				// 1024 MB; for example 1,572,864 bytes is 1.5 MB and prints as "2MB", while
				// 2,147,483,648 bytes is 2048 MB and prints as "2.00GB".
				String strFileSizeUnit = "MB";
				String strFileSize = "";
				// A size of 0 or below leaves the number empty, so the row shows just "MB".
				if (lFileSize > 0L) {
					float fFileSize = ((float) lFileSize / (1024f * 1024f));

					if (fFileSize > 1024f) {
						fFileSize /= 1024f;
						strFileSizeUnit = "GB";
						strFileSize = String.format("%.2f", fFileSize);
					} else {
						strFileSize = String.format("%.0f", fFileSize);
					}
				}

				String strDuration = "";
				// A duration of "0분" is treated as missing, so it is not shown and the divider is
				// hidden.
				if (drmInfo != null && drmInfo.getDuration() != null && !"0분".equals(drmInfo.getDuration())) {
					strDuration = drmInfo.getDuration(); // 재생시간
				}
				holder.tvDuration.setText(strDuration);

				// The divider separates duration from size, so it is shown only when a duration is
				// present; this overrides the visibility set in the DRM branch.
				if (!TextUtils.isEmpty(strDuration)) {
					holder.vDivider.setVisibility(View.VISIBLE);
				} else {
					holder.vDivider.setVisibility(View.GONE);
				}
				holder.tvFileSize.setText(new StringBuilder().append(strFileSize).append(strFileSizeUnit).toString()); // 용량

				// The delete button carries the row position for the first listener and is visible
				// only in edit mode.
				holder.imgDeleteButton.setTag(position);
				holder.imgDeleteButton.setOnClickListener(m_onClickListener);
				holder.imgDeleteButton.setVisibility(m_nowEditable ? View.VISIBLE : View.GONE);

				// Only the last row shows the spacer.
				if (position == (m_nListSize - 1)) {
					holder.vDummy.setVisibility(View.VISIBLE);
				} else {
					holder.vDummy.setVisibility(View.GONE);
				}
				view.setTag(R.id.iv_thumbnail, mInfo);
			}
		}
		return view;
	}

	/**
	 * Looks up the MediaStore video id of a file path on external storage, returning the lowest
	 * matching _ID or -1 when the cursor is null or empty.
	 */
	public long isUrlPathCheck(String path) {
		final String[] proj = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.SIZE };

		// The path is passed as the single selection argument, with results sorted by _ID
		// ascending so moveToFirst lands on the lowest id.
		final Cursor c = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, whereImageEquals(),
				new String[] { String.valueOf(path) }, MediaStore.Video.Media._ID + " ASC");

		long id = -1;

		// A null cursor or an empty result skips the read and leaves id at -1.
		if (c != null && c.moveToFirst()) {
			final int thumbsIDCol = c.getColumnIndex(MediaStore.Video.Media._ID);
			final int thumbsDataCol = c.getColumnIndex(MediaStore.Video.Media.DATA);
			final int thumbsImageIDCol = c.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
			final int thumbsSizeCol = c.getColumnIndex(MediaStore.Video.Media.SIZE);

			c.getString(thumbsIDCol);
			c.getString(thumbsDataCol);
			c.getString(thumbsImageIDCol);
			c.getString(thumbsSizeCol);

			// getColumnIndexOrThrow throws if the _ID column is absent rather than returning -1.
			id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
		}
		// The cursor is closed whether or not a row was found.
		if (c != null) {
			c.close();
		}
		return id;
	}

	// 경로는 selection 인자로 바인딩한다.
	private String whereImageEquals() {
		// The single placeholder means every caller must pass exactly one selection argument, the
		// file path.
		return MediaStore.Video.Media.DATA + " = ?";
	}

	/**
	 * Builds a purchase row with title, price, registration and expiry dates, and a status icon
	 * with a matching bright or dimmed color scheme.
	 */
	private View getPurchaseTypeView(int position, View view, ViewGroup viewgroup) {
		ViewHolder holder;
		// Reset on every call, so a provide-flag prefix from a previous row is never reused.
		String strProvideFlag = "";
		if (view == null) {
			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_mytving_purchase_row, null);

			holder.ivPurchaseUsing = (ImageView) view.findViewById(R.id.iv_purchase_using);
			holder.tvPurchaseTitle = (TextView) view.findViewById(R.id.tv_purchase_title);
			holder.tvPayment = (TextView) view.findViewById(R.id.tv_payment);
			holder.tvStartDay = (TextView) view.findViewById(R.id.tv_start_day);
			holder.tvEndDay = (TextView) view.findViewById(R.id.tv_end_day);
			holder.tvPaymentCache = (TextView) view.findViewById(R.id.tv_payment_cache);
			holder.tvStartDayDate = (TextView) view.findViewById(R.id.tv_start_day_date);
			holder.tvEndDayDate = (TextView) view.findViewById(R.id.tv_end_day_date);

			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_general_view_row);
			view.setTag(R.id.rl_general_view_row, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}
		if (m_myTvingInfo == null || m_nListSize > 0) {
			CNUserBuyInfo mInfo = (CNUserBuyInfo) m_myTvingInfo.get(position);

			if (mInfo != null) {
				holder.tvPayment.setText("결제금액");
				
				// Only items whose CMS id starts with "M" get a provide-flag prefix, and only when
				// that flag is non-empty; for example flag "HD" becomes "(HD) ".
				String strCmsId = mInfo.getCmsitemid();
				if (!TextUtils.isEmpty(strCmsId) && strCmsId.startsWith("M")) {
					strProvideFlag = mInfo.getProvideFlag();
					if (!TextUtils.isEmpty(strProvideFlag)) {
						strProvideFlag = "(" + strProvideFlag + ") ";
					}
				}
				// The title is the prefix, then the gift flag, then the display product name,
				// concatenated without separators.
				holder.tvPurchaseTitle.setText(strProvideFlag + mInfo.getGiftFlag() + mInfo.getDispprodname());

				// The price is grouped with thousands separators and given the "원" suffix, so
				// 12000 becomes "12,000원".
				holder.tvPaymentCache.setText(String.format("%,d", mInfo.getPrice()) + "원");

				// A null registration date leaves the start text empty.
				Date sDate = mInfo.getRegdate();
				String strFormattedDate = "";
				if (sDate != null) {
					m_sb.delete(0, m_sb.length());
					m_sb.append(m_dateformat_purchase.format(sDate));
					strFormattedDate = m_sb.toString();
				}
				holder.tvStartDayDate.setText(strFormattedDate);

				Date eDate = mInfo.getExpdate();
				if (eDate != null) {
					m_sb.delete(0, m_sb.length());
					m_sb.append(m_dateformat_purchase.format(eDate));
					strFormattedDate = m_sb.toString();
				}
				// The end date is filled into the vod_purchase_enddate string; when the expiry
				// date is null, strFormattedDate still holds the registration text formatted
				// above.
				holder.tvEndDayDate.setText(getContext().getResources().getString(R.string.vod_purchase_enddate, strFormattedDate));

				// Status 1 (in use) and 4 (intended) share the bright color scheme and differ only
				// in icon.
				if (mInfo.getStatus() == 1 || mInfo.getStatus() == 4) {
					if (mInfo.getStatus() == 1) {
						holder.ivPurchaseUsing.setImageResource(R.drawable.cmn_using_icon);// using
					} else {
						holder.ivPurchaseUsing.setImageResource(R.drawable.cmn_intended_icon);
					}
					holder.tvPurchaseTitle.setTextColor(getContext().getResources().getColorStateList(R.color._333333));
					holder.tvPayment.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					holder.tvStartDay.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					holder.tvEndDay.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					holder.tvPaymentCache.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
					holder.tvStartDayDate.setTextColor(getContext().getResources().getColorStateList(R.color._666666));
					holder.tvEndDayDate.setTextColor(getContext().getResources().getColorStateList(R.color._666666));
				} else {
					// Status 2 shows the used icon and every other status the cancel icon, both
					// with the dimmed color scheme.
					if (mInfo.getStatus() == 2) {
						holder.ivPurchaseUsing.setImageResource(R.drawable.cmn_used_icon);
					} else {
						holder.ivPurchaseUsing.setImageResource(R.drawable.cmn_cancel_icon);
					}
					holder.tvPurchaseTitle.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					holder.tvPayment.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvStartDay.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvEndDay.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvPaymentCache.setTextColor(getContext().getResources().getColorStateList(R.color._cd918e));
					holder.tvStartDayDate.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvEndDayDate.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
				}
				view.setTag(R.id.iv_thumbnail, mInfo);
			}
		}
		return view;
	}

	/**
	 * Builds a cash-charge row reusing the purchase layout, with the charge amount and pay tool as
	 * title and the remaining cash in place of the price.
	 */
	private View getPurchaseCashTypeView(int position, View view, ViewGroup viewgroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflate(R.layout.layout_general_mytving_purchase_row, null);

			holder.ivPurchaseUsing = (ImageView) view.findViewById(R.id.iv_purchase_using);
			holder.tvPurchaseTitle = (TextView) view.findViewById(R.id.tv_purchase_title);
			holder.tvPayment = (TextView) view.findViewById(R.id.tv_payment);
			holder.tvStartDay = (TextView) view.findViewById(R.id.tv_start_day);
			holder.tvEndDay = (TextView) view.findViewById(R.id.tv_end_day);
			holder.tvPaymentCache = (TextView) view.findViewById(R.id.tv_payment_cache);
			holder.tvStartDayDate = (TextView) view.findViewById(R.id.tv_start_day_date);
			holder.tvEndDayDate = (TextView) view.findViewById(R.id.tv_end_day_date);

			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_general_view_row);
			view.setTag(R.id.rl_general_view_row, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.id.rl_general_view_row);
		}
		if (m_myTvingInfo == null || m_nListSize > 0) {
			CNUserBuyCashInfo mInfo = (CNUserBuyCashInfo) m_myTvingInfo.get(position);

			if (mInfo != null) {
				// The payment label is overwritten on every bind, because purchase and cash rows
				// use different label text.
				holder.tvPayment.setText("남은캐쉬");
				// For example a charge of 10000 gives "10,000캐쉬 충전(" followed by the pay tool name
				// and ")".
				holder.tvPurchaseTitle.setText(String.format("%,d", mInfo.getCashamt()) + "캐쉬 충전" + "(" + mInfo.getPaytoolname() + ")");

				// The remaining cash uses the same thousands grouping, followed by "캐쉬".
				holder.tvPaymentCache.setText(String.format("%,d", mInfo.getRemaincashamt()) + "캐쉬");

				Date sDate = mInfo.getYmd();
				String strFormattedDate = "";
				if (sDate != null) {
					m_sb.delete(0, m_sb.length());
					m_sb.append(m_dateformat_purchase.format(sDate));
					strFormattedDate = m_sb.toString();
				}
				holder.tvStartDayDate.setText(strFormattedDate);

				Date eDate = mInfo.getEymd();
				if (eDate != null) {
					m_sb.delete(0, m_sb.length());
					m_sb.append(m_dateformat_purchase.format(eDate));
					strFormattedDate = m_sb.toString();
				}
				// The end date is followed by "까지"; with a null end date the start date text is
				// used, as in the purchase rows.
				holder.tvEndDayDate.setText(new StringBuilder().append(strFormattedDate).append("까지").toString());

				// Status 1 is in use with the bright scheme; every other status shows the used
				// icon with the dimmed scheme.
				if (mInfo.getStatus() == 1) {
					holder.ivPurchaseUsing.setImageResource(R.drawable.cmn_using_icon);// using
					holder.tvPurchaseTitle.setTextColor(getContext().getResources().getColorStateList(R.color._333333));
					holder.tvPayment.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					holder.tvStartDay.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					holder.tvEndDay.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					holder.tvPaymentCache.setTextColor(getContext().getResources().getColorStateList(R.color._cd251d));
					holder.tvStartDayDate.setTextColor(getContext().getResources().getColorStateList(R.color._666666));
					holder.tvEndDayDate.setTextColor(getContext().getResources().getColorStateList(R.color._666666));
				} else {
					holder.ivPurchaseUsing.setImageResource(R.drawable.cmn_used_icon);
					holder.tvPurchaseTitle.setTextColor(getContext().getResources().getColorStateList(R.color._999999));
					holder.tvPayment.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvStartDay.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvEndDay.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvPaymentCache.setTextColor(getContext().getResources().getColorStateList(R.color._cd918e));
					holder.tvStartDayDate.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
					holder.tvEndDayDate.setTextColor(getContext().getResources().getColorStateList(R.color._cccccc));
				}
			}
		}
		return view;
	}

	/**
	 * Shared holder for every row layout except the download one; each builder fills only the
	 * fields its layout has, so the other fields stay null for that row.
	 */
	static class ViewHolder {
		private RelativeLayout rlInfoTwo;
		private RelativeLayout rlInfoThree;
		private ImageView ivThumbnail;
		private TextView tvProgramName;
		private TextView tvInfoInning;
		private ImageView iv19xx;
		private TextView tvInfoChsh;
		private RelativeLayout rvThumbnail;
		private RelativeLayout rlInfoDown;

		private RelativeLayout rlInfoUsevod;
		private TextView tvInfoUsevodDay;
		private TextView tvInfoUsevodth;

		private RelativeLayout rvRemaindPlay;

		private ImageView ivDetailViewArrow;
		private ImageView ivSvodMark;
		private View lineView2;
		private View lineView1;
		private TextView tvInfoEpiName;

		private TextView tvTitle, tvDate;
		private ImageView ivVodThumbnail, ivMovieThumbnail;
		private ImageView ivTwitterIcon;
		private ImageView ivFacebookIcon;
		private TextView tvMessage;
		private TextView tvPurchaseTitle;
		private TextView tvPayment;
		private TextView tvStartDay;
		private TextView tvEndDay;
		private TextView tvPaymentCache;
		private TextView tvStartDayDate;
		private TextView tvEndDayDate;
		private TextView tvInfoTime;
		private RelativeLayout rlEditView;
		private RelativeLayout rlGeneralView;
		private RelativeLayout rlGridviewRow;
		private ImageView ivPurchaseUsing;
		private CNProgressWheel progressWheel;
		private CNProgressText progressText;

		private ImageView ivDownStatePaused, ivDownStateLoading;
		private CNProgressWheel pgTempWheel;
		private TextView vDownloadReady;

		private ImageView ivCastIcon;

		private ImageView ivDRMMark;
	}

	/**
	 * Path-to-bitmap cache for local video thumbnails; it is created only for the download view
	 * type, the only type whose row builder reads it.
	 */
	private Map<String, Bitmap> m_localVideoThumbnailsCache;

	/**
	 * Builds the profile picture URL for a user number from the CNFanInfo prefix, the number and
	 * ".jpg".
	 */
	public String getUserImageUrl(long lUserNo) {
		String strProfilePicUrl = "";
		// Numbers of 0 or below return an empty string.
		if (lUserNo > 0L) {
			strProfilePicUrl = CNFanInfo.USER_PROFILE_IMG_URL_PREFIX + lUserNo + ".jpg";
			// The "ver" query parameter is today's date in yyyyMMdd form, so the URL changes once
			// per day and a cached picture is fetched again the next day.
			strProfilePicUrl += "?ver=" + CNUtilTime.getTranslationDateToString(new Date(), "yyyyMMdd");
		}
		return strProfilePicUrl;
	}
}
