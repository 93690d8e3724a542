package net.cj.cjhv.gs.tving.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;

/** The older screens' image calls, on CNImageLoader (Universal Image Loader; relative paths go to the image host). */
public final class ImageLoader {
	private ImageLoader() {}

	public static void init() {
		CNImageLoader.initUniversalImageLoader(CNApplication.getContext());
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

	public static void loadImage(String url, ImageView view, int placeholderRes) {
		displayImage(url, view, placeholderRes);
	}

	public static String getChannelImageUrl(CNChannelInfo channel, boolean useScreenshot) {
		return CNImageLoader.getChannelImgUrl(channel, useScreenshot);
	}

	public static void clearMemoryCache() {
		CNImageLoader.clearMemoryCache();
	}

	public static void clearDiskCache() {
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

	/** The VOD's still (its episode's image, else its program's), 480 wide. */
	public static void displayImage(Context context, net.cj.cjhv.gs.tving.common.data.CNVodInfo info, ImageView view) {
		String url = TextUtils.isEmpty(info.getEpisodeImageUrl()) ? info.getProgramImage() : info.getEpisodeImageUrl();
		load(context, url, "480", view, net.cj.cjhv.gs.tving.R.drawable.empty_thumnail);
	}

	/** Lets the paused loads go on. */
	public static void resume() {
		com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		if (loader.isInited()) loader.resume();
	}

	// The scaleup screens' calls: Glide, the image server's "/dims/resize/<width>" form of a relative
	// path (an empty width keeps the original), the placeholder while loading and on failure.

	/** The address of [path] on the image server, resized to [width] pixels wide when width is given. */
	public static String getResizedUrl(String path, String width) {
		if (TextUtils.isEmpty(path)) return path;
		String url = path.startsWith("http://") || path.startsWith("https://") ? path : CNAPI.IMAGE_HOST + path;
		return TextUtils.isEmpty(width) ? url : url + "/dims/resize/" + width;
	}

	private static RequestBuilder<?> request(Context context, Object model, ImageView view, int placeholderRes) {
		RequestOptions options = placeholderRes == 0 ? new RequestOptions()
				: new RequestOptions().placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes);
		Context owner = context != null ? context : view.getContext();
		// a list that answers after its screen closed loads on the application, which Glide allows
		if (owner instanceof Activity && ((Activity) owner).isDestroyed()) owner = owner.getApplicationContext();
		return Glide.with(owner).load(model).apply(options);
	}

	public static void load(Context context, String path, String width, ImageView view, int placeholderRes) {
		if (view == null) return;
		request(context, getResizedUrl(path, width), view, placeholderRes).into(view);
	}

	/** As load, and the loaded image also reaches [listener] (a scaleup ImageDownloader keeps it as a file). */
	@SuppressWarnings("unchecked")
	public static void load(Context context, String path, String width, ImageView view, int placeholderRes, RequestListener<Drawable> listener) {
		if (view == null) return;
		((RequestBuilder<Drawable>) request(context, getResizedUrl(path, width), view, placeholderRes)).listener(listener).into(view);
	}

	/** path into view, on the view's context. */
	public static void load(ImageView view, String path, int placeholderRes) {
		load(null, path, null, view, placeholderRes);
	}

	public static void loadImage(Context context, String path, ImageView view) {
		load(context, path, null, view, 0);
	}

	/** path at its original size, shown at [width] x [height] pixels. */
	public static void loadImage(Context context, String path, int width, int height, ImageView view, int placeholderRes) {
		if (view == null) return;
		request(context, getResizedUrl(path, null), view, placeholderRes).override(width, height).into(view);
	}

	/** path resized to [width] by the image server, decoded at [targetWidth] x [targetHeight] pixels. */
	public static void loadResized(Context context, String path, String width, ImageView view, int placeholderRes, int targetWidth, int targetHeight) {
		if (view == null) return;
		request(context, getResizedUrl(path, width), view, placeholderRes).override(targetWidth, targetHeight).into(view);
	}

	/** A local image file. */
	public static void loadFile(Context context, String filePath, ImageView view, int placeholderRes) {
		if (view == null) return;
		request(context, filePath == null ? null : new File(filePath), view, placeholderRes).into(view);
	}

	/** mallYn says whether the image is the mall's; both kinds stand on the image server. */
	public static void loadImage(String path, ImageView view, int placeholderRes, String mallYn) {
		load(null, path, null, view, placeholderRes);
	}
}
