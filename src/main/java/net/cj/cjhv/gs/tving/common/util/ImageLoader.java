package net.cj.cjhv.gs.tving.common.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;

/** The older screens' image calls, on CNImageLoader (Universal Image Loader; relative paths go to the image host). */
public final class ImageLoader {
	private ImageLoader() {}

	public static void init() {
		CNImageLoader.initUniversalImageLoader(CNApplication.getContext());
	}

	public static void initialize() {
		init();
	}

	public static void load(String url, ImageView view, boolean animate) {
		CNImageLoader.displayImage(url, view, animate);
	}

	public static void displayImage(String url, ImageView view, boolean animate) {
		CNImageLoader.displayImage(url, view, animate);
	}

	public static void displayImage(String url, ImageView view, ImageLoadingListener listener) {
		CNImageLoader.displayImage(url, view, listener);
	}

	/** placeholderRes shows while loading, for an empty address and on failure; 0 keeps the loader's defaults. */
	public static void displayImage(String url, ImageView view, int placeholderRes) {
		DisplayImageOptions options = placeholderRes == 0 ? null : new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholderRes)
				.showImageForEmptyUri(placeholderRes)
				.showImageOnFail(placeholderRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		CNImageLoader.displayImage(url, view, false, options);
	}

	public static void displayImageWithPlaceholder(String url, ImageView view, int placeholderRes) {
		displayImage(url, view, placeholderRes);
	}

	public static void loadImage(String url, ImageView view, int placeholderRes) {
		displayImage(url, view, placeholderRes);
	}

	public static String getChannelImageUrl(CNChannelInfo channel, boolean useScreenshot) {
		return CNImageLoader.getChannelImgUrl(channel, useScreenshot);
	}

	public static String getChannelIcon(CNChannelInfo channel, boolean useScreenshot) {
		return CNImageLoader.getChannelImgUrl(channel, useScreenshot);
	}

	public static void clearMemoryCache() {
		CNImageLoader.clearMemoryCache();
	}

	public static void clearDiskCache() {
		CNImageLoader.clearDiscCache();
	}

	public static void clearFileCache() {
		CNImageLoader.clearDiscCache();
	}

	public static void clearCache() {
		CNImageLoader.clearMemoryCache();
		CNImageLoader.clearDiscCache();
	}

	/** Stops the loads in progress and lets the pending ones go. */
	public static void cancelAll() {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().stop();
	}
}
