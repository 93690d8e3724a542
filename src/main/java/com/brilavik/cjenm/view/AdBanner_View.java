/*
 * Shows a rotating banner ad. Either constructor reads the media, section and slot ids plus
 * manifest flags, then start() posts refreshTask, which checks connectivity and sends an ad
 * request with this view as listener. Replies come back through onMessage: a JSON reply fills
 * response and leads to loadImage, which either finds the image in the cache folder or downloads
 * it, and a code-100 message records the file's expiry before showRunnable displays it.
 * tryLoadCache decodes the cached file, builds or updates BannerLayout children, reports to the
 * listener and calls scheduleRefresh, which re-arms refreshTask from the response's rotate time.
 * In animate mode, flip, animationListener and flipRunnable form a two-stage 3D flip between
 * frontLayout and backLayout, coordinated through frontShowing, animationPending and
 * firstAnimation.
 */
package com.brilavik.cjenm.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.cjenm.location.AdNotifier;
import com.brilavik.cjenm.location.NetworkChecker;
import com.brilavik.cjenm.listener.AdEndingListener;
import com.brilavik.cjenm.model.AdResponse;
import com.brilavik.cjenm.net.AdRequest;
import com.brilavik.cjenm.net.AdRequester;
import com.brilavik.cjenm.net.AdSurface;
import com.brilavik.cjenm.net.ImageDownloader;
import com.brilavik.cjenm.request.ResourceResolver;
import com.brilavik.cjenm.storage.AdCache;
import com.brilavik.cjenm.util.AdUtils;
import com.brilavik.cjenm.util.DisplayUtil;
import com.brilavik.cjenm.util.Logger;
import com.brilavik.cjenm.util.Rotate3dAnimation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Acts as the AdSurface listener for AdRequester and ImageDownloader, so their results arrive as
 * Message objects in onMessage.
 */
public class AdBanner_View extends FrameLayout implements AdSurface {
	
	// Common
	private Context context = null;
	private ResourceResolver requester = null;
	/**
	 * Milliseconds until the next request; recomputed by scheduleRefresh from the rotate time,
	 * falling back to 10000 when the response gives none.
	 */
	private int refreshDelay = 10000;
	private NetworkChecker networkChecker = null;
	/**
	 * Canonical app files directory; the image folder from AdUtils is appended to it for every
	 * cache read and write.
	 */
	private String cachePath = "";
	/**
	 * Set only by GPS_USE meta-data; gates AdNotifier start/stop and whether coordinates go into
	 * each request.
	 */
	private boolean gpsEnabled = false;
	
	// Parcel
	private String mediaId = "";
	private String sectionId = "";
	private String slotId = "";
	private String userAge = "";
	private String userGender = "";
	/**
	 * Any nonzero value makes tryLoadCache fill the view background from the image's top-left
	 * pixel; the XML attribute defaults to 1.
	 */
	private int backgroundStretch = 0; // 1:on, 0:off
	/**
	 * setSize treats any value other than 1 or 2 as centered.
	 */
	private int locationType = 0; // 0:center, 1:left, 2:right

	// View
	private boolean expanded = false;
	/**
	 * True after tryLoadCache failed to show an image; while set, touches on a banner are
	 * swallowed without opening anything.
	 */
	private boolean retryPending = false;
	/**
	 * Chooses between the flip display path and the plain in-place image swap in tryLoadCache.
	 */
	private boolean animate = false;
	private Drawable mainImage = null;				// Main banner image (can be null for content)
	private Drawable adImage = null;				// Ad Icon (can be null)
	private Drawable defaultImage = null;			// Default image
	private String adTitle = "";						// Ad Title (can be empty or null, if ad image is null)
	private String adText = "";						// Ad Description (can be empty or null, if ad image is null)
	
	/**
	 * Dismissed and cleared by start() when present.
	 */
	private AlertDialog dialog = null;
	private BannerLayout frontBanner = null;
	private BannerLayout backBanner = null;
	/**
	 * Which of the two layouts faces the user; toggled only after a full flip completes.
	 */
	private boolean frontShowing = true;
	/**
	 * True between the first half of a flip and the second; tells animationListener whether to run
	 * flipRunnable or finish the cycle.
	 */
	private boolean animationPending = true;
	/**
	 * Makes the first flip nearly instant and skips its second-half animation.
	 */
	private boolean firstAnimation = true;
	private boolean pendingStart = true;
	private RelativeLayout frontLayout = null;
	private RelativeLayout backLayout = null;
	
	// Cache
	protected AdCache cacheManager = null;
	
	private AdEndingListener adListener = null;
	
	// Loading
	private Runnable refreshTask = null;
	/**
	 * Carries refreshTask; every scheduling path removes pending callbacks first so at most one
	 * refresh is queued.
	 */
	private Handler handler = new Handler();
	/**
	 * The latest parsed reply, shared by scheduleRefresh, tryLoadCache, sendImpression and banner
	 * touch handling.
	 */
	private AdResponse response = null;
	
	/**
	 * The close button is added to a banner's container only while this is true.
	 */
	private boolean showCloseButton = false;

    // Handlers
    private Handler mainHandler = new Handler();
    
	/**
	 * Drives the two-stage flip: after flip() ends with animationPending true, flipRunnable swaps
	 * faces and starts the second half; after that half ends, frontShowing is toggled and the next
	 * refresh is scheduled.
	 */
	protected Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		public void onAnimationStart(Animation animation) {
		}
		public void onAnimationEnd(Animation animation) {
			if ( animationPending ) {
				// Posting defers the face swap until after the animation callback returns instead
				// of starting a new animation from inside it.
				frontLayout.post(flipRunnable);
			} else {
				if ( frontShowing ) {
					frontShowing = false;
				} else {
					frontShowing = true;
				}
				scheduleRefresh();
			}
		}
		public void onAnimationRepeat(Animation animation) {
		}
	};
	
	/**
	 * Loads the current image into the hidden face, clears its icon and text, swaps layout
	 * visibility and rotates the newly shown layout from -90 to 0 degrees around its center.
	 */
	protected Runnable flipRunnable = new Runnable() {
		public void run() {
			float centerX = frontLayout.getWidth() / 2.0f;
			float centerY = frontLayout.getHeight() / 2.0f;
			Rotate3dAnimation rotateAnimation = null;
			
			if ( frontShowing == true ) {
				if ( backBanner != null ) {
					backBanner.refresh();
					backBanner.setImage(mainImage);
					backBanner.setContent(adImage, adTitle, adText);
					backBanner.bringToFront();
				}
				
				frontLayout.setVisibility(View.GONE);
				backLayout.setVisibility(View.VISIBLE);
				backLayout.bringToFront();
				
				// Both branches use the same angles; only the layout that receives the animation
				// differs.
				rotateAnimation = new Rotate3dAnimation(-90, 0, centerX, centerY);
			} else {
				if ( frontBanner != null ) {
					frontBanner.refresh();
					frontBanner.setImage(mainImage);
					frontBanner.setContent(adImage, adTitle, adText);
			        frontBanner.bringToFront();
				}
				
				backLayout.setVisibility(View.GONE);
		        frontLayout.setVisibility(View.VISIBLE);
		        frontLayout.bringToFront();
		        
		        rotateAnimation = new Rotate3dAnimation(-90, 0, centerX, centerY);
			}
			
			rotateAnimation.setDuration(500);
			rotateAnimation.setFillAfter(true);
			rotateAnimation.setInterpolator(new DecelerateInterpolator());
			rotateAnimation.setAnimationListener(animationListener);
			// Cleared before starting so the end of this half takes the toggle-and-refresh branch
			// of animationListener.
			animationPending = false;
			if ( frontShowing == true ) {
				// On the very first flip the back face is shown without a rotation and the cycle
				// is finished here, since no animation end will arrive to do it.
				if ( firstAnimation == false ) {
					backLayout.startAnimation(rotateAnimation);
				} else {
					firstAnimation = false;
					if ( frontShowing ) {
						frontShowing = false;
					} else {
						frontShowing = true;
					}
					scheduleRefresh();
				}
			} else {
				frontLayout.startAnimation(rotateAnimation);
			}
		}
	};
	
	/**
	 * An impression is sent only when tryLoadCache reports the image was shown or already
	 * displayed.
	 */
	private Runnable showRunnable = new Runnable() {
		public void run() {
			if ( tryLoadCache() ) {
				sendImpression();
			}
		}
	};
	
	/**
	 * Any message on this handler just redraws the view.
	 */
	private Handler invalidateHandler = new Handler() {
		@Override
		public void handleMessage( Message msg ) {
			invalidate();
		}
	};
    
    // Constructor
	public AdBanner_View( Context context, AttributeSet attrs ) {
		// The layouts and refreshTask are created only when all three ids are non-empty; every
		// early return leaves them null.
		super(context, attrs);
		this.context = context;
		networkChecker = new NetworkChecker(context);
		cacheManager = new AdCache(context);
		// Gets cache path
		File dir = this.context.getFilesDir();
		try {
			cachePath = dir.getCanonicalPath();
			// The meta-data keys GPS_USE and DEBUG_MODE are enabled only by the value "1". If the
			// manifest has no meta-data bundle, both keys are treated as absent.
			ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
			if ( info != null ) {
				Object gpsObj = info.metaData != null ? info.metaData.get("GPS_USE") : null;
				if ( gpsObj != null ) {
					if ( gpsObj.toString().equalsIgnoreCase("1")) {
						gpsEnabled = true;
					}
				}
				
				Object debugObj = info.metaData != null ? info.metaData.get("DEBUG_MODE") : null;
				if ( debugObj != null ) {
					if ( debugObj.toString().equalsIgnoreCase("1")) {
						Logger.debug = true;
					}
				}
				
				// Resolves styleable arrays and attribute indexes by name at run time rather than
				// through a generated R class.
				requester = new ResourceResolver("", this.context);
				if ( attrs != null ) {
					int[] styleables = requester.getStyleable("com_brilavik_cjenm_view_AdBanner_View");
					TypedArray arr = getContext().obtainStyledAttributes(attrs, styleables, 0, 0);
					if ( arr != null ) {
						mediaId = arr.getString(requester.getStyleableIndex("com_brilavik_cjenm_view_AdBanner_View", "bn_media_id"));
						sectionId = arr.getString(requester.getStyleableIndex("com_brilavik_cjenm_view_AdBanner_View", "bn_section_id"));
						slotId = arr.getString(requester.getStyleableIndex("com_brilavik_cjenm_view_AdBanner_View", "bn_slot_id"));
						// Absent attributes give backgroundStretch 1 and locationType 0.
						backgroundStretch = arr.getInt(requester.getStyleableIndex("com_brilavik_cjenm_view_AdBanner_View", "background_stretch"), 1);
						locationType = arr.getInt(requester.getStyleableIndex("com_brilavik_cjenm_view_AdBanner_View", "location_type"), 0);
						arr.recycle();
						if ( mediaId == null || sectionId == null || slotId == null 
								|| mediaId.length() <= 0 || sectionId.length() <= 0 || slotId.length() <= 0 ) {
							Logger.log("media,section,slot validate error!!");
							return;
						}
					} else {
						return;
					}
				} else {
					Logger.log("Parcel load fail");
					return;
				}
				createViews();
			}
		} catch (Exception e) {
			// Covers getCanonicalPath and getApplicationInfo failures; the view then stays without
			// layouts.
			Logger.log("Publisher load fail : " + e.toString());
		}
	}
	
    // Constructor
	public AdBanner_View( Context context, String mediaId, String sectionId, String slotId, int backgroundStretch, int locationType ) {
		// Same manifest handling as the XML constructor, but ids come from arguments and a failed
		// check returns without logging.
		super(context);
		this.context = context;
		networkChecker = new NetworkChecker(context);
		cacheManager = new AdCache(context);
		// Gets cache path
		File dir = this.context.getFilesDir();
		try {
			cachePath = dir.getCanonicalPath();
			ApplicationInfo info = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
			if ( info != null ) {
				Object gpsObj = info.metaData != null ? info.metaData.get("GPS_USE") : null;
				if ( gpsObj != null ) {
					if ( gpsObj.toString().equalsIgnoreCase("1")) {
						gpsEnabled = true;
					}
				}
				
				Object debugObj = info.metaData != null ? info.metaData.get("DEBUG_MODE") : null;
				if ( debugObj != null ) {
					if ( debugObj.toString().equalsIgnoreCase("1")) {
						Logger.debug = true;
					}
				}
				
				this.mediaId = mediaId;
				this.sectionId = sectionId;
				this.slotId = slotId;
				this.backgroundStretch = backgroundStretch;
				this.locationType = locationType;
				if ( this.mediaId == null || this.sectionId == null || this.slotId == null 
						|| this.mediaId.length() <= 0 || this.sectionId.length() <= 0 || this.slotId.length() <= 0 ) {
					return;
				} else {
					createViews();
				}
			}
		} catch (Exception e) {
			Logger.log("Publisher load fail : " + e.toString());
		}
	}
	
	// Private methods
	private void notifyResult( int reason ) {
		// The listener is optional; results are dropped when none is set.
		if ( adListener != null ) {
			adListener.onAdResult(this, reason);
		}
	}
	
	private void notifyFilled( boolean isFill ) {
		if ( adListener != null ) {
			adListener.onAdFilled(this, isFill);
		}
	}
	
	private void stopGps() {
		if ( gpsEnabled == true ) {
			AdNotifier.stop();
		}
	}
	
	// 리퀘스트로 부터 받은 메세지 처리
	@Override
	public void onMessage(Message msg) {
		// Codes: 100 means an image file is ready with its expiry, 0 carries the JSON reply, -100
		// means the request failed to connect.
		if ( msg != null ) {
			switch(msg.what) {
			case 100 :
				String[] info = (String[])msg.obj;
				String name = info[0];
				String age = info[1];
				// Without a name or age the image is still shown, but no expiry is stored, so
				// isExpired keeps returning false for that file.
				if ( name != null && age != null && name.length() > 0 && age.length() > 0 ) {
					// 파일의 이름을 작성해 준다.
					name = name.replace(".", "_");
					// 파일정보를 캐시에 넣어 적정 시간을 가지고 있도록 한다.
					Long time = Long.parseLong(age);
					if( cacheManager != null ) {
						cacheManager.put(name, time.longValue());
					}
				}
				// 캐시된 이미지를 표시한다.
				mainHandler.post(showRunnable); 
				break;
			case 0 :
				// 네트워크 리퀘스트를 위한 메세지 처리
				String jsonString = (String)msg.obj;
				String errnoString = "";
				int length = jsonString.length();
				if ( length > 0 ) {
					try {
						JSONObject jsonObj = new JSONObject(jsonString);
						// getString throws when the key is missing, which lands in the catch below
						// and retries after 10 seconds.
						errnoString = jsonObj.getString("error_code");
						if ( errnoString != null && errnoString.length() > 0 ) {
							response = new AdResponse();
							response.setErrorCode(errnoString);
							// On success every key read below is required; any missing one throws
							// and takes the retry path instead of loading an image.
							if ( errnoString.equalsIgnoreCase("0") == true ) {
								response.setRotateTime(jsonObj.getString("rotatetime"));
								response.setCmpNo(jsonObj.getString("cmp_no"));
								response.setAdsNo(jsonObj.getString("ads_no"));
								response.setImgNo(jsonObj.getString("img_no"));
								response.setAdType(jsonObj.getString("ad_type"));
								response.setHouse(jsonObj.getString("house"));
								response.setImgPath(jsonObj.getString("img_path"));
								response.setRandingUrl(jsonObj.getString("randing_url"));
								response.setClickActionType(jsonObj.getString("click_action_type"));
								response.setFileName(jsonObj.getString("filename"));
								response.setTextTitle(jsonObj.getString("text_title"));
								response.setTextContent(jsonObj.getString("text_content"));
								response.setTextColor(jsonObj.getString("text_color"));
								response.setSdkReturnApi(jsonObj.getString("sdkreturn_api"));
								response.setSdkClickApi(jsonObj.getString("sdkclk_api"));
								response.setEndDate(jsonObj.getString("end_date"));
								// A fill state of "0" reports not filled, any other non-empty
								// value reports filled, and an empty one reports nothing.
								String isFill = response.getFillState();
								if ( isFill != null && isFill.length() > 0 ) {
									if ( isFill.equalsIgnoreCase("0") == true ) {
										notifyFilled(false);
									} else {
										notifyFilled(true);
									}
								}
								loadImage(response.getImagePath(), response.getImageFileName(), response.getAdTitle());
							} else {
								// Error codes 1 to 5 map to -300, -400, -500, -600 and -700,
								// anything else to -200; refreshing and GPS then stop until
								// start() runs again.
								if ( errnoString.equalsIgnoreCase("1") == true ) {
									notifyResult(-300);
								} else if ( errnoString.equalsIgnoreCase("2") == true ) {
									notifyResult(-400);
								} else if ( errnoString.equalsIgnoreCase("3") == true ) {
									notifyResult(-500);
								} else if ( errnoString.equalsIgnoreCase("4") == true ) {
									notifyResult(-600);
								} else if ( errnoString.equalsIgnoreCase("5") == true ) {
									notifyResult(-700);
								} else {
									notifyResult(-200);
								}
								if ( handler != null ) {
									handler.removeCallbacks(refreshTask);
								}
								stopGps();
							}
						} else {// if ( errnoString != null && errnoString.length() > 0 ) {
							notifyResult(-200);
							if ( handler != null ) {
								handler.removeCallbacks(refreshTask);
							}
							stopGps();
						}
					} catch (Exception e) {
						Logger.log("SendRequest() exception" + e.toString());
						Logger.log("SendRequest() Retry Request");
						// Forces the next attempt to 10 seconds; with no response yet,
						// scheduleRefresh also falls back to 10000 ms.
						if ( response != null ) {
							response.setRotateTime("10");
						}
						scheduleRefresh();
					}
				} else {// if ( length > 0 ) {
					// An empty reply is treated as a failure and stops the refresh cycle.
					notifyResult(-200);
					if ( handler != null ) {
						handler.removeCallbacks(refreshTask);
					}
					stopGps();
				}
				break;
			// Connection failure is reported as -200 and ends the cycle like an error reply.
			case -100 :
				// 네트워크 연결 실패
				notifyResult(-200);
				if ( handler != null ) {
					handler.removeCallbacks(refreshTask);
				}
				stopGps();
				break;
			}
		}
	}
	
	// Common methods
	protected void createViews() {
		// Both layouts are attached to the view tree only later, when a BannerLayout wraps them.
		frontLayout = new RelativeLayout(context);
		backLayout = new RelativeLayout(context);
		refreshTask = new Runnable() {
			public void run() {
				if ( networkChecker.isConnected() ) {
					requestAd();
				} else {
					// Offline at refresh time reports -100 and stops, so no retry happens until
					// start() is called again.
					notifyResult(-100);
					if ( handler != null ) {
						handler.removeCallbacks(refreshTask);
					}
					stopGps();
				}
			}
		};
	}
	
	// 광고 정보를 요청하는 작업을 시작한다.
	protected void requestAd() {
		// A new requester per call, with this view as listener so the reply reaches onMessage.
		AdRequester requester = new AdRequester(context);
		requester.setListener(this);
		AdRequest parcel = new AdRequest();
		parcel.setMediaId(this.mediaId);
		parcel.setSectionId(this.sectionId);
		parcel.setSlotId(this.slotId);
		// init runs before uuid is read so the static value is filled.
		AdUtils.init(context);
		parcel.setUuid(AdUtils.uuid);
		parcel.setUserAge(userAge);
		parcel.setUserGender(userGender);
		// Coordinates come from AdNotifier's static fields, which start() only populates when GPS
		// is enabled.
		if ( gpsEnabled ) {
			parcel.setLatitude(AdNotifier.latitude);
			parcel.setLongitude(AdNotifier.longitude);
			parcel.setAccuracy(AdNotifier.accuracy);
		}
		requester.request(parcel);
	}
	
	// 임프레션 정보를 보낸다.
	protected void sendImpression() {
		AdRequester requester = new AdRequester(context);
		// Skipped when there is no response or its impression URL is empty.
		if ( response != null && response.getImpressionUrl() != null && response.getImpressionUrl().length() > 0 ) {
			requester.sendImpression(response.getImpressionUrl());
		}
	}
	
	/**
	 * Rotate time is in seconds: "30" schedules the next request after 30000 ms, an empty value
	 * uses 10000, and "0" cancels refreshing entirely.
	 */
	protected void scheduleRefresh() {
		String timeVal = "";
		if ( response != null ) {
			timeVal = response.getRotateTime();
		}
		if ( timeVal == null || timeVal.length() == 0 ) {
			refreshDelay = 10000;
		} else {
			if ( timeVal.equalsIgnoreCase("0")) {
				handler.removeCallbacks(refreshTask);
				return;
			}
			refreshDelay = Integer.parseInt(timeVal) * 1000;
		}
		handler.removeCallbacks(refreshTask);
		handler.postDelayed(refreshTask, refreshDelay);
	}
	
	// 캐시되어 있는 정보의 적정시간 여부를 판단한다.
	protected boolean isExpired( String file ) {
		// The cache key is the file name with dots replaced by underscores, matching how onMessage
		// stored it; the stored age is in seconds and compared against the current time in
		// milliseconds, so an age of 5 becomes 5000 ms and counts as expired.
		if ( file != null && file.length() > 0 ) {
			// 파일이 존재할경우 캐시에서 적정시간 정보를 가져온다.
			String expired_name = file.replace(".", "_");
			if ( cacheManager != null ) {
				if ( cacheManager.contains(expired_name) ) {
					Long mExpireTime = cacheManager.getExpireTime(expired_name);
					// A non-positive stored time never expires.
					if ( mExpireTime > 0 ) {
						mExpireTime *= 1000;
						long mCurTime = System.currentTimeMillis();
						if ( mExpireTime < mCurTime ) {
							// Only the cache entry is removed here; loadImage deletes the file
							// itself.
							cacheManager.remove(expired_name);
							// 유효기간이 지난것이기 때문에 다시 받아야 한다.
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Shows a cached copy when the name matches, otherwise downloads into the image folder; a null
	 * or empty path does nothing.
	 */
	protected void loadImage( String path, String fileName, String adTitle ) {
		if ( path == null || path.length() <= 0 ) {
			return;
		}
		String imageFilename = fileName.trim();
		String saveCachePath = cachePath + AdUtils.resolvePath(AdUtils.imageFolder);
		// A name such as ../x.png canonicalizes outside the image folder and is rejected before
		// any file access.
		if ( !isInsideFolder(saveCachePath, imageFilename) ) {
			Logger.log("invalid image file name : " + imageFilename);
			return;
		}
		// 캐쉬에 저장된 이미지값 존재 여부 확인
		File fExist = new File(saveCachePath);
		// listFiles returns null when the folder does not exist yet, which goes straight to the
		// download.
		File[] list = fExist.listFiles();
		if ( list != null ) {
			for(int i = 0; i < list.length; i++) {
				// Expired files are deleted while the list is walked and skipped, so an expired
				// requested file is downloaded again instead of being shown from a deleted file.
				if ( isExpired(list[i].getName()) == true ) {
					File file = new File(saveCachePath, list[i].getName());
					file.delete();
					continue;
				}
				if ( list[i] != null ) {
					// Names match case-insensitively.
					if ( list[i].getName().equalsIgnoreCase(imageFilename) ) {
						// 이미지파일이 이미 존재하는 경우에는 다시 받을 필요 없이 데이터를 출력한다.
						mainHandler.post(showRunnable);
						return;
					}
				}
			}
		}
		// A download happens only when no unexpired file with this name was found.
		ImageDownloader downloader = new ImageDownloader(context);
		if ( saveCachePath != null && saveCachePath.length() > 0 ) {
			downloader.setListener(this);
			downloader.download(path, saveCachePath, imageFilename, adTitle);
		}
	}
	
	/**
	 * Appending the separator means the folder itself, or a sibling whose name merely starts with
	 * the folder's name, does not count as inside.
	 */
	private boolean isInsideFolder( String folder, String name ) {
		try {
			String base = new File(folder).getCanonicalPath();
			String target = new File(folder, name).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * First half of a flip: turns the visible face from the given start angle to the end angle,
	 * then sets animationPending so the end callback runs flipRunnable.
	 */
	protected void flip( float from, float to ) {
		float centerX = frontLayout.getWidth() / 2.0f;
		float centerY = frontLayout.getHeight() / 2.0f;
		Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(from, to, centerX, centerY);
		if ( firstAnimation == false ) {
			rotateAnimation.setDuration(500);
		} else {
			// The first flip lasts 1 ms so the initial image appears almost at once.
			rotateAnimation.setDuration(1);
		}
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(new AccelerateInterpolator());
		rotateAnimation.setAnimationListener(animationListener);
		if ( frontShowing == true ) {
			frontLayout.startAnimation(rotateAnimation);
		} else {
			backLayout.startAnimation(rotateAnimation);
		}
		animationPending = true;
	}
	
	protected Drawable getDefaultImage( int type ) {
		// Decoded once and kept in defaultImage; a failed load logs and returns null, and the next
		// call tries again.
		if ( defaultImage == null ) {
			AssetManager assets = context.getAssets();
		    InputStream istr = null;
			try {
				if ( type == 0 ) {
					istr = assets.open("man_icons.png");
				} else {
					istr = assets.open("man_icons.png");
				}
				Bitmap bitmap = BitmapFactory.decodeStream(istr);
				defaultImage = new BitmapDrawable(bitmap);
				istr.close();
			} catch (Exception e) {
				Logger.log("default image load error : " + e.toString());
			}
		}
		return defaultImage;
	}
	
	/**
	 * Returns true when the cached image was shown, or when a failure happened only after it was
	 * displayed; otherwise it marks a retry and schedules another request in 10 seconds.
	 */
	private boolean tryLoadCache() {
		boolean loaded = true;
		
		retryPending = false;		

		if ( response != null && response.getAdType() != null && response.getAdType().length() > 0 ) {
			if ( this.frontBanner != null ) {
				this.frontBanner.setVisibility(VISIBLE);
			}
			if ( this.backBanner != null ) {
				this.backBanner.setVisibility(VISIBLE);
			}
			String adImageName = response.getImageFileName().trim();
			String filePath = cachePath + AdUtils.resolvePath(AdUtils.imageFolder) + "/" + adImageName;
			// 광고가 표시된 뒤에 생긴 예외는 다시 요청하지 않는다.
			boolean displayed = false;
			try {
				if ( !isInsideFolder(cachePath + AdUtils.resolvePath(AdUtils.imageFolder), adImageName) ) {
					throw new FileNotFoundException(filePath);
				}
				InputStream istr = new FileInputStream(filePath);
				Bitmap bitmap = BitmapFactory.decodeStream(istr);
				// A file that does not decode is deleted so the next request downloads it again.
				if ( bitmap == null ) {
					// 비트맵이 깨졌기 때문에 캐쉬를 삭제 후 새로 업데이트 한다.
					loaded = false;
					File file = new File(filePath);
					file.delete();
				} else {
					// 비트맵의 첫 픽셀로 배경을 채운다.
					if ( backgroundStretch != 0 ) {
						setBackGround(bitmap);
					}
					// 비트맵의 사이즈를 가져온다.
					int width, height = 0;
					width = bitmap.getWidth();
					height = bitmap.getHeight();
					// 스크린의 길이를 가져온다
					int screenWidth = 0;
					// 스케일이 계산된 길이를 가져온다.
					screenWidth = AdUtils.getScreenWidth(context);
					int realWidth = AdUtils.getScaledWidth(context);
					// The target width is the smaller of the scaled width and the screen width.
					int validWidth = realWidth < screenWidth ? realWidth : screenWidth;
					// Height keeps the aspect ratio: 320x50 into a 640 width becomes 100 high, and
					// 960x150 into 480 becomes 75; images 100 pixels wide or less are not
					// enlarged.
					if ( width < validWidth ) {
						if ( bitmap.getWidth() > 100 ) {
							float rate = height;
							height = (int)(rate * ((float)validWidth / (float)width));
						}
						
					} else if ( width > validWidth ) {
						float rate = height;
						height = (int)(rate / ((float)width / (float)validWidth));
					}
					
					mainImage = new BitmapDrawable(bitmap);
					// Banners start empty here; flip(0, 90) turns the current face away and
					// flipRunnable then loads mainImage onto the other face.
					if ( animate ) {
						if ( this.frontBanner == null ) {
							this.frontBanner  = new BannerLayout(context, null, frontLayout, null, "", "", validWidth, height, response.getTextColor());
							this.frontBanner.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
							addView(this.frontBanner);
						} 
						if ( this.backBanner == null ) {
							this.backBanner  = new BannerLayout(context, null, backLayout, null, "", "", validWidth, height, response.getTextColor());
							this.backBanner.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
							addView(this.backBanner);
						}
						this.frontBanner.setSize(validWidth, height);
						this.backBanner.setSize(validWidth, height);
						// Icon and text are cleared so the banner shows only the image.
						adImage = null;
						adTitle = "";
						adText = "";
						notifyResult(0);
						displayed = true;
						// First animation clears content and makes it disappear		
						flip(0, 90);
					} else {
						if ( this.frontBanner == null ) {
							this.frontBanner = new BannerLayout(context, mainImage, frontLayout, null, "", "", validWidth, height, response.getTextColor());
							this.frontBanner.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
							addView(this.frontBanner);
						} else {
							// A banner the user expanded via the close button is reset to its
							// resting state before the new image.
							if ( expanded ) {
								this.frontBanner.animateIn(true);
							}
							this.frontBanner.setImage(mainImage);
						}
						this.frontBanner.setSize(validWidth, height);
						adImage = null;
						adTitle = "";
						adText = "";
						this.frontBanner.setContent(adImage, adTitle, adText);
						notifyResult(0);
						displayed = true;
						// Without animation the refresh is scheduled here; in animate mode
						// animationListener schedules it after the flip.
						scheduleRefresh();
					}
				}
				istr.close();
			} catch (Exception e) {
				Logger.log("No search image file - try again , request to network! : " + e.toString());
				// Once the ad was shown and reported, a later exception does not turn into a
				// retry.
				if ( !displayed ) {
					loaded = false;
				}
			}
		} else {
			// 응답에 대한 오류기 때문에 다시 응답을 받도록 한다.
			loaded = false;
		}
		
		// Failure sets retryPending and forces a 10-second retry.
		if ( loaded == false ) {
			retryPending = true;
			response.setRotateTime("10");
			scheduleRefresh();
		}
		
		return loaded;
	}

	/**
	 * Uses the bitmap's top-left pixel as a 1x1 drawable, which the view stretches across its
	 * whole background.
	 */
	protected void setBackGround( final Bitmap bitmap ) {
		if ( bitmap == null ) {
			return;
		}
		Bitmap bkBitmap = Bitmap.createBitmap(bitmap, 0, 0, 1, 1);
		setBackgroundDrawable(new BitmapDrawable(bkBitmap));
	}
	
	/**
	 * Scales the top-left pixel up to a left-by-right pixel bitmap, with left and right passed as
	 * width and height.
	 */
	protected Drawable createScaledDrawable( final Bitmap bitmap, final int left, final int right ) {
		if ( bitmap == null ) {
			return null;
		}
		final Bitmap scaledBitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, 0, 0, 1, 1), left, right, true);
		scaledBitmap.getWidth();
		scaledBitmap.getHeight();
		return new BitmapDrawable(scaledBitmap);
	}
	
	/**
	 * Dismisses any dialog and makes the first request after 100 ms, replacing any refresh already
	 * queued.
	 */
	public void start() {
		if ( this.dialog != null ) {
			this.dialog.dismiss();
			this.dialog = null;
		}
		if ( handler != null ) {
			handler.removeCallbacks(refreshTask);
			handler.postDelayed(refreshTask, 100);
		}
		if ( gpsEnabled ) {
			AdNotifier.start(context);
		}
		Logger.log("start_AdBanner");
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if ( handler != null ) {
			handler.removeCallbacks(refreshTask);
		}
		stopGps();
	}
	
	public void setUserAge( String age ) {
		userAge = age;
	}
	
	public void setUserGender( String gender ) {
		userGender = gender;
	}
	
	/**
	 * A null listener is ignored, so this cannot clear an existing listener.
	 */
	public void setManAdListner( AdEndingListener listener ) {
		if ( listener != null ) {
			adListener = listener;
		}
	}
	
	/**
	 * Read on each tryLoadCache call; banners created in one mode are reused if it changes.
	 */
	public void setAnimate( boolean bool ) {
		animate = bool;
	}
	
	/**
	 * Wraps frontLayout or backLayout: the container holds the ad image, a row with an icon and
	 * two text lines, and optionally the close button, and the container becomes this layout's
	 * child.
	 */
	private class BannerLayout extends RelativeLayout {
		
		private TextView title = null;
		private TextView text = null;
		private ImageView image = null;
		private ImageView icon = null;
		private ImageView closeButton = null;
		private LinearLayout contentRow = null;
		private RelativeLayout container = null;
		private LinearLayout iconHolder = null;
		
		public BannerLayout( Context context, Drawable image, RelativeLayout container, Drawable icon, 
							String title, String text, int width, int height, String color ) {
			super(context);

			// Normalizes the text color: empty uses white, "FF0000" becomes "#FF0000", and
			// anything Color.parseColor rejects falls back to white.
			if ( color == null || color.length() <= 0 ) {
				color = "#FFFFFF";
			} else {
				int colorIdx = color.indexOf("#");
				if ( colorIdx == -1 ) {
					color = "#" + color;
				}
			}

			try {
				Color.parseColor(color);
			} catch (Exception e) {
				color = "#FFFFFF";
			}
			
			this.container = container;
			this.image = new ImageView(context);
			// Replaced by RelativeLayout params when setSize runs.
			this.image.setLayoutParams(new FrameLayout.LayoutParams(width, height));
			this.image.setImageDrawable(image);

			LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			contentRow = new LinearLayout(context);
			contentRow.setLayoutParams(parms);

			iconHolder = new LinearLayout(context);
			if ( icon != null ) {
				Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
				if ( bitmap != null ) {
					bitmap.getWidth();
					bitmap.getHeight();
					int iconWidth = DisplayUtil.dpToPx(context, 60);
					int iconHeight = DisplayUtil.dpToPx(context, 60);
					parms = new LinearLayout.LayoutParams(iconWidth, iconHeight);
					parms.setMargins(5,3,3,3);
					iconHolder.setLayoutParams(parms);
					// 아이콘 이미지 사이즈 고정
					this.icon.setMinimumHeight(iconHeight);
					this.icon.setMinimumWidth(iconWidth);
				}
			} else {
				// Without an icon the holder wraps content and is hidden at the end of the
				// constructor.
				parms = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				parms.setMargins(5,3,3,3);
			}
			iconHolder.setLayoutParams(parms);
			this.icon = new ImageView(context);
			this.icon.setBackgroundDrawable(icon);
			iconHolder.setGravity(Gravity.CENTER_VERTICAL);
			iconHolder.addView(this.icon);

			parms = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			parms.setMargins(10, 0, 0, 0);

			LinearLayout textLayout = new LinearLayout(context);
			textLayout.setLayoutParams(parms);
			textLayout.setOrientation(LinearLayout.VERTICAL);

			// Title and text share the height with equal weight; the title sits at the bottom of
			// its half and the text at the top, so they meet in the middle.
			LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			textParams.weight = 1;

			this.title = new TextView(context);
			this.title.setText(title);
			this.title.setTextSize(16);
			this.title.setLayoutParams(textParams);
			this.title.setGravity(Gravity.BOTTOM);
			this.title.setTextColor(Color.parseColor(color));
			this.title.setPaintFlags(this.title.getPaintFlags()|Paint.FAKE_BOLD_TEXT_FLAG);

			this.text = new TextView(context);
			this.text.setText(text);
			this.text.setTextSize(16);
			this.text.setLayoutParams(textParams);
			this.text.setGravity(Gravity.TOP);
			this.text.setTextColor(Color.parseColor(color));

			textLayout.addView(this.title);
			textLayout.addView(this.text);

			contentRow.addView(iconHolder);
			contentRow.addView(textLayout);
			contentRow.setGravity(Gravity.CENTER_VERTICAL);
			// Added before the content row so the text draws over the image.
			container.addView(this.image);
			container.addView(contentRow);
			
			int closeWidth = DisplayUtil.dpToPx(context, 72);
			int closeHeight = DisplayUtil.dpToPx(context, 28);
			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(closeWidth, closeHeight);
			buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			closeButton = new ImageView(context);
			closeButton.setLayoutParams(buttonParams);
			closeButton.setImageDrawable(getDefaultImage(1));
			closeButton.setId(6666);
			
			// expanded is the outer view's field, shared by both banners.
			expanded = false;
			// Each click toggles: the first slides the close button with animateOut, the next
			// brings it back with animateIn over 500 ms.
			closeButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (expanded == false) {
						animateOut();
						expanded = true;
						
					} else {
						animateIn(false);
						expanded = false;						
					}	
				}						
			});
			
			// Puts the close button at its resting offset almost at once.
			animateIn(true);
			
			if ( showCloseButton == true ) {
				container.addView(closeButton);
			}
			
			addView(container);
			
			if ( icon == null ) {
				iconHolder.setVisibility(View.GONE);
			}
		}

		public void setImage( final Drawable imageDrawable ) {
			if ( this.image != null ) {
				this.image.setImageDrawable(imageDrawable);
			}
		}

		/**
		 * A null icon hides the icon holder; empty text hides the second line and centers the
		 * title vertically.
		 */
		public void setContent( Drawable image, String title, String text ) {
			if ( image == null ) {
				iconHolder.setVisibility(View.GONE);
			} else {
				Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
				if ( bitmap != null ) {
					bitmap.getWidth();
					bitmap.getHeight();
					int iconWidth = DisplayUtil.dpToPx(context, 60);
					int iconHeight = DisplayUtil.dpToPx(context, 60);
					LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(iconWidth, iconHeight);
					parms.setMargins(5,3,3,3);
					iconHolder.setLayoutParams(parms);
					// 아이콘 이미지 사이즈 고정
					this.icon.setMinimumHeight(iconHeight);
					this.icon.setMinimumWidth(iconWidth);
				}
				icon.setBackgroundDrawable(image);
				iconHolder.setVisibility(View.VISIBLE);
			}

			this.title.setText(title);
			if ( text == null || text.length() <= 0 ) {
				this.title.setGravity(Gravity.CENTER_VERTICAL);
				this.text.setVisibility(View.GONE);
			} else {
				this.title.setGravity(Gravity.BOTTOM);
				this.text.setText(text);
				this.text.setVisibility(View.VISIBLE);
			}
		}
		
		/**
		 * Sizes the image and container, resets expanded, and positions the container by
		 * locationType: 1 left, 2 right, anything else centered.
		 */
		public void setSize( int width, int height ) {
			expanded = false;
			image.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			if ( locationType == 0 ) {
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if ( locationType == 1 ) {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if ( locationType == 2 ) {
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			}
			container.setLayoutParams(params);
		}

		/**
		 * Returns the close button to its resting position unless the user has expanded it.
		 */
		public void refresh() {
			if ( expanded == false ) {
				animateIn(true);
			}
		}
		
		/**
		 * Only the close button is animated; fill-after keeps it at the end position.
		 */
		protected void runAnimation( Animation animation ) {
			animation.setFillAfter(true);
			animation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) { }
				public void onAnimationRepeat(Animation animation) { }
				public void onAnimationStart(Animation animation) { }			
			});	
			if ( closeButton != null ) {
				closeButton.startAnimation(animation);
			}
		}
		
		/**
		 * Slides the close button from its place to half its own width to the right, in 10 ms when
		 * instant or 500 ms otherwise.
		 */
		protected void animateIn( boolean instant ) {
			TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			if (instant == true) {
				translateAnimation.setDuration(10);
			} else {			
				translateAnimation.setDuration(500);
			}
			AnimationSet set = new AnimationSet(true);
			set.addAnimation(translateAnimation);
			runAnimation(set);
		}
		
		protected void animateOut() {			
			// Starts the close button 0.48 of its width to the right and slides it back to its
			// laid-out position.
			TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.48f,Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);

			translateAnimation.setDuration(500);
			AnimationSet set = new AnimationSet(true);
			set.addAnimation(translateAnimation);
			runAnimation(set);
		}
		
		@Override
		public boolean onTouchEvent( MotionEvent event ) {
			// Only ACTION_UP acts and every event is consumed; the click URL plus AdUtils
			// parameters is opened with ACTION_VIEW, and a missing URL, response or connection
			// reports -200.
			if ( event.getAction() == MotionEvent.ACTION_UP ) {
				if ( retryPending ) {
					return true;
				}
				// 사용자가 광고 이미지를 터치한경우
				if ( networkChecker.isConnected() ) {
					playSoundEffect(SoundEffectConstants.CLICK);
					Intent intent = null;
					if ( response != null ) {
						if ( response.getClickUrl() != null && response.getClickUrl().length() > 0 ) {
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getClickUrl() + AdUtils.getParams(context, true)));
							context.startActivity(intent);
						} else {
							notifyResult(-200);
						}
					} else {
						notifyResult(-200);
					}
					
				} else {
					notifyResult(-200);
				}
			}
			return true;
		}
	}
}
