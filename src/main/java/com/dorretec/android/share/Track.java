/*
 * Fetches ad configuration and a package-targeting list from URLs built by UrlManager and stores
 * the results in one private SharedPreferences file. Each fetch runs on AsyncRunner: the body is
 * read with get, parsed as a JSON object and handed to a JsonHandler that writes preferences. The
 * listener is then posted to the main thread whether or not that succeeded. The getters read back
 * what the handlers saved, with empty or false defaults.
 */
package com.dorretec.android.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.brilavik.common.AdCountdownTask;
import com.brilavik.common.AsyncRunner;
import com.dorretec.android.network.UrlManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

/** Ad configuration and package-targeting lists fetched from the ad server and kept in preferences. */
public class Track {
	public interface TrackCompleteListener {
		void onTrackComplete();
	}

	private static final String PREFS = "com.dorretec.android.track";
	/**
	 * Created lazily by the synchronized getInstance; the object keeps no state besides the
	 * preferences it reads through each given Context.
	 */
	private static Track instance;

	public static synchronized Track getInstance() {
		if (instance == null)
			instance = new Track();
		return instance;
	}

	private SharedPreferences prefs(Context ctx) { return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE); }

	public String getPreferences(Context ctx, String key) { return prefs(ctx).getString(key, ""); }

	public void savePreferences(Context ctx, String key, String value) { prefs(ctx).edit().putString(key, value).apply(); }

	public boolean getAppPreferencesBoolean(Context ctx, String key) { return prefs(ctx).getBoolean(key, false); }

	/**
	 * Reads the key the configuration handler writes. For example, pub "p1", med "m1", sec "s1",
	 * adViewType 2 and codeType "c" give interval_secp1m1s1_2_c; an unset value becomes "0".
	 */
	public String getInterval(Context ctx, String pub, String med, String sec, int adViewType, String codeType) {
		String v = getPreferences(ctx, "interval_sec" + pub + med + sec + "_" + adViewType + "_" + codeType);
		return v.isEmpty() ? "0" : v;
	}

	/** Fetches the configuration: the next due time, the interval and whether package targeting is on. */
	public void requestConf(final Context ctx, final String pub, final String med, final String sec, final int adViewType, int mediaType, final String codeType, final TrackCompleteListener listener) {
		final String url = UrlManager.getInstance().urlPkgConf(ctx) + "?publisher=" + pub + "&media=" + med + "&section=" + sec + "&adtype=" + adViewType + "&media_type=" + mediaType + "&code_type=" + codeType;
		request(url, listener, new JsonHandler() {
			public void handle(JSONObject json) {
				long now = Calendar.getInstance().getTimeInMillis();
				// conf_period arrives in seconds and is stored as an absolute time in
				// milliseconds, so 3600 saved at time t becomes t plus 3,600,000; a missing value
				// stores now.
				savePreferences(ctx, "conf_period", String.valueOf(now + json.optLong("conf_period", 0) * 1000));
				savePreferences(ctx, "interval_sec" + pub + med + sec + "_" + adViewType + "_" + codeType, String.valueOf(json.optInt("interval_sec", 0)));
				// Accepts pkg_flag as the string "1" or a JSON boolean; the result is kept under
				// one key for every publisher, media and section.
				boolean pkg = "1".equals(json.optString("pkg_flag")) || json.optBoolean("pkg_flag");
				prefs(ctx).edit().putBoolean("pkg_flag", pkg).apply();
				// pkg_target_period is written only when the flag is on, so turning the flag off
				// leaves the earlier value in place.
				if (pkg)
					savePreferences(ctx, "pkg_target_period", String.valueOf(now + json.optLong("pkg_target_period", 0) * 1000));
			}
		});
	}

	/** Fetches the package-targeting list and keeps the ad group numbers of the installed packages. */
	public void SendTagetRequest(final Context ctx, final String pub, final String med, String codeType, final TrackCompleteListener listener) {
		String url = UrlManager.getInstance().urlPkgList(ctx) + "?publisher=" + pub + "&media=" + med + "&code_type=" + codeType;
		request(url, listener, new JsonHandler() {
			public void handle(JSONObject json) {
				JSONArray list = json.optJSONArray("list");
				StringBuilder groups = new StringBuilder();
				for (int i = 0; list != null && i < list.length(); i++) {
					JSONObject item = list.optJSONObject(i);
					// Skips non-object entries and packages that are not installed. For example,
					// installed items with groups 5 and 9 save "5,9", and no installed items save
					// an empty string.
					if (item == null || !installed(ctx, item.optString("pkg")))
						continue;
					if (groups.length() > 0)
						groups.append(',');
					groups.append(item.optString("ad_group_no"));
				}
				// The section comes from the answer, not from the call, and defaults to empty.
				savePreferences(ctx, "ad_group_no" + pub + med + json.optString("section", ""), groups.toString());
			}
		});
	}

	private static boolean installed(Context ctx, String pkg) {
		try {
			ctx.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private interface JsonHandler {
		void handle(JSONObject json) throws Exception;
	}

	/**
	 * listener must be non-null, since binding listener::onTrackComplete on the worker thread
	 * throws otherwise and nothing is posted.
	 */
	private void request(final String url, final TrackCompleteListener listener, final JsonHandler handler) {
		final Handler main = new Handler(Looper.getMainLooper());
		AsyncRunner.execute(() -> {
			try {
				handler.handle(new JSONObject(get(url)));
			} catch (Exception e) {
				AdCountdownTask.error("track : " + e);
			}
			main.post(listener::onTrackComplete);
			return null;
		});
	}

	/**
	 * Unlike NetworkTask.get, failures propagate here; HttpURLConnection throws from
	 * getInputStream on error statuses, and request logs the exception.
	 */
	static String get(String url) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setConnectTimeout(10000);
		con.setReadTimeout(10000);
		try (InputStream in = con.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; )
				out.write(buf, 0, n);
			return out.toString("UTF-8");
		} finally {
			con.disconnect();
		}
	}
}
