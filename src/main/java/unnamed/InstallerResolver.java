/*
 * Static wrappers around Android framework calls, many of them added in API level 30, so callers
 * reach those APIs through one class. Most methods forward their arguments unchanged.
 * getInstallerPackageName chooses an API by SDK level and falls back to a fixed default, and
 * toRouteIds filters out nulls. setDecorFitsSystemWindowsCompat also updates a legacy flag, and
 * setFrameRateCompat derives a compatibility value and logs failures. No method keeps state, so
 * calls may come in any order.
 */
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

public abstract class InstallerResolver {

	static public final String getInstallerPackageName(Context context) {

		// This default is returned unchanged when the lookup throws or reports no installer
		// (null).
		String installer = "UNKNOWN_INSTALLER";

		// Any exception in this block, such as the NameNotFoundException that getInstallSourceInfo
		// declares, is swallowed, so the caller gets the default instead of an exception.
		try {

			Context appContext = context.getApplicationContext();

			PackageManager pm = appContext.getPackageManager();
			String packageName = appContext.getPackageName();

			// InstallSourceInfo exists only from API 30 (R). Older devices take the deprecated
			// PackageManager.getInstallerPackageName path instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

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

	/**
	 * A null list yields an empty list, and null routes are skipped. The result therefore can be
	 * shorter than the input, but it keeps the input order.
	 */
	public static ArrayList<String> toRouteIds(List<MediaRoute2Info> routes) {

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


	static public Icon createAdaptiveBitmapIcon(Uri uri) {

		return Icon.createWithAdaptiveBitmapContentUri(uri);
	}

	static public void setImportantForContentCapture(View view) {
		// The value 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES.
		view.setImportantForContentCapture(1);
	}

	static public void setPath(Outline outline, AndroidPath path) {

		if (path instanceof AndroidPath) {
			outline.setPath(path.getInternalPath());
		} else {
			DiagnosticsManager.throwUnsupported("Unable to obtain android.graphics.Path");
		}
	}

	/**
	 * This and the next two quickReject wrappers return true when the given region is known to lie
	 * wholly outside the canvas clip, so drawing it can be skipped.
	 */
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

		// An offset of 0 means subText starts at the very beginning of the editor's full text.
		info.setInitialSurroundingSubText(subText, 0);
	}

	static public MediaRouter2 getMediaRouter(Context context) {
		return MediaRouter2.getInstance(context);
	}

	static public NotificationChannel getNotificationChannel(NotificationManager notificationManager, String parentChannelId, String conversationId) {

		return notificationManager.getNotificationChannel(parentChannelId, conversationId);
	}

	static public Rect getWindowBounds(WindowManager windowManager) {

		// The bounds come from the window's current metrics, not from a Display size query.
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
		// The current flags are read first, so only SYSTEM_UI_FLAG_LAYOUT_STABLE is toggled and
		// every other visibility bit keeps its value.
		int visibility = decor.getSystemUiVisibility();

		if (decorFitsSystemWindows) {
			// The legacy flag is kept in step with the API 30 call below.
			decor.setSystemUiVisibility(visibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		} else {
			decor.setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}

		// The modern call runs after the legacy flag update, so both settings match when the
		// method returns.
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

		// 0 is Surface.FRAME_RATE_COMPATIBILITY_DEFAULT and 1 is
		// FRAME_RATE_COMPATIBILITY_FIXED_SOURCE. For example, 0f gives 0 and 29.97f gives 1.
		int compatibility = frameRate == 0.0F ? 0 : 1;

		// An IllegalStateException from setFrameRate is logged instead of propagated, so callers
		// do not fail on it.
		try {
			surface.setFrameRate(frameRate, compatibility);
		} catch (IllegalStateException exception) {
			ItemLayoutRenderer.logErrorWithThrowable("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", exception);
		}
	}
}
