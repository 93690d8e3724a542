package unnamed;
import androidx.compose.ui.graphics.AndroidPath;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.media.MediaRoute2Info;
import android.media.MediaRouter2;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Static wrappers over platform calls. Callers must check the API level each call requires.
 */
public abstract class InstallerResolver {

	static public final String getInstallerPackageName(Context context) {

		// Returned when no installer is recorded or the lookup throws.
		String installer = "UNKNOWN_INSTALLER";

		try {

			Context appContext = context.getApplicationContext();

			PackageManager pm = appContext.getPackageManager();
			String packageName = appContext.getPackageName();

			// InstallSourceInfo exists from API 30. Older releases use the deprecated
			// PackageManager call.
			if (Build.VERSION.SDK_INT >= 30) {

				InstallSourceInfo info = pm.getInstallSourceInfo(packageName);
				String installingPackage = info.getInstallingPackageName();

				if (installingPackage != null) {
					installer = installingPackage;
				}
			} else {

				String fallback = pm.getInstallerPackageName(packageName);

				if (fallback != null) {
					installer = fallback;
				}
			}
		} catch (Exception ignored) {}

		return installer;
	}

	static public void queryExtensionVersion(int sdkExtension) {

		SdkExtensions.getExtensionVersion(sdkExtension);
	}

	public static ArrayList<String> toRouteIds(List<MediaRoute2Info> routes) {

		// A null list gives an empty list, and null routes are skipped.
		if (routes == null) {
			return new ArrayList<>();
		}

		ArrayList<String> ids = new ArrayList<>();

		for (MediaRoute2Info route : routes) {

			if (route == null) {
				continue;
			}

			ids.add(route.getId());
		}

		return ids;
	}

	public static SubmissionInfo toBundle(MediaRoute2Info info) {

		if (info == null) {
			return null;
		}

		StoreHolder holder = new StoreHolder(info.getId(), info.getName().toString());
		// holder.values must be a Bundle or this cast throws.
		Bundle values = (Bundle) holder.values;

		values.putInt("connectionState", info.getConnectionState());
		values.putInt("volumeHandling", info.getVolumeHandling());
		values.putInt("volumeMax", info.getVolumeMax());
		values.putInt("volume", info.getVolume());

		Bundle extras = info.getExtras();

		if (extras == null) {
			values.putBundle("extras", null);
		} else {
			// A copy is stored, so later changes to the route's extras are not shared.
			values.putBundle("extras", new Bundle(extras));
		}

		values.putBoolean("enabled", true);
		values.putBoolean("canDisconnect", false);

		int deviceType = 0;

		// From API 34 known platform route types map to fixed device codes. Unlisted types leave 0
		// so the extras can supply one.
		if (Build.VERSION.SDK_INT >= 34) {

			Set<String> ids = PlatformApiHelper.INSTANCE.getDeduplicationIds(info);

			values.putStringArrayList("deduplicationIds", new ArrayList<>(ids));

			int type = PlatformApiHelper.INSTANCE.getRouteType(info);

			if (type == 2) {
				deviceType = 12;
			} else if (type == 3) {
				deviceType = 13;
			} else if (type == 4) {
				deviceType = 14;
			} else if (type == 22) {
				deviceType = 20;
			} else if (type == 23) {
				deviceType = 21;
			} else if (type == 26) {
				deviceType = 22;
			} else if (type == 29) {
				deviceType = 24;
			} else if (type == 2000) {
				deviceType = 1000;
			} else {
				switch (type) {
					case 1002:
						deviceType = 2;
						break;
					case 1001:
						deviceType = 1;
						break;
					case 1003:
						deviceType = 4;
						break;
					case 1004:
						deviceType = 5;
						break;
					case 1005:
						deviceType = 6;
						break;
					case 1006:
						deviceType = 7;
						break;
					case 1007:
						deviceType = 8;
						break;
					case 1008:
						deviceType = 9;
						break;
					case 1009:
						deviceType = 10;
						break;
					case 1010:
						deviceType = 11;
						break;
					case 8:
						deviceType = 3;
						break;
					case 9:
						deviceType = 16;
						break;
					case 10:
						deviceType = 23;
						break;
					case 11:
						deviceType = 17;
						break;
					case 12:
						deviceType = 18;
						break;
					case 13:
						deviceType = 19;
						break;
				}
			}
		}

		CharSequence description = info.getDescription();

		if (description != null) {
			values.putString("status", description.toString());
		}

		Uri iconUri = info.getIconUri();

		if (iconUri != null) {
			values.putString("iconUri", iconUri.toString());
		}

		Bundle relevantExtras = info.getExtras();

		// Without all three keys the route is not converted and null is returned. With them, the
		// earlier "extras" is replaced by the inner bundle.
		if (relevantExtras != null && relevantExtras.containsKey("androidx.mediarouter.media.KEY_EXTRAS") && relevantExtras.containsKey("androidx.mediarouter.media.KEY_DEVICE_TYPE") && relevantExtras.containsKey("androidx.mediarouter.media.KEY_CONTROL_FILTERS")) {

			Bundle bundle = relevantExtras.getBundle("androidx.mediarouter.media.KEY_EXTRAS");

			if (bundle == null) {
				values.putBundle("extras", null);
			} else {
				values.putBundle("extras", new Bundle(bundle));
			}

			// The platform-derived type takes precedence; the extras value applies only when it is
			// still 0.
			if (deviceType == 0) {
				deviceType = relevantExtras.getInt("androidx.mediarouter.media.KEY_DEVICE_TYPE", 0);
			}

			values.putInt("deviceType", deviceType);
			// Playback type defaults to 1 when the key is missing.
			values.putInt("playbackType", relevantExtras.getInt("androidx.mediarouter.media.KEY_PLAYBACK_TYPE", 1));

			ArrayList<IntentFilter> intentFilters = relevantExtras.getParcelableArrayList("androidx.mediarouter.media.KEY_CONTROL_FILTERS");

			if (intentFilters != null) {
				holder.addIntentFilters(intentFilters);
			}

			List<String> features = info.getFeatures();

			if (features.contains("android.media.route.feature.REMOTE_DYNAMIC_GROUP_ROUTE")) {
				values.putBoolean("isDynamicGroupRoute", true);
			}

			if (features.contains("android.media.route.feature.REMOTE_GROUP_PLAYBACK")) {

				ArrayList<String> groupMemberIds = relevantExtras.getStringArrayList("androidx.mediarouter.media.KEY_GROUP_MEMBER_IDS");

				// A group route without members is still returned; only a warning is logged.
				if (groupMemberIds != null && !groupMemberIds.isEmpty()) {
					holder.addGroupMembers(groupMemberIds);
				} else {
					Log.w("MediaRouter2Utils", "Invalid feature of a group without members");
				}
			}

			return holder.toBundle();
		}

		return null;
	}

	static public Icon createAdaptiveBitmapIcon(Uri uri) {

		return Icon.createWithAdaptiveBitmapContentUri(uri);
	}

	static public void setImportantForContentCapture(View view) {
		// 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES.
		view.setImportantForContentCapture(1);
	}

	static public void setPath(Outline outline, AndroidPath path) {

		// The parameter is already AndroidPath, so only a null path reaches throwUnsupported.
		if (path instanceof AndroidPath) {
			outline.setPath(path.getInternalPath());
		} else {
			DiagnosticsManager.throwUnsupported("Unable to obtain android.graphics.Path");
		}
	}

	static public boolean isQuickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
		return canvas.quickReject(left, top, right, bottom);
	}

	static public boolean isQuickRejectPath(Canvas canvas, Path path) {
		return canvas.quickReject(path);
	}

	static public boolean isQuickRejectRectF(Canvas canvas, RectF rect) {
		return canvas.quickReject(rect);
	}

	static public void checkImportantConversation(NotificationChannel notificationChannel) {

		notificationChannel.isImportantConversation();
	}

	static public void setInitialSurroundingSubText(EditorInfo info, CharSequence subText) {

		// The sub text starts at offset 0 of the surrounding text.
		info.setInitialSurroundingSubText(subText, 0);
	}

	static public MediaRouter2 getMediaRouter(Context context) {
		return MediaRouter2.getInstance(context);
	}

	static public NotificationChannel getNotificationChannel(NotificationManager notificationManager, String parentChannelId, String conversationId) {

		return notificationManager.getNotificationChannel(parentChannelId, conversationId);
	}

	static public Rect getWindowBounds(WindowManager windowManager) {

		// Current window metrics need API 30.
		return windowManager.getCurrentWindowMetrics().getBounds();
	}

	static public void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence stateDescription) {

		accessibilityNodeInfo.setStateDescription(stateDescription);
	}

	static public CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
		return accessibilityNodeInfo.getStateDescription();
	}

	static public void setDecorFitsSystemWindowsCompat(Window window, boolean decorFitsSystemWindows) {

		View decor = window.getDecorView();
		int visibility = decor.getSystemUiVisibility();

		if (decorFitsSystemWindows) {
			// 0x100 is View.SYSTEM_UI_FLAG_LAYOUT_STABLE. The legacy flag is kept in step with the
			// API 30 call below.
			decor.setSystemUiVisibility(visibility & 0xFFFFFEFF);
		} else {
			decor.setSystemUiVisibility(visibility | 0x100);
		}

		window.setDecorFitsSystemWindows(decorFitsSystemWindows);
	}

	static public void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
		window.setDecorFitsSystemWindows(decorFitsSystemWindows);
	}

	static public Insets getWaterfallInsets(DisplayCutout displayCutout) {
		return displayCutout.getWaterfallInsets();
	}

	static public String getConversationId(NotificationChannel notificationChannel) {

		return notificationChannel.getConversationId();
	}

	public static void setConversationId(NotificationChannel notificationChannel, String parentChannelId, String conversationId) {

		notificationChannel.setConversationId(parentChannelId, conversationId);
	}

	public static String getParentChannelId(NotificationChannel notificationChannel) {

		return notificationChannel.getParentChannelId();
	}

	public static String getParentChannelIdValue(NotificationChannel notificationChannel) {
		return notificationChannel.getParentChannelId();
	}

	static public void setFrameRateCompat(Surface surface, float frameRate) {

		// A rate of 0 uses FRAME_RATE_COMPATIBILITY_DEFAULT (0); any other rate uses FIXED_SOURCE
		// (1).
		int compatibility = frameRate == 0.0F ? 0 : 1;

		try {
			surface.setFrameRate(frameRate, compatibility);
		} catch (IllegalStateException exception) {
			ItemLayoutRenderer.logErrorWithThrowable("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", exception);
		}
	}
}
