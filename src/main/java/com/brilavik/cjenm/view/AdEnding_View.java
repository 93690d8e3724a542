package com.brilavik.cjenm.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brilavik.cjenm.model.AdResponse2;
import com.brilavik.cjenm.net.AdSurface;
import com.brilavik.cjenm.net.AdRequest;
import com.brilavik.cjenm.net.AdRequester;
import com.brilavik.cjenm.net.ImageDownloader;
import com.brilavik.cjenm.listener.AdEndingListener;
import com.brilavik.cjenm.location.AdNotifier;
import com.brilavik.cjenm.location.NetworkChecker;
import com.brilavik.cjenm.resource.ResourceHelper;
import com.brilavik.cjenm.storage.AdCache;
import com.brilavik.cjenm.util.AdUtils;
import com.brilavik.cjenm.util.Logger;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

/**
 * The view is handed to AdRequester as its surface and to ImageDownloader as its listener, and its
 * handleMessage override reads what they send back. It caches the chosen ad image under the app's
 * files directory, shows it as the container's background, and opens a click URL when the view is
 * tapped. Status codes go to the AdEndingListener along the way.
 */
public class AdEnding_View extends FrameLayout implements AdSurface {

	/**
	 * Created only by activate through createContainer, so it stays null unless all three ids were
	 * non-empty at construction; showCachedImage sets its background.
	 */
	private RelativeLayout container = null;
    	
	/**
	 * These default to "", but the XML constructor can overwrite them with null because
	 * TypedArray.getString returns null for an attribute that is not set.
	 */
	private String mediaId = "";
	private String sectionId = "";
	private String slotId = "";
	
    private Context context = null;
	private ResourceHelper resourceHelper = null;
	private String userAge = "";
	private String userGender = "";
    protected AdCache adCache = null;

	private AdEndingListener listener = null;

	private String cacheDirPath = "";
	
    private NetworkChecker networkChecker = null;
    private boolean gpsEnabled = false;
    
    /**
     * Set only by activate. load shows the spinner and sends a request only when this is true, and
     * it does nothing at all when the view is online but not ready.
     */
    private boolean ready = false;
    /**
     * Built by case 0 of handleMessage; showCachedImage, sendImpression and onTouchEvent read it
     * and do nothing useful while it is null.
     */
    private AdResponse2 response = null;
    
    /**
     * Both this handler and uiHandler are created during construction, so they post to the looper
     * of the thread that built the view.
     */
    private Handler handler = new Handler();
    
    /**
     * Set by showCachedImage when no image could be shown; while it is true, onTouchEvent ignores
     * taps.
     */
    private boolean imageMissing = false;
    
    /**
     * Picks which of the three image URLs is used in handleMessage, for example 160 (medium) picks
     * the low-density image.
     */
    private int densityDpi = 0;
    /**
     * Kept so onDetachedFromWindow can recycle the decoded image.
     */
    private Bitmap bitmap = null;
    
    private ProgressBar progressBar = null;
    
    /**
     * The meta-data values GPS_USE and DEBUG_MODE each turn on only when their string form equals
     * "1", ignoring case. The three ids come from styleable attributes looked up by name through
     * ResourceHelper, and the view activates only when all three are non-empty.
     */
    public AdEnding_View(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        densityDpi = dm.densityDpi;

    	networkChecker = new NetworkChecker(context);
        adCache = new AdCache(context);

    	File file = this.context.getFilesDir();
		try {
        	// getCanonicalPath can throw IOException. The catch below then skips everything after
        	// this point, including activation.
        	cacheDirPath = file.getCanonicalPath();
			ApplicationInfo app = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
		    if(app != null) {
			    // metaData is null when the manifest has no meta-data; both keys then count as absent.
			    Object gps = app.metaData != null ? app.metaData.get("GPS_USE") : null;
		    	if(gps != null) {
		    		if(gps.toString().equalsIgnoreCase("1")) {
		    			gpsEnabled = true;
		    		}
		    	}

			    Object debug = app.metaData != null ? app.metaData.get("DEBUG_MODE") : null;
		    	if(debug != null) {
		    		if(debug.toString().equalsIgnoreCase("1")) {
		    			Logger.debugMode = true;
		    		}
		    	}
		    	
			    resourceHelper = new ResourceHelper("", this.context);
	        
		        if(attrs != null) {
			        int[] attrArr = resourceHelper.getStyleable("com_brilavik_cjenm_view_AdEnding_View");
			        TypedArray array = getContext().obtainStyledAttributes(attrs, attrArr, 0, 0); 
			        if(array != null) {
			        	int idx = resourceHelper.getAttrId("com_brilavik_cjenm_view_AdEnding_View", "en_media_id");
			        	mediaId = array.getString(idx);
			        	
			        	idx = resourceHelper.getAttrId("com_brilavik_cjenm_view_AdEnding_View", "en_section_id");
			        	sectionId = array.getString(idx);
			        	
			        	idx = resourceHelper.getAttrId("com_brilavik_cjenm_view_AdEnding_View", "en_slot_id");
			        	slotId = array.getString(idx);

			            // All three strings are read before the array is recycled, because the
			            // array must not be used after recycle.
			            array.recycle();
			            
			            if(mediaId!=null && sectionId!=null && slotId!=null) {
			            	if(mediaId.length()>0 && sectionId.length()>0 && slotId.length()>0) {
			            		activate();
			            	}
			            }
			        }
		        }
		    }
		} catch(Exception e) {
			Logger.log("Publisher load fail : "+e.toString());
		}
    }

    /**
     * Unlike the XML constructor, the given ids are stored only after the package info lookup
     * succeeds. If that lookup throws, the ids keep their "" defaults and the view never
     * activates.
     */
    public AdEnding_View(Context context, String mediaId, String sectionId, String slotId) {
    	super(context);
    	
        this.context = context;
        
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        densityDpi = dm.densityDpi;
    	
    	networkChecker = new NetworkChecker(context);
    	adCache = new AdCache(context);
    	
    	File file = this.context.getFilesDir();
		try {
        	cacheDirPath = file.getCanonicalPath();
			ApplicationInfo app = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
		    if(app != null) {
			    Object gps = app.metaData != null ? app.metaData.get("GPS_USE") : null;
		    	if(gps != null) {
		    		if(gps.toString().equalsIgnoreCase("1")) {
		    			gpsEnabled = true;
		    		}
		    	}

			    Object debug = app.metaData != null ? app.metaData.get("DEBUG_MODE") : null;
		    	if(debug != null) {
		    		if(debug.toString().equalsIgnoreCase("1")) {
		    			Logger.debugMode = true;
		    		}
		    	}
		    	
    	        this.mediaId = mediaId;
    	        this.sectionId = sectionId;
    	        this.slotId = slotId;
    	        
    	        if(this.mediaId!=null && this.sectionId!=null && this.slotId!=null) {
    	        	if(this.mediaId.length()>0 && this.sectionId.length()>0 && this.slotId.length()>0) {
    	        		activate();
    	        	}
    	        }
		    }
		} catch(Exception e) {
			Logger.log("Publisher load fail : "+e.toString());
		}    	
    }
    
    /**
     * The flag is passed to onAdResponse unchanged.
     */
    private void notifyListener(boolean flag) {
    	if(listener != null) {
    		listener.onAdResponse(this, flag);
    	}
    }
    
    private void notifyError(int err) {
    	if(listener != null) {
    		listener.onAdResult(this, err);
    	}
    }
  
    /**
     * Stops AdNotifier only when activate started it, so a view with GPS off never touches it.
     */
    private void stopLocation() {
        if(gpsEnabled)  {
        	AdNotifier.stop();
        }
    }

    /**
     * Location updates start before any request, so the AdNotifier fields that requestAd copies
     * have a chance to be filled. The container is added here, and showCachedImage needs it.
     */
    protected void activate() {
    	if(gpsEnabled) {
    		AdNotifier.start(context);
    	}
    	ready = true;
    	createContainer();
    }
    
    /**
     * Frees the decoded bitmap's pixels when the view leaves the window; showCachedImage decodes a
     * new one if it runs again.
     */
    @Override
	protected void onDetachedFromWindow() {
        if(bitmap != null) {
        	bitmap.recycle();
        	bitmap = null;
        }
		super.onDetachedFromWindow();
	}
        
	/**
	 * Dispatches on msg.what. Case 0 carries the ad response as a JSON string, -100 is reported as
	 * a plain failure, and 100 carries a String[] holding a cached file name and its expiry.
	 */
	@Override
	public void handleMessage(Message msg) {
		if(msg!=null) {
	        String str;
	        switch(msg.what) {
	        case 0:
	        	str = (String) msg.obj;
            	if(str.length()>0) {
	            	try {
	        			JSONObject json = new JSONObject(str);
	        			// getString throws JSONException when a key is missing. The catch below
	        			// then hides the spinner and reports -200.
	        			String err = json.getString("error_code");
	        			if(err!=null && err.length()>0) {
	        				response = new AdResponse2();
		                	response.setErrorCode(err);	        			

	                		// Only code "0" reads the ad fields. Every one of them is required, so
	                		// a single missing key sends the whole response to the catch.
	                		if(err.equalsIgnoreCase("0")) {
	                        	response.setCmpNo(json.getString("cmp_no"));
	                			response.setAdsNo(json.getString("ads_no"));
	                			response.setImgNo(json.getString("img_no"));
	                			response.setHouse(json.getString("house"));
	                			response.setRandingUrl(json.getString("randing_url"));
	                			response.setSdkReturnApi(json.getString("sdkreturn_api"));
	                			response.setSdkClkApi(json.getString("sdkclk_api"));
	                			response.setEndDate(json.getString("end_date"));
	                			response.setClickActionType(json.getString("click_action_type"));
	                			String img;
	                			response.setBigImg(json.getString("big_img"));
	                			response.setHdImg(json.getString("hd_img"));
	                			response.setSmallImg(json.getString("small_img"));

	                			// 단말기 해상도에 따라 적절한 이미지를 선택한다.
	                			switch(densityDpi) {
	                			// With a density of 480 (XXHIGH) the high-density image is used,
	                			// and with 320 (XHIGH) the mid one. A value matching no case, such
	                			// as 640, also falls to the mid image.
	                			case DisplayMetrics.DENSITY_LOW:
	                			case DisplayMetrics.DENSITY_MEDIUM:
	                			case DisplayMetrics.DENSITY_HIGH:
	                				img = response.getLowDensityImg();
	                				response.setSelectedImg(response.getLowDensityImg());
	                				break;
	                			
	                			case DisplayMetrics.DENSITY_XXHIGH:
	                				img = response.getHighDensityImg();
	                				response.setSelectedImg(response.getHighDensityImg());
	                				break;
	                			
	                			case DisplayMetrics.DENSITY_XHIGH:
	                			default:
	                				img = response.getMidDensityImg();
	                				response.setSelectedImg(response.getMidDensityImg());
	                				break;
	                			}

	                			// The code is read back from the response after setErrorCode(err);
	                			// a value of "0" gives onAdResponse false and any other value
	                			// gives true.
	                			String err_ = response.getErrorCode();

	                			if(err_!=null && err_.length()>0) {
		                			if(err_.equalsIgnoreCase("0")) { 
		                				notifyListener(false);
		                			} else {
		                				notifyListener(true);
		                			}
		                		}
	                			// The selected URL, the response's file name and its image URL go
	                			// to fetchImage, which either reuses a cached file or starts a
	                			// download.
	                			fetchImage(img, response.getImageFileName(), response.getImageUrl());
	                		} else {
	                    		// The spinner is hidden through uiHandler so the view change runs
	                    		// on that handler's thread. The error codes then map as "1" to
	                    		// -300, "2" to -400, "3" to -500, "4" to -600 and "5" to -700, and
	                    		// any other non-zero code to -200.
	                    		uiHandler.post(new Runnable() {

	                    			@Override
	                    			public void run() {
	                                	if(progressBar != null) {
	                                		progressBar.setVisibility(View.GONE);
	                                	}
		                    			
	                    			}
	                    			
	                    		});
		                    	if(err.equalsIgnoreCase("1")) {
		                    		notifyError(-300);
		                    	} else if(err.equalsIgnoreCase("2")) {
		                    		notifyError(-400);
		                    	} else if(err.equalsIgnoreCase("3")) {
		                    		notifyError(-500);
		                    	} else if(err.equalsIgnoreCase("4")) {
		                    		notifyError(-600);
		                    	} else if(err.equalsIgnoreCase("5")) {
		                    		notifyError(-700);
		                    	} else {
		                    		notifyError(-200);
		                    	}
		                    	
		                    	stopLocation();
	                		}
	        			} else {
	        				stopLocation();
	                		uiHandler.post(new Runnable() {

	                			@Override
	                			public void run() {
	                            	if(progressBar != null) {
	                            		progressBar.setVisibility(View.GONE);
	                            	}
	                    			
	                			}
	                			
	                		});
	        				notifyError(-200);
	        			}
	        		} catch(Exception e) {
	        			stopLocation();
                		uiHandler.post(new Runnable() {

                			@Override
                			public void run() {
                            	if(progressBar != null) {
                            		progressBar.setVisibility(View.GONE);
                            	}
                    			
                			}
                			
                		});
		            	Logger.log("SendRequest() exception"+e.toString());
	        			notifyError(-200);
	        		}
            	} else {
            		stopLocation();
            		uiHandler.post(new Runnable() {

                			@Override
                			public void run() {
                            	if(progressBar != null) {
                            		progressBar.setVisibility(View.GONE);
                            	}
                    			
                			}
                			
                	});
            		notifyError(-200);
            	}
	        	break;

            // A -100 message is not looked at further: the spinner is hidden, -200 is reported and
            // location stops.
            case -100:
        		uiHandler.post(new Runnable() {

        			@Override
        			public void run() {
                    	if(progressBar != null) {
                    		progressBar.setVisibility(View.GONE);
                    	}
            			
        			}
        			
        		});
        		notifyError(-200);
            	stopLocation();
	        	break;
	        	
	        // The file name gets dots replaced by underscores, the same key isExpired builds, so
	        // "ad.png" is stored as "ad_png" with the parsed expiry.
	        case 100:
	        	String[] str_ = (String[]) msg.obj;
	        	String file = str_[0];
		        String exdt = str_[1];

	        	if(file!=null && exdt!=null) {
		        	if(file.length()>0 && exdt.length()>0) {
		        		file = file.replace(".", "_");
		        		Long expiry =  Long.parseLong(exdt);
		        		if(adCache != null) {
		        			adCache.put(file, expiry.longValue());
		        		}
		        	}
	        	}
	        	
	    		// Posted even when the name or expiry is empty, so the image is still shown but
	    		// gets no cache entry and never expires through isExpired.
	    		handler.post(hideProgressTask);
	    		break;
	        }
		}
	}
	
	/**
	 * Read only by requestAd, so it must be set before load to reach the request.
	 */
	public void setUserAge(String age) {
		userAge = age;
	}
	
	public void setUserGender(String gender) {
		userGender = gender;
	}
	
	/**
	 * A null argument is ignored, so an existing listener cannot be cleared through this method.
	 */
	public void setManAdListner(AdEndingListener listener) {
		if(listener != null) {
			this.listener = listener;
		}
	}
	
	private Handler uiHandler = new Handler();
	/**
	 * The connection is checked first, and an offline view reports -200 even when it is not ready.
	 * When online and ready, a centred spinner is added before the request goes out.
	 */
	public void load() {
        if(networkChecker.isConnected()) {
        	if(ready) {
    			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
    	                LinearLayout.LayoutParams.WRAP_CONTENT, 
    	                LinearLayout.LayoutParams.WRAP_CONTENT,
    	                Gravity.CENTER
                );
    			progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
    	        addView(progressBar, params);
    	        progressBar.setVisibility(VISIBLE);

            	requestAd();
        	}
        } else {
        	notifyError(-200);
        }        			
	}
	
    /**
     * Shows the cached image and sends the impression only when that succeeds, so a failed display
     * is never counted.
     */
    private Runnable hideProgressTask = new Runnable() {

    	@Override
    	public void run() {
    		if(showCachedImage()) {
    			sendImpression();
    		}
    	}
    	
    };
	
	/**
	 * AdUtils.init runs before deviceId is read so the id is filled in. Coordinates are added only
	 * when GPS is enabled, using whatever AdNotifier holds at that moment.
	 */
	protected void requestAd() {
		AdRequester requester = new AdRequester(context);

		requester.setSurface(this);
		AdRequest request = new AdRequest();
    	request.setMediaId(mediaId);
    	request.setSectionId(sectionId);
    	request.setSlotId(slotId);
    	AdUtils.init(context);
    	request.setDeviceId(AdUtils.deviceId);
    	request.setUserAge(userAge);
    	request.setUserGender(userGender);

	    if(gpsEnabled) {
	    	request.setLatitude(AdNotifier.latitude);
	    	request.setLongitude(AdNotifier.longitude);
	    	request.setAccuracy(AdNotifier.accuracy);
	    }

    	requester.send(request);		
	}

	/**
	 * The stored timestamp is taken as seconds and multiplied by 1000 before it is compared with
	 * currentTimeMillis; a stored 100 becomes 100000 ms. Files with no entry or with a timestamp
	 * of 0 or less never expire. On expiry the entry is removed, and the caller deletes the file.
	 */
	protected boolean isExpired(String fileName) {
		if(fileName != null && fileName.length()>0) {
    		fileName = fileName.replace(".", "_");
    		if(adCache != null) {
    			if(adCache.contains(fileName)) {
    				Long timestamp = adCache.getTimestamp(fileName);
	    			if(timestamp>0 && (timestamp.longValue()*1000l < System.currentTimeMillis())) {
		    			adCache.remove(fileName);
		    			return true;
	    			}
    			}
    		}
    	}
		return false;
	}
    
    /**
     * Cached files are matched by name ignoring case, so "AD.PNG" matches "ad.png". An empty image
     * URL ends the request with -200 after the spinner is hidden and location stops.
     */
    protected void fetchImage(String img, String imgFile, String adImgUrl) {
    	if(img != null && img.length()>0) {
	    	String imageName = imgFile.trim();
	    	
	        // This path must match the one showCachedImage builds. listFiles returns null when the
	        // directory does not exist yet, and then the scan is skipped and the download starts.
	        String cacheDir = cacheDirPath + AdUtils.getPath(AdUtils.cacheSubDir);
	    	File[] fp = new File(cacheDir).listFiles();
	    	
			if(fp != null) {
				for(int i=0; i<fp.length; i++) {
					// Expired files are deleted while the directory is scanned and skipped, so a
					// just-deleted file with the wanted name is downloaded again.
					if(isExpired(fp[i].getName())) {
						new File(cacheDir, fp[i].getName()).delete();
						continue;
					}
					if(fp[i] != null && fp[i].getName().equalsIgnoreCase(imageName)) {
						// already downloaded, skip downloading
						handler.post(hideProgressTask);
						return;
					}					
				}
			}

			// The downloader is given this view as its listener and is started only when a cache
			// directory path exists.
			ImageDownloader downloader = new ImageDownloader(context);
			
	        if(cacheDir != null && cacheDir.length()>0) {
	        	downloader.setListener(this);
	        	downloader.download(img, cacheDir, imageName, adImgUrl);
	        }
    	} else {
    		stopLocation();
    		uiHandler.post(new Runnable() {

    			@Override
    			public void run() {
                	if(progressBar != null) {
                		progressBar.setVisibility(View.GONE);
                	}
        			
    			}
    			
    		});
        	notifyError(-200);
    	}
    }

    /**
     * Reads the file at files directory + cache subdirectory + "/" + trimmed name, sets it as the
     * container background and reports 0. A null response, a missing file or a file that decodes
     * to null all leave fileOpenFailed true, which sets imageMissing and reports -300.
     */
    protected boolean showCachedImage() {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
            	if(progressBar != null) {
            		progressBar.setVisibility(View.GONE);
            	}
    			
			}
			
		});
    	imageMissing = false;
    	boolean fileOpenFailed = true;
    	
    	if(response != null) {
    		String imgFile = response.getImageFileName().trim();
    		String cacheFilename = cacheDirPath + AdUtils.getPath(AdUtils.cacheSubDir) + "/" + imgFile;
    		try {
    	        // FileInputStream throws FileNotFoundException when the file is absent, and the
    	        // catch below handles it.
    	        bitmap = BitmapFactory.decodeStream(new FileInputStream(cacheFilename));
    	        if(bitmap != null) {
    	        	container.setBackgroundDrawable(new BitmapDrawable(bitmap));
    	        	
    	    		notifyError(0); // the impression is sent after this method returns true.

    	        	fileOpenFailed = false;
    	        }
        	} catch(Exception e) {
        		Logger.log("No search image file - try again , request to network! : "+e.toString());
        		fileOpenFailed = true;
        	}
    	}
		if (fileOpenFailed) {
    		imageMissing = true;
    		notifyError(-300);
			return false;
		}
		return true;
    }
    /**
     * The impression is a request to the response's return URL and is skipped when that URL is
     * empty.
     */
    protected void sendImpression() {
		AdRequester requester = new AdRequester(context);

		if(response!=null) {
			String url = response.getSdkReturnApi();
			if(url!=null && url.length()>0) {
		    	requester.requestUrl(url);
			}
		}
    }

    /**
     * The container fills the whole view and is the only target of the ad image.
     */
    private void createContainer() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT,
                Gravity.CENTER);
    	container = new RelativeLayout(context);
    	
        addView(container, params);
    }
    
	/**
	 * ACTION_DOWN returns true so that the matching ACTION_UP arrives. On ACTION_UP the click URL
	 * plus AdUtils click params opens as an ACTION_VIEW intent. An offline view reports -100, a
	 * missing response or click URL reports -300, and so does any exception while starting the
	 * activity.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if(event.getAction() == MotionEvent.ACTION_UP) {

	    	try {
				if(imageMissing) {
					return true;
				}
				if(networkChecker.isConnected()) {
    				playSoundEffect(SoundEffectConstants.CLICK);

	    			String url = null;
					if(response!=null) {
		    			if(response.getSdkClkApi() != null
		    			&& response.getSdkClkApi().trim().length()>0) {
		    				url = response.getSdkClkApi();
		    				Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url + AdUtils.getClickParams(context, true)));
		    				context.startActivity(intent); 
		    			} else {
				        	notifyError(-300);
		    			}
					} else {
			        	notifyError(-300);
					}
				} else {
		        	notifyError(-100);
				}
	    	} catch(Exception e) {
	        	notifyError(-300);
	    		e.printStackTrace();
	    	}
		}
		// ACTION_UP returns true only while imageMissing is set; otherwise it, like any other
		// action, gets FrameLayout's default result.
		return super.onTouchEvent(event);
	}
}
