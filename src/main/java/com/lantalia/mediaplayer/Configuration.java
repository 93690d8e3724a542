package com.lantalia.mediaplayer;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Class for getting and setting MEDIALIB configuration values
 */
public class Configuration
{
	private static final String	TAG	= "Configuration";

	private static volatile Configuration gInstance = null;

	/**
	 * A time stamp for software build.<br>
	 * This is a const value.
	 */
	public final static String SOFTWARE_BUILD_DATETIME = "software.build.datetime";
	/**
	 *  A source code revision for software build.<br>
	 *  This is a const value.
	 */
	public final static String SOFTWARE_BUILD_REVISION = "software.build.revision";

	/**
	 * A device model name.
	 * This is a const value.
	 */
	public final static String DEVICE_MODEL			= "ro.product.model";
	/**
	 * A device name.
	 * This is a const value.
	 */
	public final static String DEVICE_NAME			= "ro.product.name";
	/**
	 * The first ABI identifier (like "armabi-v7a").
	 * This is a const value.
	 */
	public final static String DEVICE_CPU_ABI		= "ro.product.cpu.abi";
	/**
	 * The second ABI identifier (like "armabi",
	 * or empty string if not available)
	 * This is a const value.
	 */
	public final static String DEVICE_CPU_ABI2		= "ro.product.cpu.abi2";

	/**
	 * Android SDK version (like "9")
	 * This is a const value.
	 */
	public final static String DEVICE_SDK			= "ro.build.version.sdk";
	/**
	 * Chipset code name
	 * This is a const value.
	 */
	public final static String DEVICE_PLATFORM		= "ro.board.platform";
	/**
	 * CPU code name
	 * This is a const value.
	 */
	public final static String DEVICE_PROCESSOR		= "ro.product.processor";

	/**
	 * if true, use OpenSL ES instead of Java AudioTrack.
	 */
	public final static String PLAYER_USE_OPEN_SL = "player.useOpenSL";
	/**
	 * if true, IO module handles 5.1 channel stream
	 */
	public final static String DEVICE_5_1_CHANNEL_OUTPUT_ENABLED	= "player.51chOutputEnabled";
	/**
	 * if true, use Java AudioTrack instead of OpenSL ES.
	 */
	public final static String PLAYER_USE_JAVA_AUDIOTRACK = "player.useJavaAudioTrack";
	/**
	 *  disable rooting check routine
	 */
	public final static String PLAYER_DISABLE_SU_CHECK = "player.disableSuCheck";
	public final static String PLAYER_DISABLE_SUPERUSER_APK_CHECK = "player.disableSuperuserApkCheck";

	/**
	 * if true, HW codec is not used (S/W codec is used instead).
	 */
	public final static String PLAYER_USE_SOFTWARE_CODEC = "player.useSoftwareCodec";
	/**
	 * if true, HW renderer is not used (S/W renderer is used instead)
	 */
	public final static String PLAYER_USE_SOFTWARE_RENDERER = "player.useSoftwareRenderer";
	/**
	 * if true, HW renderer is not used (S/W renderer is used instead)
	 */
	public final static String PLAYER_USE_SOFTWARE_RGBA_RENDERER = "player.useRGBASoftwareRenderer";
	
	/**
	 * if true, dolby ds3 decoder is used
	 */
	public final static String PLAYER_USE_DOLBY_DECODER = "player.useDolbyDecoder";
	
	/**
	 * if true, vsync mode is set only for software renderer.
	 */
	public final static String PLAYER_CODEC_SUPPORT_TCC_VSYNC = "player.codec.supportTccVsync";
	
	/**
	 * A weight value that is used for bandwidth estimation<br>
	 * 0 ~ 100
	 */
	public final static String PLAYER_STREAMING_BANDWIDTH_ESTIMATION_WEIGHT = "player.streamimg.bandwidth.estimationWeight";

	/**
	 * display additional player status(dvrWindow, buffer level, etc.) for debugging
	 */
	public final static String PLAYER_SHOW_PLAYBACK_STATISTICS			= "player.showPlaybackStatistics";

	/**
	 * Timeshift window size max.
	 */
	public final static String PLAYER_STREAMING_BUFFERING_SIZE_MAX	= "player.streaming.buffer.size.max";

	/**
	 * Bandwidth min
	 */
	public final static String PLAYER_STREAMING_BANDWIDTH_MIN       = "player.streaming.bandwidth.min";

	/**
	 * Bandwidth startup
	 */
	public final static String PLAYER_STREAMING_BANDWIDTH_STARTUP   = "player.streaming.bandwidth.startup";
	
	/**
	 * Bandwidth max
	 */
	public final static String PLAYER_STREAMING_BANDWIDTH_MAX       = "player.streaming.bandwidth.max";

	/**
	 * Timeshift window duration max.
	 */
	public final static String PLAYER_STREAMING_BUFFERING_DURATION_MAX = "player.streaming.buffer.duration.max";

	/**
	 * The delay between the live point and the first sample to be rendered in milliseconds.<br>
	 * once this value is set, the player does not have to be stopped to play the live point of a new requested content.
	 */
	public final static String PLAYER_STREAMING_LIVE_STARTUP_DELAY = "player.streaming.liveStartupDelay";

	/**
	 * keep live point
	 */
	public final static String PLAYER_STREAMING_KEEP_LIVE_POINT        = "player.streaming.keepLivePoint";
	
    /**
	 * smooth increasing of bandwidth.
	 */
	public final static String PLAYER_STREAMING_SMOOTH_BANDWIDTH_INCREMENT	= "player.streaming.bandwidth.smoothIncrement";
	
	/**
	 * Load whole segments when downloading HLS streams (could be slow)
	 */
	public final static String PLAYER_STREAMING_HLS_DOWNLOAD_WHOLE_SEGMENT = "player.streaming.hlsDownloadWholeSegment";
	/**
	 * Select the first stream when switching from one stream to another if their timebases are different.
	 */
	public final static String PLAYER_STREAMING_HLS_START_FROM_FIRST_STREAM = "player.streaming.hlsStartFromFirstStream";

	/**
	 * accept GZIP compressed manifest file
	 */
	public final static String PLAYER_STREAMING_SUPPORT_HTTP_GZIP_ENCODING = "player.streaming.supportHttpGZipEncoding";
	
	public final static String PLAYER_STREAMING_HLS_MATCH_VARIANT_STREAM_BY_PTS = "player.streaming.hlsMatchVariantStreamByPTS";

	/**
	 * choose a random bandwidth if there are multiple bandwidth available
	 */
	public final static String PLAYER_STREAMING_RANDOM_BANDWIDTH = "player.streaming.randomBandwidth";

	/**
	 * Set high water mark for underflow detection.
	 */
	public final static String PLAYER_STREAMING_BUFFERING_HIGH_WATERMARK = "player.streaming.buffer.highWaterMark";

	/**
	 * Set low water mark for underflow detection.
	 */
	public final static String PLAYER_STREAMING_BUFFERING_LOW_WATERMARK = "player.streaming.buffer.lowWaterMark";

	/**
	 * change video level immediately.
	 */
	public final static String PLAYER_STREAMING_CHANGE_REPRESENTATION_IMMEDIATELY = "player.streaming.changeRepresentationImmediately";
	
    /**
     * automatically acquire new PlayReady license when content license has been expired.
     */
    public final static String PLAYREADY_ACQUIRE_LICENSE_ON_EXPIRED = "playready.bind.acquireLicenseOnExpired";

    /**
     * enable fine seek to the position corresponds to the exact key frame. if false, seek will be done to the nearest I-frame.
     */
    public final static String PLAYER_ENABLE_FINE_SEEK = "player.enableFineSeek";

	/**
	 * Enabling video Track select.
	 */
	private final static String PLAYER_ENABLE_VIDEO_TRACK_SELECT = "player.enableVideoTrackSelect";

	/**
	 * Enabling rooting check.
	 */
	public final static String PLAYER_ENABLE_ROOTING_CHECK = "player.enableRootingCheck";
	
	/* Debug settings */
	public final static String DEBUG_LOG_STATUS_REPORT_ENABLE_EVENT_LOG = "debug.log.status_report.enable_evnet_log";
	
	private static final String DEBUG_LOG_UNHIDE_URL = "debug.log.unhide_url";
	private static final String DEBUG_ENABLE_DEBUG_BRIDGE = "debug.enableDebugBridge";

	/**
	 * This is double-checked locking, which relies on gInstance being volatile so that other
	 * threads see a fully constructed instance.
	 */
	public static Configuration getInstance()
	{
		if (gInstance == null) {
			synchronized (Configuration.class) {
				if (gInstance == null) {
					gInstance = new Configuration();
				}
			}
		}
		return gInstance;
	}

	private Configuration()
	{
		native_setup();
	}

	/* Set value to the configuration variable */
	public native void set(String name, String value) throws IllegalArgumentException;

	/* Get a configuration variable's value */
	public native String get(String name) throws IllegalArgumentException;

	/**
	 * Set boolean-type value to the configuration variable
	 * @param name name of the configuration variable
	 * @throws IllegalArgumentException
	 */
	public void setBool(String name, boolean value)
	{
		set(name, (value) ? "yes" : "no");
	}

	/**
	 * Get boolean value from a configuration value
	 * @param name name of the configuration variable
	 * @throws IllegalArgumentException
	 */
	public boolean getBool(String name, boolean defaultValue)
	{
		String ret = get(name);
		// An empty string counts as unset and yields defaultValue. Any other text that is not yes,
		// y, true, t or 1, case-insensitive, yields false, not the default.
		if (!ret.equals("")) {
			ret = ret.toLowerCase(Locale.US);
			defaultValue = ret.equals("yes") || ret.equals("y") || ret.equals("true") || ret.equals("t") || ret.equals("1");
		}
		return defaultValue;
	}

	/**
	 * Set integer-type value to the configuration variable
	 * @throws IllegalArgumentException
	 */
	public void setInt(String name, int value)
	{
		String v = Integer.toString(value);
		set(name, v);
	}

	/**
	 * Get integer value from a configuration value
	 * @param name name of the configuration variable
	 * @param defaultValue default value returned when value is empty
	 * @throws IllegalArgumentException
	 */
	public int getInt(String name, int defaultValue) throws NumberFormatException
	{
		String ret = get(name);
		// Non-numeric text throws NumberFormatException instead of falling back to defaultValue.
		if (!ret.equals(""))
			defaultValue = Integer.parseInt(ret);
		return defaultValue;
	}

	/**
	 * Set a value of a configuration variable to a string array.
	 * the value will be a line-separated strings.<br>
	 * set a null list to clear the value.<br>
	 * set a list with one element to set single-line value.
	 * @param name
	 * @param values a value of the configuration variable
	 * @throws IllegalArgumentException
	 * @throws NullPointerException
	 */
	public void set(String name, String[] values)
	{
		StringBuffer	sb = new StringBuffer();
		// A null or empty array stores an empty string, which getBool and getInt then treat as
		// unset.
		if(values == null || values.length == 0) {
			set(name, "");
			return;
		}

		// The elements are joined with newlines, with none trailing; for example {"a","b"} becomes
		// "a\nb". An element that contains a newline therefore cannot be told apart from two
		// elements.
		for (int i = 0; i < values.length; ++i) {
			String value = values[i];
			if (i != 0)
				sb.append("\n");

			// The throw happens partway through building the string, but before set is called, so
			// the stored value is left unchanged.
			if (value == null)
				throw new NullPointerException("value #" + i + " is null");
			sb.append(value);
		}
		set(name, sb.toString());
	}

	private native static void native_init();

	private native void native_setup();

	private native void native_release();

    static {
    	// The first class found in this list supplies loadLibrary, and it must run before
    	// native_init so that the native methods are bound.
    	String []classList = new String[]{
    		"com.lantalia.mediaplayer.MediaPlayer",
    		"com.lantalia.audioplayer.AudioPlayer"
    		};
    	Class<?> cls = null;
    	for(String className:classList)
    	{
    		try {
				cls = Class.forName(className);
				break;
			} catch (ClassNotFoundException e) {
				continue;
			}
    	}
    	// UnsatisfiedLinkError is thrown so that the failure looks like a native-linking failure
    	// to callers.
    	if(cls==null)
	    	throw new UnsatisfiedLinkError("Configuration is not found");
    	try {
    		// ensure the native libraries are loaded
    		Method m = cls.getMethod("loadLibrary");
    		m.invoke(null);
    	} catch (Exception e) {
    		MediaLog.w(TAG, e.toString());
    		e.printStackTrace();
    	}
    	native_init();
        gInstance = null;
    }

	@Override
	protected void finalize()
	{
		// The native state is freed only when the object is collected, and the static singleton
		// reference normally keeps it alive.
		native_release();
	}
}
