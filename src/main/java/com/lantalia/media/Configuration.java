/*
 * Keeps one process-wide table of string settings keyed by name, built on the first getInstance
 * call. Construction stores the device's build values (product, model, SDK level, board, hardware,
 * manufacturer, CPU ABIs) and locks them, so a later set on those names throws. It then applies a
 * device quirk that may turn on a codec flag. Readers call get, which gives an empty string for a
 * missing key; getBool and getInt treat that empty string as "use the default". setBool and setInt
 * store their values as text ("yes"/"no" and decimal digits).
 */
package com.lantalia.media;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Runtime information
 * @deprecated
 */
@Deprecated
public class Configuration {
	/**
	 * Most of these keys are filled at construction, but loadDeviceProperties writes the same
	 * strings out literally, so changing a constant here no longer matches what is stored.
	 */
	public static final String DEVICE_NAME = "ro.product.name";
	public static final String DEVICE_MODEL = "ro.product.model";
	public static final String DEVICE_SDK = "ro.build.version.sdk";
	public static final String DEVICE_BOARD = "ro.product.board";
	public static final String DEVICE_HARDWARE = "ro.hardware";
	public static final String DEVICE_CPU_ABI = "ro.product.cpu.abi";
	public static final String DEVICE_CPU_ABI2 = "ro.product.cpu.abi2";
	public static final String DEVICE_MANUFACTURER = "ro.product.manufacturer";
	public static final String DEVICE_PLATFORM = "ro.board.platform";
	public static final String DEVICE_PROCESSOR = "ro.product.processor";

	/**
	 * No value is stored for these names at construction, except the MediaTek PlayReady flag that
	 * applyDeviceQuirks may set, so get returns "" for them until a caller sets one.
	 */
	public static final String PLAYER_USE_SOFTWARE_CODEC = "player.useSoftwareCodec";
	public static final String PLAYER_USE_SOFTWARE_RENDERER = "player.useSoftwareRenderer";
	public static final String PLAYER_USE_SOFTWARE_RGBA_RENDERER = "player.useRGBASoftwareRenderer";
	public static final String PLAYER_USE_DOLBY_DECODER = "player.useDolbyDecoder";
	public static final String PLAYER_CODEC_MEDIATEK_PLAYREADY = "player.codec.mediaTekPlayReady";
	public static final String PLAYER_CODEC_SEAMLESS_RESOLUTION_CHANGE = "player.codec.seamlessResolutionChange";

	public static final String PLAYER_SHOW_PLAYBACK_STATISTICS = "player.showPlaybackStatistics";


	@Deprecated
	public static final String PLAYER_SEGMENT_START_INDEX = "player.segment.start.index";
	public static final String PLAYER_HTTP_REQUEST_USER_AGENT = "player.userAgent";
	public static final String PLAYER_STREAMING_SMOOTH_BANDWIDTH_INCREMENT = "player.streaming.bandwidth.smoothIncrement";
	public static final String PLAYER_STREAMING_RANDOM_BANDWIDTH = "player.streaming.randomBandwidth";
	public static final String PLAYER_STREAMING_BANDWIDTH_ESTIMATION_WEIGHT = "player.streamimg.bandwidth.estimationWeight";
	public static final String PLAYER_STREAMING_KEEP_LIVE_POINT = "player.streaming.keepLivePoint";
	public static final String PLAYER_STREAMING_CHANGE_REPRESENTATION_IMMEDIATELY = "player.streaming.changeRepresentationImmediately";
	public static final String PLAYER_STREAMING_BANDWIDTH_MIN = "player.streaming.bandwidth.min";
	public static final String PLAYER_STREAMING_BANDWIDTH_MAX = "player.streaming.bandwidth.max";
	public static final String PLAYER_STREAMING_BANDWIDTH_STARTUP = "player.streaming.bandwidth.startup";
	public static final String PLAYER_STREAMING_LIVE_STARTUP_DELAY = "player.streaming.liveStartupDelay";
	public static final String PLAYER_STREAMING_BUFFERING_SIZE_MAX = "player.streaming.buffer.size.max";
	public static final String PLAYER_STREAMING_BUFFERING_DURATION_MAX = "player.streaming.buffer.duration.max";
	public static final String PLAYER_STREAMING_BUFFERING_LOW_WATERMARK = "player.streaming.buffer.lowWaterMark";
	public static final String PLAYER_STREAMING_BUFFERING_HIGH_WATERMARK = "player.streaming.buffer.highWaterMark";

	public static final String PLAYER_STREAMING_SUPPORT_HTTP_GZIP_ENCODING = "player.streaming.supportHttpGZipEncoding";

	public static final String PLAYER_STREAMING_HLS_DOWNLOAD_WHOLE_SEGMENT = "player.streaming.hlsDownloadWholeSegment";
	public static final String PLAYER_STREAMING_HLS_START_FROM_FIRST_STREAM = "player.streaming.hlsStartFromFirstStream";
	public static final String PLAYER_STREAMING_HLS_MATCH_VARIANT_STREAM_BY_PTS = "player.streaming.hlsMatchVariantStreamByPTS";

	public static final String PLAYER_ENABLE_FINE_SEEK = "player.enableFineSeek";
	public static final String PLAYER_ENABLE_ANDROID_MEDIA_DRM = "player.enableMediaDrm";
	public static final String PLAYER_CHECK_LICENSE_EXPIRATION_DURING_PLAYBACK = "player.checkLicenseExpirationDuringPlayback";
	public static final String PLAYER_ENABLE_ROOTING_CHECK = "player.enableRootingCheck";
	public static final String PLAYER_DISABLE_SUPERUSER_APK_CHECK = "player.disableSuperuserApkCheck";
	public static final String PLAYER_DISABLE_SU_CHECK = "player.disableSuCheck";
	public static final String PLAYER_DISABLE_TEST_KEY_CHECK = "player.disableTestKeyCheck";
	public static final String PLAYER_SUPPORTED_MEDIA_DRM_SCHEME = "player.supportedMediaDrmScheme";
	public static final String PLAYREADY_ADDITIONAL_ERROR_CATEGORY = "playready.notifyAdditionalErrorCotegory";
	public static final String PLAYREADY_ACQUIRE_LICENSE_ON_EXPIRED = "playready.bind.acquireLicenseOnExpired";

	public static final String DEVICE_5_1_CHANNEL_OUTPUT_ENABLED = "player.51chOutputEnabled";


	/**
	 * Volatile so that a thread reading a non-null instance outside the lock in getInstance sees a
	 * fully constructed object.
	 */
	private static volatile Configuration instance = null;

	private HashMap<String, String> properties;
	/**
	 * Names that set refuses to change. Through setLocked it only gains names that already have a
	 * value.
	 */
	private Set<String> lockedKeys;

	/**
	 * Locking a name with no value yet does nothing, so a value must be set before it is locked.
	 * Unlocking removes the name in every case.
	 */
	private synchronized void setLocked(String name, boolean locked) {
		if (locked) {
			if (properties.containsKey(name))
				lockedKeys.add(name);
		}
		else {
			lockedKeys.remove(name);
		}
	}

	/**
	 * Joins the values with newlines, e.g. {"a", "b"} is stored as "a\nb". A null or empty array
	 * stores "". A null element throws before anything is stored, so the previous value stays. The
	 * final call goes through set(String, String), so a locked name still throws
	 * IllegalStateException.
	 */
	public void set(String name, String[] values) {
		StringBuilder _values = new StringBuilder();
		if (values == null || values.length == 0) {
 			set(name, "");
 			return;
 		}
 		for (int i = 0; i < values.length; ++i) {
			String value = values[i];
			
			if (i != 0) {
				_values.append("\n");
			}
			
			if (value == null) {
				throw new NullPointerException("value #" + i + " is null");
			}

			_values.append(value);
		}
		
 		set(name, _values.toString());
	}

	/**
	 * Each value is set before it is locked, because setLocked ignores names that have no value.
	 * The SDK level is stored as decimal text so that getInt can read it back.
	 */
	private void loadDeviceProperties() {
		set("ro.product.name", android.os.Build.PRODUCT);
		setLocked("ro.product.name", true);
		set("ro.product.model", android.os.Build.MODEL);
		setLocked("ro.product.model", true);

		setInt("ro.build.version.sdk", android.os.Build.VERSION.SDK_INT);
		setLocked("ro.build.version.sdk", true);
		set("ro.product.board", android.os.Build.BOARD);
		setLocked("ro.product.board", true);
		set("ro.hardware", android.os.Build.HARDWARE);
		setLocked("ro.hardware", true);
		set("ro.product.manufacturer", android.os.Build.MANUFACTURER);
		setLocked("ro.product.manufacturer", true);

		loadSupportedAbis();
	}

	/**
	 * A locked name throws IllegalStateException. A null value is stored, but get reports it as
	 * "".
	 */
	public synchronized void set(String name, String value) throws IllegalArgumentException {
		if (lockedKeys.contains(name)) {
			throw new IllegalStateException("key " + name + " is not modifiable");
		}

		properties.put(name, value);
	}

	/**
	 * loadDeviceProperties must run first, because applyDeviceQuirks reads the model, hardware and
	 * SDK values it stores.
	 */
	private Configuration() {
		properties = new HashMap<String, String>();
		lockedKeys = new HashSet<String>();

		loadDeviceProperties();
		applyDeviceQuirks();
	}

	/**
	 * get never returns null, so these equals calls cannot throw NullPointerException. The SDK
	 * value is the decimal text written by setInt.
	 */
	private void applyDeviceQuirks() {
		// Enable the MediaTek PlayReady codec on AFTS devices with mt8173 hardware
		if (get("ro.product.model").equals("AFTS") && get("ro.hardware").equals("mt8173")
			&& getInt("ro.build.version.sdk", 0) >= 21) {
			setBool(PLAYER_CODEC_MEDIATEK_PLAYREADY, true);
		}
	}

	@TargetApi(android.os.Build.VERSION_CODES.BASE)
	private void loadCpuAbi() {
		this.set(DEVICE_CPU_ABI, android.os.Build.CPU_ABI);
		String abi2 = android.os.Build.CPU_ABI2;
		if(abi2 != null && !abi2.isEmpty()) {
			this.set(DEVICE_CPU_ABI2, abi2);
		}
	}

	/**
	 * The first entry of SUPPORTED_ABIS is stored under DEVICE_CPU_ABI and locked. With a null or
	 * empty array nothing is written.
	 */
	@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
	private void loadSupportedAbis() {
		String[] abis = android.os.Build.SUPPORTED_ABIS;
		
		if (abis == null || abis.length < 1) {
			return;
		}

		set(DEVICE_CPU_ABI, abis[0]);
		setLocked(DEVICE_CPU_ABI, true);
		if (abis.length >= 2) {
			setLocked(DEVICE_CPU_ABI2, true);
			set(DEVICE_CPU_ABI2, abis[1]);
		}
	}

	/**
	 * The first check skips locking once the instance exists. The second check, inside the lock,
	 * stops two threads that both saw null from each building an instance.
	 */
	static public Configuration getInstance() {
		if (instance == null) {
			synchronized(Configuration.class) {
				if (instance == null)
					instance = new Configuration();
			}
		}

		return instance;
	}

	/**
	 * A missing key, a null value and a stored "" all return "", so callers cannot tell them
	 * apart.
	 */
	@NonNull
	public synchronized String get(String name) throws IllegalArgumentException
	{
		if (name == null)
			throw new IllegalArgumentException("The name is null");

		String ret = this.properties.get(name);
		if (ret == null)
			return "";

		return ret;
	}

	/**
	 * Matching ignores case, so "YES", "t" and "1" give true. Any other non-empty text, such as
	 * "no" or "2", gives false rather than the default.
	 */
	public boolean getBool(String name, boolean defaultValue) {
			String v = this.get(name);
			if (v.equals("")) {
				return defaultValue;
			}
			v = v.toLowerCase(Locale.US);

			return v.equals("yes")
							|| v.equals("y")
							|| v.equals("true")
							|| v.equals("t")
							|| v.equals("1");
	}

	/**
	 * Non-numeric text such as "abc" throws NumberFormatException rather than returning the
	 * default.
	 */
	public int getInt(String name, int defaultValue) throws NumberFormatException {
		String v = this.get(name);
		if (v.equals("")) {
			return defaultValue;
		}

		return Integer.parseInt(v);
	}

	public void printProfiles()
	{
		// Logs a single line, each value behind a short marker. Values never set appear as empty
		// text.
		Log.i("MEDIA_COMMON",
			"DICESYSPROP: " +
			"@N"+ this.get(DEVICE_NAME) +
			"@M" + this.get(DEVICE_MODEL) +
			"@S" + this.getInt(DEVICE_SDK, 0) +
			"@B" + this.get(DEVICE_BOARD) +
			"@H" + this.get(DEVICE_HARDWARE) +
			"@A" + this.get(DEVICE_CPU_ABI) + "@A2" + this.get(DEVICE_CPU_ABI2));
	}

	/**
	 * Stores "yes" or "no", which getBool reads back as true and false.
	 */
	public void setBool(String name, boolean value) {
		String v = value ? "yes" : "no";
		this.set(name, v);
	}

	public void setInt(String name, int value) {
		set(name, Integer.toString(value));
	}

}
