/*
 * Drives a home-screen app widget that shows a recently watched list one item at a time. A refresh
 * starts from onUpdate or the refresh buttons, but only when the user is logged in and the network
 * is up. It asks ContentRequester for the list, DataResponseCallback hands the reply to
 * CNJsonParser, and LastViewListCallback stores up to six items as a JSON array in preferences,
 * together with a count and a selected position. Those three preference values carry the state
 * between broadcasts, and every view update rebuilds its RemoteViews from them. The next and
 * previous buttons move the stored position and rebind the item views, and each bind starts an
 * asynchronous thumbnail load that patches the widget when it finishes.
 */
package net.cj.cjhv.gs.tving.widget;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.api.ContentRequester;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.util.DateUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoaderUtil;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.config.server.ServerConfig;
import net.cj.cjhv.gs.tving.view.intro.CNIntroActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class CNWidget extends AppWidgetProvider {
	/**
	 * Custom broadcast actions. createNavIntent and createRefreshIntent put them on the widget's
	 * own buttons, and onReceive matches them before passing anything else on to the base class.
	 */
	private final String refreshAction = "tving.action.CNWidget.REFRESH";
	private final String nextAction = "tving.action.CNWidget.NEXT";
	private final String previousAction = "tving.action.CNWidget.PREVIOUS";

	/**
	 * JSON keys for one stored item. LastViewListCallback writes them, and bindItemViews and
	 * createPlayIntent read them back from the preference string.
	 */
	private final String channelNameKey = "channelName";
	private final String titleKey = "title";
	private final String totalTimeKey = "totalTime";
	private final String pauseTimeKey = "pauseTime";
	private final String contentCodeKey = "contentCode";
	private final String contentTypeKey = "contentType";	
	private final String imageUrlKey = "imageUrl";	
	
	/**
	 * Upper bound on stored items. requestWidgetData asks for twice this many (12), and
	 * LastViewListCallback keeps at most the first six.
	 */
	private final int maxListSize = 6;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Standard widget actions fall through to super.onReceive, which dispatches them to
		// onUpdate and the other lifecycle methods.
		String action = intent.getAction();
		if (refreshAction.equals(action)) {
			if (LoginManager.isLoggedIn()) {
				requestWidgetData(context);
			}
		} else if (nextAction.equals(action)) {
			int totalCount = getTotalCount();
			int selectedPos = getSelectedPosition();
			// Wraps forward. With a total count of 6 and position 5, the position becomes 6, and
			// since 6 > 5 it resets to 0.
			selectedPos++;
			if (selectedPos > totalCount - 1)
				selectedPos = 0;
			PrefUtil.putInt("PREF_WIDGTE_SELECTED_POSITION", selectedPos);

			// refreshWidgets uses a partial update, so the container visibility set earlier by
			// showContentView stays as it is and only the item fields change.
			refreshWidgets(context);
		} else if (previousAction.equals(action)) {
			int totalCount = getTotalCount();
			int selectedPos = getSelectedPosition();
			// Wraps backward. With a total count of 6 and position 0, the position becomes -1 and
			// resets to 5.
			selectedPos--;
			if (selectedPos < 0)
				selectedPos = totalCount - 1;
			PrefUtil.putInt("PREF_WIDGTE_SELECTED_POSITION", selectedPos);

			refreshWidgets(context);
		} else {
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManger, int[] widgetId) {
		if (LoginManager.isLoggedIn()) {
			requestWidgetData(context);
		}else {
			// Logging out clears the stored list, count and position, so later reads through
			// getItemData find no item.
			PrefUtil.putString("PREF_WIDGTE_DATA", "");
			PrefUtil.putInt("PREF_WIDGTE_TOTAL_COUNT", 0);
			PrefUtil.putInt("PREF_WIDGTE_SELECTED_POSITION", 0);
			showNoLoginView(context);
		}
	}

	private void showNoLoginView(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// Every method that starts with this lookup updates all placed instances of this provider
		// the same way. An exception from any one update is swallowed, and the loop goes on to the
		// next instance.
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		for (int widgetId : allWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
			remoteViews.setViewVisibility(R.id.progress, View.GONE);
			remoteViews.setViewVisibility(R.id.rl_widget, View.GONE);
			remoteViews.setViewVisibility(R.id.tv_emtpy_info, View.GONE);
			remoteViews.setViewVisibility(R.id.tv_no_login, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_refresh_when_no_list, View.GONE);
			remoteViews.setOnClickPendingIntent(R.id.img_logo_tving, createLauncherIntent(context));
			// Only the no-login text opens the login flow. The logo always opens the launcher
			// activity.
			remoteViews.setOnClickPendingIntent(R.id.tv_no_login, createLoginIntent(context));

			try {
				appWidgetManager.updateAppWidget(widgetId, remoteViews);
			} catch (Exception ignore) {}
		}
	}

	private void showContentView(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		for (int widgetId : allWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
			remoteViews.setViewVisibility(R.id.rl_widget, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.tv_emtpy_info, View.GONE);
			remoteViews.setViewVisibility(R.id.tv_no_login, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_refresh_when_no_list, View.GONE);

			// The count comes from preferences, not from the JSON array, so it must be written
			// together with the data, as LastViewListCallback does.
			remoteViews.setTextViewText(R.id.tv_total_count, String.valueOf(getTotalCount()));
			remoteViews.setOnClickPendingIntent(R.id.img_logo_tving, createLauncherIntent(context));

			bindItemViews(context, widgetId, remoteViews);

			// The progress indicator is hidden here in the same full update, replacing the visible
			// state that showLoading set before the request.
			setProgressVisible(remoteViews, false);

			try {
				appWidgetManager.updateAppWidget(widgetId, remoteViews);
			} catch (Exception ignore) {}
		}
	}

	private void bindItemViews(Context context, int widgetId, RemoteViews remoteViews) {
		// getItemData returns null for a position outside the stored array or for an empty or
		// unparsable string. In that case nothing is bound, and the views keep what the last
		// update set.
		int selectedPosition = getSelectedPosition();
		JSONObject itemInfo = getItemData(selectedPosition);
		if (itemInfo != null) {
			String channelName = itemInfo.optString(channelNameKey);
			// An empty channel name hides the divider as well, so the title does not follow a
			// stray separator.
			if (TextUtils.isEmpty(channelName)) {
				remoteViews.setViewVisibility(R.id.tv_widget_channel_name, View.GONE);
				remoteViews.setViewVisibility(R.id.tv_title_divider, View.GONE);
			} else {
				remoteViews.setViewVisibility(R.id.tv_widget_channel_name, View.VISIBLE);
				remoteViews.setTextViewText(R.id.tv_widget_channel_name, channelName);
				remoteViews.setViewVisibility(R.id.tv_title_divider, View.VISIBLE);
			}

			remoteViews.setTextViewText(R.id.tv_widget_title, itemInfo.optString(titleKey));
			remoteViews.setTextViewText(R.id.tv_dutaion_total, itemInfo.optString(totalTimeKey));
			remoteViews.setTextViewText(R.id.tv_dutaion_playing, itemInfo.optString(pauseTimeKey));
			remoteViews.setTextViewText(R.id.tv_selected_position, String.valueOf(selectedPosition + 1));

			// createPlayIntent reads the same selected position again, so the play target always
			// matches the item shown here.
			remoteViews.setOnClickPendingIntent(R.id.img_program_thumb, createPlayIntent(context));
			remoteViews.setOnClickPendingIntent(R.id.rl_wrapper_info, createPlayIntent(context));
			remoteViews.setOnClickPendingIntent(R.id.btn_next, createNavIntent(context, true));
			remoteViews.setOnClickPendingIntent(R.id.btn_before, createNavIntent(context, false));
			remoteViews.setOnClickPendingIntent(R.id.btn_refresh, createRefreshIntent(context));

			// Clears the previous item's thumbnail first. Otherwise, after next or previous, the
			// old image would stay until the new load completes, or for good if the new item has
			// no image URL.
			remoteViews.setImageViewBitmap(R.id.img_program_thumb, null);
			String imageUrl = itemInfo.optString(imageUrlKey);
			
			if (!TextUtils.isEmpty(imageUrl)) {
				// 상대 경로면 이미지 서버 주소를 붙임
				if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
					imageUrl = ServerConfig.IMAGE_SERVER_URL + imageUrl;
				}
				
				// Target size passed to the image loader: 182 by 102.
				ImageSize imageSize = new ImageSize(182, 182 - 80);
				// The listener gets the same RemoteViews object, so the update it sends on
				// completion carries every action already recorded here, plus the bitmap.
				ImageLoaderUtil.loadImage(imageUrl, imageSize, new ThumbnailLoadListener(context, widgetId, remoteViews));
			}
		}
	}

	/**
	 * Bridges the asynchronous image load back to one widget instance. Only completion is handled,
	 * and failure or cancellation leaves the thumbnail cleared.
	 */
	private class ThumbnailLoadListener implements ImageLoadingListener {
		Context context;
		RemoteViews remoteViews;
		int widgetId;

		ThumbnailLoadListener(Context context, int widgetId, RemoteViews remoteViews) {
			this.context = context;
			this.remoteViews = remoteViews;
			this.widgetId = widgetId;
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {

		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			remoteViews.setImageViewBitmap(R.id.img_program_thumb, loadedImage);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			try {
				// Partial update, so a late thumbnail does not reset views changed by a later
				// update of the same widget.
				appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
			} catch (Exception ignore) {}
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {

		}
	}

	private void refreshWidgets(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		for (int widgetId : allWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
			bindItemViews(context, widgetId, remoteViews);
			try {
				appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
			} catch (Exception ignore) {}
		}
	}

	private void showEmptyView(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		for (int widgetId : allWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
			remoteViews.setViewVisibility(R.id.progress, View.GONE);
			remoteViews.setViewVisibility(R.id.rl_widget, View.GONE);
			remoteViews.setViewVisibility(R.id.tv_emtpy_info, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.tv_no_login, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_refresh_when_no_list, View.VISIBLE);

			remoteViews.setOnClickPendingIntent(R.id.btn_refresh_when_no_list, createRefreshIntent(context));
			remoteViews.setOnClickPendingIntent(R.id.img_logo_tving, createLauncherIntent(context));

			setProgressVisible(remoteViews, false);
			try {
				appWidgetManager.updateAppWidget(widgetId, remoteViews);
			} catch (Exception ignore) {}
		}
	}

	private void setProgressVisible(RemoteViews remoteViews, boolean isVisible) {
		remoteViews.setViewVisibility(R.id.progress, isVisible ? View.VISIBLE : View.GONE);
	}

	private void showLoading(Context context, boolean isVisible) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		for (int widgetId : allWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
			// Only the progress indicator is set, and the partial update leaves everything else on
			// the widget as it was.
			setProgressVisible(remoteViews, isVisible);
			try {
				appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
			} catch (Exception ignore) {}
		}
	}

	private PendingIntent createLoginIntent(Context context) {
		Intent intent;
		// Both branches open the same login URI. One sends it as a plain view intent, and the
		// other routes it through CNIntroActivity with the URI repeated in extras.
		if (CNApplication.h()) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tvingapp://login?ver=0"));
		} else {
			intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setComponent(new ComponentName(context, CNIntroActivity.class));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("tvingapp://login?ver=0"));
			intent.putExtra("URL_SCHEME", 2);
			intent.putExtra("intent_url", "tvingapp://login?ver=0");
		}
		intent.putExtra("CNWidget.KEY_FROM_WIDGET", "Y");
		// Request code 0 is shared by every PendingIntent here. They stay distinct because their
		// intents differ in action, data or component. FLAG_UPDATE_CURRENT replaces the extras of
		// a matching one with the newest values.
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private PendingIntent createLauncherIntent(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(new ComponentName(context, CNIntroActivity.class));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private PendingIntent createPlayIntent(Context context) {
		Intent intent;
		// Builds the play URI from the selected item, for example a "vod" item gives
		// "&type=ep&cd=" followed by its content code. With no selected item, null is returned.
		JSONObject itemInfo = getItemData(getSelectedPosition());
		if (itemInfo != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("tvingapp://play?ver=0");

			sb.append("&type=");
			String contentType = itemInfo.optString(contentTypeKey);
			sb.append(toUrlType(contentType));

			sb.append("&cd=");
			sb.append(itemInfo.optString(contentCodeKey));

			if (CNApplication.h()) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
				intent.putExtra("ACTION_MESSAGE", "");
			} else {
				intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setComponent(new ComponentName(context, CNIntroActivity.class));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("URL_SCHEME", 2);
				intent.setData(Uri.parse(sb.toString()));
				intent.putExtra("intent_url", sb.toString());
				intent.putExtra("ACTION_MESSAGE", "");
			}

			// Extras read by the player screen. The widget flag marks the launch as coming from
			// here.
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_POPUPVIEW_MODE", false);
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH", true);
			intent.putExtra("CNWidget.KEY_FROM_WIDGET", "Y");

			return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			return null;
		}
	}

	private PendingIntent createNavIntent(Context context, boolean isNextNav) {
		// Explicitly targets this provider, so the broadcast reaches onReceive. The next and
		// previous intents differ only in action, which keeps their PendingIntents separate.
		Intent intent = new Intent(context, getClass());
		if (isNextNav)
			intent.setAction(nextAction);
		else
			intent.setAction(previousAction);

		int requestCode = 0;
		return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private PendingIntent createRefreshIntent(Context context) {
		Intent intent = new Intent(context, getClass());
		intent.setAction(refreshAction);

		int requestCode = 0;
		return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Maps the stored content type to the short type code used in the play URI. Any other value,
	 * including an empty one, returns null.
	 */
	private String toUrlType(String contentType) {
		if ("vod".equals(contentType)) {
			return "ep";
		} else if ("live".equals(contentType)) {
			return "ch";
		} else if ("movie".equals(contentType)) {
			return "mv";	
		}
		return null;
	}

	private void requestWidgetData(Context context) {
		boolean isNetAlive = NetworkUtil.isNetworkAvailable(context);
		if (isNetAlive) {
			// The spinner is turned off later by whichever result path runs. With no network,
			// nothing is requested and the widget stays unchanged.
			showLoading(context, true);
			final int maxFetchListCount = maxListSize * 2;
			new ContentRequester(context, new DataResponseCallback(context)).requestLastViewList(0, -1, DateUtil.getOffsetDate(-90), 0, maxFetchListCount);
		}
	}

	private int getTotalCount() {
		return PrefUtil.getInt("PREF_WIDGTE_TOTAL_COUNT", 0);
	}

	private int getSelectedPosition() {
		return PrefUtil.getInt("PREF_WIDGTE_SELECTED_POSITION", 0);
	}

	/**
	 * Re-reads and re-parses the stored JSON on each call, so callers always see the latest saved
	 * list. Any parse error is swallowed and returns null.
	 */
	private JSONObject getItemData(int selectedPosition) {
		try {
			String originData = PrefUtil.getString("PREF_WIDGTE_DATA", "");
			if (originData.length() > 0) {
				JSONArray arr = new JSONArray(originData);
				int listSize = arr.length();
				if (listSize >= 0 && selectedPosition >= 0 && selectedPosition < listSize) {
					return arr.optJSONObject(selectedPosition);
				}
			}
		} catch (Exception ignore) {}
		return null;
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	class DataResponseCallback implements ResultCallback<String> {
		Context context;

		DataResponseCallback(Context context) {
			this.context = context;
		}

		@Override
		public void onResult(int code, String data) {
			// Only code 0 is handled. Any other code leaves the widget as it is, apart from hiding
			// the progress indicator turned on in requestWidgetData.
			if (code == 0) {
				if (data != null) {
					new CNJsonParser().parseLastViewList(data, new LastViewListCallback(context));
				} else {
					// 에러남, 기존 데이터가 있는지 검사 후 없으면 empty 처리
					String listData = PrefUtil.getString("PREF_WIDGTE_DATA", "");
					if (listData.length() == 0) {
						// Re-zeroes the count and position, even though the data string is already
						// empty, so the three values stay consistent.
						PrefUtil.putString("PREF_WIDGTE_DATA", "");
						PrefUtil.putInt("PREF_WIDGTE_TOTAL_COUNT", 0);
						PrefUtil.putInt("PREF_WIDGTE_SELECTED_POSITION", 0);

						showEmptyView(context);
					} else {
						showLoading(context, false);
					}
				}
			} else {
				showLoading(context, false);
			}
		}
	}

	/**
	 * Turns the parsed list into the compact JSON form the widget reads back, then replaces the
	 * whole widget view.
	 */
	class LastViewListCallback extends CNJsonParser.CNParserListener {
		Context context;

		LastViewListCallback(Context context) {
			this.context = context;
		}

		@Override
		public void onResult(Object resultData) {
			ArrayList<CNLastViewContentInfo> lastViews = (ArrayList<CNLastViewContentInfo>) resultData;
			if (lastViews != null && lastViews.size() > 0) {
				JSONArray arr = new JSONArray();
				// Caps the list at six. For example, 8 results give a listSize of 6.
				int listSize = lastViews.size() > maxListSize ? maxListSize : lastViews.size();
				for (int i = 0; i < listSize; i++) {
					CNLastViewContentInfo info = lastViews.get(i);
					// Null entries and items that fail to serialize are skipped, so the array can
					// be shorter than listSize. For that reason the count below comes from
					// arr.length().
					if (info != null) {
						try {
							JSONObject item = new JSONObject();
							item.put(channelNameKey, info.getChannelName());
							item.put(titleKey, info.getFormattedTitle());
							item.put(totalTimeKey, info.getTotalTimeFormattedString());
							item.put(pauseTimeKey, info.getPauseTimeFormattedString());
							item.put(contentCodeKey, info.getContentCode());
							item.put(contentTypeKey, info.getContentType());
							item.put(imageUrlKey, info.getImageUrl());
							arr.put(item);
						} catch (Exception ignore) {}
					}

				}

				PrefUtil.putString("PREF_WIDGTE_DATA", arr.toString());
				PrefUtil.putInt("PREF_WIDGTE_TOTAL_COUNT", arr.length());
				// The position resets to 0 because the list has been replaced, and an old index
				// could point past its end.
				PrefUtil.putInt("PREF_WIDGTE_SELECTED_POSITION", 0);

				showContentView(context);				
			} else {
				// 목록이 없으면 저장된 데이터를 비우고 empty 처리
				PrefUtil.putString("PREF_WIDGTE_DATA", "");
				PrefUtil.putInt("PREF_WIDGTE_TOTAL_COUNT", 0);
				PrefUtil.putInt("PREF_WIDGTE_SELECTED_POSITION", 0);

				showEmptyView(context);
			}
		}
	}
}
