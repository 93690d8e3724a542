/*
 * Loads images through two libraries behind static methods: Universal Image Loader for general
 * thumbnails and Picasso for live still shots. initUniversalImageLoader has to run before the
 * display, clear and getImageFile methods, because they call imageLoader directly. Relative image
 * paths are prefixed with CNAPI.IMAGE_HOST before loading. The shared LIVE_SCREENSHOT_SLOT counter
 * cycles through 0 to 4. getChannelImgUrl writes it into each still-shot file name, so each slot
 * change produces a different URL.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoCacheCleaner;

import java.io.File;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;

public class CNImageLoader {

	/**
	 * Private constructor, so the class is used only through its static members.
	 */
	private CNImageLoader() {}

	/**
	 * Set by initUniversalImageLoader and set back to null by destroy.
	 */
	private static ImageLoader imageLoader = null;

	//실시간 방송용 이미지 - Picasso
	private static Picasso picasso4StillShot = null;
	/**
	 * Becomes the "_<slot>_" part of still-shot URLs built in getChannelImgUrl, so changing it
	 * changes every such URL.
	 */
	public static int LIVE_SCREENSHOT_SLOT = 0;	//실시간 썸네일 변경을 위한 변수
	/**
	 * Inclusive upper bound, so there are five slots (0 to 4).
	 */
	private static final int LIVE_SCREENSHOT_SLOT_MAX = 4;
	/**
	 * Built on first request by getImageLoaderOptions4Player and reused after that.
	 */
	private static DisplayImageOptions options4PlayerList;

	/**
	 * UniversalImageLoader 초기화
	 * 메모리캐시 : 최대메모리 15%로 설정
	 * @param c
	 */
	public static void initUniversalImageLoader(Context c) {
		// Tear down any earlier loader first, so a repeated call starts from a destroyed instance
		// and not from the previous configuration.
		destroy();

		long maxMemory = Runtime.getRuntime().maxMemory();
		CNTrace.Info("maxMemory : " + maxMemory);

		File cacheDir = StorageUtils.getCacheDirectory(c);
		CNTrace.Info("cacheDir : " + cacheDir);

		// These become the default options. The same light placeholder is used for loading, empty
		// URI and failure. RGB_565 uses 2 bytes per pixel instead of 4.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color._e6e6e6)
				.showImageForEmptyUri(R.color._e6e6e6)
				.showImageOnFail(R.color._e6e6e6)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(true)
				.build();

		// Four worker threads, and LIFO ordering so the newest requests load first. The memory
		// cache gets 15% of max heap, for example about 38 MB when maxMemory is 256 MB. The disk
		// cache is 20 MB (20,971,520 bytes), with images saved to disk capped at 400x400.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(c)
				.threadPoolSize(4)
				.threadPriority(Thread.NORM_PRIORITY-2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCacheSizePercentage(15)
				.diskCacheSize(20 * 1024 * 1024)
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.diskCacheExtraOptions(400, 400, null)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(options)
				.build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

		//실시간 스틸샷용 픽카소 인스턴스
		picasso4StillShot = Picasso.get();
	}

	public static DisplayImageOptions getImageLoaderOptions4Player() {
		// Dark placeholder and EXACTLY scaling. Later calls return the same instance.
		if (options4PlayerList == null) {
			options4PlayerList = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.color._333333)
			.showImageForEmptyUri(R.color._333333)
			.showImageOnFail(R.color._333333)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.resetViewBeforeLoading(true)
			.build();
		}
		return options4PlayerList;
	}


	public static void clearMemoryCache() {
		CNTrace.Debug(">> CNImageLoader::clearMemoryCache()");

		// Skips clearing when there is no memory cache. An IllegalStateException from the library
		// is logged rather than thrown.
		if(imageLoader.getMemoryCache() != null) {
			try {
				imageLoader.clearMemoryCache();
			} catch (IllegalStateException e) {
				CNTrace.Warning("++ IllegalStateException " + e);
			}
		}
	}

	public static void clearDiscCache() {
		CNTrace.Debug(">> CNImageLoader::clearDiscCache()");

		if(imageLoader.getDiskCache() != null) {
			try {
				imageLoader.clearDiskCache();
			} catch (IllegalStateException e) {
				CNTrace.Warning("++ IllegalStateException " + e);
			}
		}

	}

	public static void clearLiveStillshotCache() {
		// Does nothing if Picasso was never set by init.
		if (picasso4StillShot != null) {
			PicassoCacheCleaner.clearCache(picasso4StillShot);
		}
	}

	/**
	 * Only imageLoader is nulled; picasso4StillShot keeps its shut-down instance until the next
	 * init replaces it. Picasso's default instance (Picasso.get()) cannot be shut down and is kept.
	 */
	public static void destroy() {
		if(imageLoader != null) {
			imageLoader.destroy();
			imageLoader = null;
		}
		if (picasso4StillShot != null && picasso4StillShot != Picasso.get()) {
			picasso4StillShot.shutdown();
		}
	}

	public static void displayImage(String strImageUrl, ImageView ivThumbnail, boolean ani) {
		String url = strImageUrl;

		// A null URL does nothing and leaves the view as it is. A path such as "/img/a.jpg"
		// becomes IMAGE_HOST + "/img/a.jpg", while http and https URLs are used unchanged.
		if (url != null) {
			if (!url.startsWith("http://") && !url.startsWith("https://"))
				url = CNAPI.IMAGE_HOST + url;

			imageLoader.displayImage(url, ivThumbnail);
		}
	}

	public static void displayImage(String strImageUrl, ImageView ivThumbnail, ImageLoadingListener loadingListener) {
		String url = strImageUrl;

		if (url != null) {
			if (!url.startsWith("http://") && !url.startsWith("https://"))
				url = CNAPI.IMAGE_HOST + url;

			imageLoader.displayImage(url, ivThumbnail, loadingListener);
		}
	}

	//displayOptions적용한 이미지 로드
	public static void displayImage(String strImageUrl, ImageView ivThumbnail, boolean ani, DisplayImageOptions options) {
		String url = strImageUrl;

		if(url != null) {
			if (!url.startsWith("http://") && !url.startsWith("https://"))
				url = CNAPI.IMAGE_HOST + url;

			// Null options fall back to the defaults set in initUniversalImageLoader.
			if(options != null)
				imageLoader.displayImage(url, ivThumbnail, options);
			else
				imageLoader.displayImage(url, ivThumbnail);
		}
	}

	public static void displayLiveStillshot(String imageUrl, ImageView iv) {
		displayLiveStillshot(imageUrl, iv, R.color._e6e6e6);
	}

	/**
	 * 실시간 스틸샷 로드
	 * @param imageUrl
	 * @param iv
	 * @param replaceHolderResId Placeholder resource ID.
	 */
	public static void displayLiveStillshot(String imageUrl, ImageView iv, int replaceHolderResId) {

		// No host prefix is added here, so imageUrl must already be absolute, as getChannelImgUrl
		// builds it. The same resource is used for the placeholder and the error image, and noFade
		// shows the result without an animation.
		picasso4StillShot.load(Uri.parse(imageUrl))
		.noFade()
		.placeholder(replaceHolderResId)
		.error(replaceHolderResId)
		.into(iv);
	}

	public static void increaseLiveScreenshotSlot() {
		LIVE_SCREENSHOT_SLOT ++;
		// Wraps to zero after the max: slot 4 becomes 5, which is above 4, so it resets to 0.
		if(LIVE_SCREENSHOT_SLOT > LIVE_SCREENSHOT_SLOT_MAX)
			LIVE_SCREENSHOT_SLOT = 0;
	}

	/**
	 * 채널이미지 url 생성
	 * @param mInfo
	 * @param useScreenshot true : [LIVE 채널] 스틸샷, LIVE 이미지 아닌경우 기본이미지, false : 기본이미지
	 * @return
	 */
	public static String getChannelImgUrl(CNChannelInfo mInfo, boolean useScreenshot) {
		String imgUrl;
		String liveCode = mInfo.getLiveCode();
		String channelcode = mInfo.getChannelCode();

		// Priority is liveCode, then channel code, then the unresized image URL. Example: liveCode
		// "C01" at slot 2 gives STILLSHOT_IMAGE_HOST + "/thumbnail/C01_2_320x180.jpg". mInfo must
		// be non-null.
		if(useScreenshot) {
			//live 이미지 적용하는 경우
			if (liveCode != null) {
				// 1. 스틸샷이용하는 경우
				imgUrl = CNAPI.STILLSHOT_IMAGE_HOST + "/thumbnail/" + liveCode + "_" + LIVE_SCREENSHOT_SLOT +"_320x180.jpg";
			} else if(channelcode != null){
				imgUrl = CNAPI.STILLSHOT_IMAGE_HOST + "/thumbnail/" + channelcode + "_" + LIVE_SCREENSHOT_SLOT +"_320x180.jpg";
			} else {
				// 2. 기본 (ImgUrl)
				imgUrl = mInfo.getNoResizeUrl();
			}
		} else {
			// 2. 기본 (ImgUrl)
			imgUrl = mInfo.getNoResizeUrl();
		}
		return imgUrl;
	}

	public static File getImageFile(String strUrl) {
		File imageFile = null;

		try {
			// The key is strUrl exactly as passed, with no host prefix added, so a relative path
			// must be prefixed by the caller to match what displayImage cached. Any exception is
			// printed and null is returned.
			imageFile = imageLoader.getDiskCache().get(strUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imageFile;
	}
}
