/*
 * Turns an incoming deep-link intent into a screen of the app. onCreate wraps the launching intent
 * in a DeepLink, closes at once on an invalid host, stops on emulators, records a UTM referral,
 * then asks CmsContentPresenter for boot info, and bootInfoCallback hands request 1001 to
 * onBootInfoReceived. That method either shows a block or update dialog, whose answer comes back
 * through onDialogResult, or calls routeAfterBootInfo. routeAfterBootInfo stores a token,
 * dispatches logged-in users through routeAction to helpers that start the target screen, handles
 * login links, or falls back to the permission and launch flow. currentAction, gcmMessage and
 * updateUrl carry state across these asynchronous steps, and most paths end by finishing this
 * activity.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import com.ralromex.web.legacy.ScaleupWebActivity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNAppBootInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;
import net.cj.cjhv.gs.tving.view.scaleup.common.MovieNavigator;

import org.json.JSONException;
import org.json.JSONObject;

import ed.DeepLink;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import qd.KidsContentTypes;
import qd.ProductNavigator;
import sc.Analytics;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import vb.DebugFlags;
import vb.ThemeKeys;
import unnamed.ResultCallback;
import unnamed.DeviceInfo;
import wb.EmulatorChecker;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import wb.LaunchRouter;
import util.LogUtils;
import util.StringHelper;
import unnamed.SessionManager2;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import xe.PageType;
public class ScaleupSchemeActivity extends BaseScaleupActivity
{

	/**
	 * Update address taken from the first boot info entry; moveToMarket opens it, so it holds a
	 * value only after onBootInfoReceived has parsed a response.
	 */
	private String updateUrl;

    /**
     * Created in init, which onCreate runs before requestBootInfo2; requesting boot info before
     * init would dereference a null loader.
     */
    private CmsContentPresenter bootInfoLoader = null;
    private CNJsonParser bootInfoParser = null;
    /**
     * Push payload read from the GCM_INFO extra in routeAction; goWebLink2 uses its title as the
     * page title when no URL pattern chooses one.
     */
    private CNGCMMessageInfo gcmMessage = null;

    /**
     * Set once in onCreate from the launching intent and kept until boot info arrives, because
     * routing happens later in the network callback or after a dialog answer.
     */
    private DeepLink currentAction = null;
    
    /**
     * Serves the "cgv" action. A null link, an empty action or an empty query map restart the
     * intro screen and finish; otherwise an empty "cd" opens the movie home, and a value such as
     * cd=123 is passed on as openCgv(this, "123").
     */
    private void openCodeOrMovieHome(DeepLink scheme) {
        if(scheme == null) {
            goMainViewDefault();
            finish();
        }
        else{
            if(TextUtils.isEmpty(scheme.getAction())) {
                goMainViewDefault();
                finish();
            }
            else {
                // The return matters: without it the "cd" lookup below would still run after the
                // activity has already finished.
                if (scheme.getQueryMap() == null || scheme.getQueryMap().isEmpty()) {
                    goMainViewDefault();
                    finish();
                    return;
                }
                String cd = scheme.getQueryMap().get("cd");
                if (TextUtils.isEmpty(cd)) {
                    MovieNavigator.openHome(this, PageType.MOVIE_HOME);
                    return;
                }
                MovieNavigator.openCgv(this, cd);
            }
        }
    }


    /**
     * Dispatches a deep link on its action string, reached from routeAfterBootInfo only for
     * logged-in users. Matching is exact and case-sensitive. Some branches call finish here and
     * others leave that to the helper they call. Any exception thrown while routing reaches the
     * outer catch, which restarts the intro screen.
     */
    private void routeAction(DeepLink scheme)
    {
    	LogUtils.debug(">> ScaleupSchemeActivity::checkAction()");
        
        try
        {
	        String strAction = scheme.getAction();
	        
			// Kept in its own try so that a missing or differently typed GCM_INFO extra, which
			// would fail the cast, only logs and does not abort routing.
			try {
			    gcmMessage = (CNGCMMessageInfo) scheme.getIntent().getSerializableExtra("GCM_INFO");
			}
			catch(Exception e) {
				LogUtils.error(e.getMessage());
			}
			
	        LogUtils.debug("pwk>> Action = " + strAction);
	        
			if (StringHelper.isEmpty(strAction)) {
				goMainViewDefault();
			}
			else {
	        	switch (strAction) {
		            // All of these web-like actions go through goWebLink2, which needs a "url"
		            // query and otherwise opens MainActivity.
		            case "vod":
		            	goWebLink2(scheme);
		            	break;

		            case "live":
	            	case "movie":
	            	case "free":
	            	case "web":
	            		goWebLink2(scheme);
		            	break;

	            	case "pick":
	            		goPickPage(scheme);
	            		break;

	            	case "channellist":
	            	case "packagelist":
	            	case "set":
	            	case "extern":
	            		break;

	            	case "kids":
						MovieNavigator.openHome(this, PageType.KIDS_HOME);
						finish();
	            		break;

	            	case "play":
	            		goPlayerPage(scheme);
	            		break;

	            	case "recommend":
		            	break;

		            case "detailview":
		            	goDetailViewVod(scheme);
		            	break;

		            case "search":
		            case "my":
		            case "schedule":
		            	goSearchPage();
		            	break;

		            case "event":
		            	goWinnersPage(scheme);
		            	break;

					case "cjonetoken":
						storeCjOneToken(scheme);
						break;

	            	case "theme":
	           	    	goThemePage(scheme);
	  					break;

		        	case "live_pan":
		        		MovieNavigator.openHome(this, PageType.LIVE_HOME);
		        		finish();
		        		break;

		        	case "movie_pan":
		        		MovieNavigator.openHome(this, PageType.MOVIE_HOME);
		        		finish();
		        		break;
						
		        	case "vod_pan":
		        		MovieNavigator.openHome(this, PageType.VOD_HOME);
		        		finish();
		        		break;
						
		        	case "kids_pan":
		        		MovieNavigator.openHome(this, PageType.KIDS_HOME);
		        		finish();
		        		break;

		        	// Each page action is wrapped separately so a runtime failure inside
		        	// goPageRoute falls back to the intro screen; goPageRoute reads the same
		        	// action again to choose the section.
		        	case "live_page":
		        		try {
		        			goPageRoute(scheme);
		        		} catch (Exception e) {
		        			goMainViewDefault();
		        		}
		        		break;

		        	case "vod_page":
		        		try {
		        			goPageRoute(scheme);
		        		} catch (Exception e) {
		        			goMainViewDefault();
		        		}
		        		break;

		        	case "movie_page":
		        		try {
		        			goPageRoute(scheme);
		        		} catch (Exception e) {
		        			goMainViewDefault();
		        		}
		        		break;

		        	case "kids_page":
		        		try {
		        			goPageRoute(scheme);
		        		} catch (Exception e) {
		        			goMainViewDefault();
		        		}
		        		break;
						
		        	case "clip_page":
		        		try {
		        			goPageRoute(scheme);
		        		} catch (Exception e) {
		        			goMainViewDefault();
		        		}
		        		break;

		        	case "my_page":
		        		try {
		        			goPageRoute(scheme);
		        		} catch (Exception e) {
		        			goMainViewDefault();
		        		}
		        		break;
						
		        	case "vod_total_page":
		        		try {
		        			goPageRoute(scheme);
		        		} catch (Exception e) {
		        			goMainViewDefault();
		        		}
		        		break;

		        	case "movie_total_page":
		        		try {
		        			goPageRoute(scheme);
		        		} catch (Exception e) {
		        			goMainViewDefault();
		        		}
		        		break;

					// openCodeOrMovieHome may already have finished; calling finish a second time
					// has no further effect.
					case "cgv":
						openCodeOrMovieHome(scheme);
						finish();
						break;

			        case "faq":
		        		goCategoryPage(scheme);
			        	finish();
			        	break;

			        case "mall_page":
		                ProductNavigator.openMall(this, scheme);
			        	finish();
			        	break;

					case "inappPurchase":
						MovieNavigator.openInAppPurchase(this);
						finish();
						break;

					case "customerCenter":
						MovieNavigator.openCustomerCenter(this);
						finish();
						break;

					case "notice":
						MovieNavigator.openNotice(this);
						finish();
						break;

					// Actions under this name carry their real target in the link path, which
					// routeHomePath matches.
					case "com.ralromex.home":
						routeHomePath(scheme);
						finish();
						break;
						
		            // Unknown actions restart the intro screen, passing the link so that
		            // skip_ttv=Y is carried over.
		            default:
		            	goMainView2(scheme);
		            	finish();
		            	break;
	        	}
			}
        }
        catch(Exception e)
        {
        	// Any failure in routing ends on the intro screen instead of leaving this activity
        	// empty.
        	e.printStackTrace();
        	goMainViewDefault();
        }


    }

	/**
	 * Saves the "cjssoq" query under KEY_CJONE_SSOQ, then restarts the intro screen. A value
	 * containing '%' is stored as it is; any other value is encoded with the one-argument
	 * URLEncoder.encode, which uses the platform default charset, so "a b" becomes "a+b". A
	 * missing key stores null. Called both from routeAction and directly from routeAfterBootInfo,
	 * before the login check.
	 */
	private void storeCjOneToken(DeepLink scheme) {
		Map<String, String> uriQuerys = scheme.getQueryMap();
		String cjssoq = uriQuerys.get("cjssoq");
		
		if(cjssoq != null && cjssoq.indexOf("%") < 0) {
			cjssoq = URLEncoder.encode(cjssoq);
		}
		
		PrefUtil.putString("KEY_CJONE_SSOQ", cjssoq);
		goMainViewDefault();
	}

	/**
	 * Matches the full path including the host prefix. A null path makes the String switch throw
	 * NullPointerException, which reaches the catch in routeAction. Paths not listed restart the
	 * intro screen.
	 */
	private void routeHomePath(DeepLink scheme) {
    	String strPath = scheme.getPath();

    	switch(strPath) {
            case "com.ralromex.home/logout":
                // Logout runs before the intro screen is restarted, so the new task starts without
                // a session.
                SessionManager2 sessionManager = new SessionManager2(this);
                sessionManager.logout();
    			goMainView2(scheme);
    			break;
    			
    		case "com.ralromex.home/prerelease":
    			goPrerelease(scheme);
    			break;
    			
    		case "com.ralromex.home/qnas":
    			MovieNavigator.openQna(this);
    			break;

            case "com.ralromex.home/myProdcutList":
                goMyProductList(scheme);
                break;

            case "com.ralromex.home/inappPurchase":
                goInAppPurchase(scheme);
                break;

			case "com.ralromex.home/fullView":
				goFullView(scheme);
				break;

			case "com.ralromex.home/detailedGenre":
				goDetailedGenre(scheme);
				break;

    		default:
    			goMainView2(scheme);
    			break;
    	}
    }

    
	private String decodeUrl2(String Url) 
    {
		LogUtils.debug(">> ScaleupSchemeActivity::decodeUrl()");
		LogUtils.debug("++ URL = " + Url);
    	
		String strDecodeURL = null;
    	
    	strDecodeURL = Uri.decode(Url);
    	
		LogUtils.debug("-- Decoded URL = " + strDecodeURL);
    	if(strDecodeURL != null)
        {
        	if(strDecodeURL.startsWith("http://") || strDecodeURL.startsWith("https://"))
        		;
        	else
        		strDecodeURL =  "http://" + strDecodeURL;
        }
    	else
        {
        	strDecodeURL = "";
        }
    	
    	
    	return strDecodeURL;
    }
    
    /**
     * Needs a non-blank "type" query; the content type itself comes from the "cd" code through
     * CNBaseContentInfo.getContentTypeByCode, and gotoContentActivity maps that number to a
     * screen.
     */
    private void goDetailViewVod( DeepLink scheme )
    {
    	LogUtils.debug("pwk>> ScaleupSchemeActivity::goDetailViewVOD()");
    	
    	String strType = scheme.getType();
    	String strCode = scheme.getQueryMap().get("cd");
    	if(strType != null && strType.trim().length() > 0)
    	{
    		int nContentType = CNBaseContentInfo.getContentTypeByCode(strCode);
    		gotoContentActivity(nContentType, strCode);
    	}
    	else 
    		startMainActivity();

    }
    
    /**
     * Opens the detailed genre screen only when type, expose_type and display_position are all
     * present; a missing query map is treated as empty, so the intro screen opens instead.
     */
    private void goDetailedGenre(DeepLink scheme) {
		Map<String, String> uriQuerys = scheme.getQueryMap();
		if (uriQuerys == null) {
			uriQuerys = new HashMap<>();
		}

		String strType = uriQuerys.get("type");
		String strExposeType = uriQuerys.get("expose_type");
		String strDisplayPosition = uriQuerys.get("display_position");

		if(TextUtils.isEmpty(strType) || TextUtils.isEmpty(strExposeType) || TextUtils.isEmpty(strDisplayPosition)) {
			goMainViewDefault();
		}
		else {
			MovieNavigator.openDetailedGenre(this, strType, strExposeType, strDisplayPosition);
		}
	}


	/**
	 * Only page=winners selects the "winners" target; any other or missing page opens the event
	 * screen with an empty target. A null link or an empty action returns without opening
	 * anything.
	 */
	private void goWinnersPage(DeepLink scheme) {
		if (scheme == null) {
			return;
		}

		if (TextUtils.isEmpty(scheme.getAction())) {
			return;
		}

		Map<String, String> uriQuerys = scheme.getQueryMap();
		if (uriQuerys == null) {
			uriQuerys = new HashMap<>();
		}

		String strPage = uriQuerys.get("page");
		String strTarget = "";
		if (!TextUtils.isEmpty(strPage)) {
			switch (strPage) {
				case "winners":
					strTarget = "winners";
					break;
				default:
					break;
			}
		}

		MovieNavigator.openEvent(this, strTarget);
		finish();
	}

	/**
	 * Handles "faq": with no queries the FAQ opens with a null category; otherwise the "category"
	 * query is passed as is, and it may also be null.
	 */
	private void goCategoryPage(DeepLink scheme) {
		if (scheme == null) {
			goMainViewDefault();
			finish();
		}
		else {
			if (TextUtils.isEmpty(scheme.getAction())) {
				goMainViewDefault();
				finish();
			}
			else {
				if (scheme.getQueryMap() == null || scheme.getQueryMap().isEmpty()) {
					MovieNavigator.openFaq(this, null);
					finish();
					return;
				}
				String category = scheme.getQueryMap().get("category");
				MovieNavigator.openFaq(this, category);
			}
		}
	}

	/**
	 * Requires both type and expose_type; openFullView reports whether it could open the screen,
	 * and a false result falls back to the intro screen.
	 */
	private void goFullView(DeepLink scheme) {
		Map<String, String> uriQuerys = scheme.getQueryMap();
		if (uriQuerys == null) {
			uriQuerys = new HashMap<>();
		}
		String strType = uriQuerys.get("type");
		String strExposeType = uriQuerys.get("expose_type");

		if(TextUtils.isEmpty(strType) || TextUtils.isEmpty(strExposeType)) {
			goMainViewDefault();
		}
		else {
			if (!MovieNavigator.openFullView(this, strType, strExposeType))
				goMainViewDefault();
		}
	}

    /**
     * The first-access flag defaults to true, so until another part of the app stores false every
     * run goes through the permission check path. Always finishes afterwards.
     */
    private void goPermissionOrLaunch(){
		boolean bPermissionCheckFirst = PrefUtil.getBoolean("PREF_FIRST_ACCESS_PERMISSION", true);

		if(bPermissionCheckFirst){
			LaunchRouter.startWithPermissionCheck(this, getIntent());
		}
		else{
			LaunchRouter.startLaunch(this, getIntent());
		}
		finish();
    }
    
    /**
     * Passing null means the skip_ttv option is never applied on this path.
     */
    private void goMainViewDefault()
    {
    	goMainView2(null);
    }

    /**
     * Calls prepareMainView on the application, then starts ScaleupIntroActivity as a launcher
     * MAIN intent with NEW_TASK and RESET_TASK_IF_NEEDED. skip_ttv=Y, compared without case, adds
     * a boolean extra. It does not finish this activity; callers do that when needed.
     */
    private void goMainView2(DeepLink scheme)
    {
        LogUtils.debug(">> ScaleupSchemeActivity::goMainView()");

        ((CNApplication)getApplication()).prepareMainView();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setComponent(new ComponentName(this, ScaleupIntroActivity.class));
        if (scheme != null) {
			Map<String, String> uriQuerys = scheme.getQueryMap();
			if (uriQuerys != null) {
				if ("Y".equalsIgnoreCase(uriQuerys.get("skip_ttv"))) {
					intent.putExtra("skip_ttv", true);
				}
			}
		}
        startActivity(intent);

    }
    
    /**
     * Order matters: a cjonetoken link is stored whether or not the user is logged in; logged-in
     * users get full routing; logged-out users only reach handleSnsLogin for the home action, and
     * everything else goes through the permission and launch flow. Runs after boot info or after
     * the optional update dialog is dismissed.
     */
    private void routeAfterBootInfo() {
		if(currentAction != null && "cjonetoken".equalsIgnoreCase(currentAction.getAction())) {
			storeCjOneToken(currentAction);
		}
		else if(SessionManager2.isLoggedIn()) {
			routeAction(currentAction);
		}
		else if("com.ralromex.home".equals(currentAction.getAction())) {
			handleSnsLogin(currentAction);
			finish();
		}
		else {
			goPermissionOrLaunch();
			finish();
		}
    	
    }

	/**
	 * Handles login links for logged-out users. A link without type or path, or with a path other
	 * than login, goes to the permission and launch flow. For login, "ut" and "tvingToken" are
	 * read and the session key is UTF-8 encoded.
	 */
	private void handleSnsLogin(DeepLink scheme) {
		if (scheme == null) {
			goPermissionOrLaunch();
			return;
		}

		if (TextUtils.isEmpty(scheme.getType()) || TextUtils.isEmpty(scheme.getPath())) {
			goPermissionOrLaunch();
		}
		else {
			String appPath = scheme.getPath();
			switch (appPath) {
				case "com.ralromex.home/login":
					String oauthToken;
					String sessionKey;
					Map<String, String> uriQuerys = scheme.getQueryMap();
					oauthToken = uriQuerys.get("ut");
					sessionKey = uriQuerys.get("tvingToken");

					String encodeKey = null;
					// A missing session key makes URLEncoder.encode throw NullPointerException; it
					// is caught here and leaves encodeKey null, which sends the user to the normal
					// launch flow below.
					try {
						encodeKey = URLEncoder.encode(sessionKey, "UTF-8");
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (TextUtils.isEmpty(encodeKey)) {
						goPermissionOrLaunch();
					}
					else {
						// The raw and encoded tokens and customer type "91" are stored before the
						// launch router runs, and the intent extras give it the same type plus the
						// isJoin flag.
						PrefUtil.putString("SNS_OAUTH_LOGIN_TOKEN", oauthToken);
						PrefUtil.putString("TVING_TOKEN", sessionKey);
						PrefUtil.putString("TVING_TOKEN_SNS", encodeKey);
						PrefUtil.putString("cust_typ", "91");

						Intent intent = getIntent();
						intent.putExtra("CUST_TYPE", "91");
						intent.putExtra("isJoin", uriQuerys.get("isJoin"));
						setIntent(intent);
						LaunchRouter.startAfterSnsLogin(this, getIntent());
					}

					break;
				default:
					goPermissionOrLaunch();
					break;
			}
		}
	}

	/**
	 * Opens the URL with an ACTION_VIEW intent to whichever app handles it. MainActivity is
	 * started first so it sits beneath that app. If starting either activity throws, this activity
	 * still finishes.
	 */
	private void openWebViewInApp(String strURL)
    {
    	LogUtils.debug(">> ScaleupSchemeActivity::goWebViewInApp");
    	LogUtils.debug("++ Url = " + strURL);
    	
    	Analytics.trackPage("/tvingstart/push");
		Uri uri = Uri.parse(strURL);
    	if(uri != null)
		{
			try
			{
				Intent iBrowser = new Intent(Intent.ACTION_VIEW,uri);
				startMainActivity();
				startActivity(iBrowser);
				finish();
				
			}catch (Exception e) {
				finish();
			}
			
		}
		else
		{        				
			startMainActivity();
			
		}
    	
    }

    
    /**
     * Maps the numeric content type: 0 live, 1 and 5 VOD, 2 movie, 3 clip; any other number opens
     * MainActivity with CLEAR_TOP. Finishes in every case.
     */
    private void gotoContentActivity(int nContentType, String strCode)
	{
		LogUtils.debug(">> ScaleupSchemeActivity::gotoActivity");
		LogUtils.debug("pwk>> ScaleupSchemeActivity::gotoActivity >> strCode =" + strCode);
		
		switch(nContentType)
		{
		case 0:
			
			MovieNavigator.openContent(this, ContentType.LIVE, strCode);
			
			break;
			
		case 1:
		
			MovieNavigator.openContent(this, ContentType.VOD, strCode);
				
			break;
			
		case 2:
			
			MovieNavigator.openContent(this, ContentType.MOVIE, strCode);
			
			break;

		case 3:
			
			MovieNavigator.openContent(this, ContentType.CLIP, strCode);
			
			break;
			
		case 5:
			
			MovieNavigator.openContent(this, ContentType.VOD, strCode);
			
			break;
			
		default:
			
			Intent intent2 = new Intent(this, MainActivity.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			
			break;
		}

		finish();

	}
    

	/**
	 * Only the exact value type=cash opens the cash tab; a missing or different type opens the
	 * default purchase screen.
	 */
	private void goInAppPurchase(DeepLink scheme) {
		Map<String, String> uriQuerys = scheme.getQueryMap();
		if (uriQuerys == null) {
			uriQuerys = new HashMap<>();
		}

		String strType = uriQuerys.get("type");
		if(TextUtils.isEmpty(strType) || !strType.equals("cash")) {
			MovieNavigator.openInAppPurchase(this);
		}
		else {
			MovieNavigator.openInAppPurchaseTab(this, "cash");
		}
	}

	/**
	 * Brings MainActivity forward with CLEAR_TOP but does not finish this activity.
	 */
	private void startMainActivity()
    {
		LogUtils.debug(">> ScaleupSchemeActivity::mainStartActivity");
		
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
    }
    
    
	/**
	 * Opens updateUrl from the last boot info. If starting it throws, for example when no app
	 * handles the URI, openAppStore takes over.
	 */
	private void moveToMarket()
	{
		LogUtils.debug(">> move2Market()");

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(updateUrl));
			startActivity(intent);
			finish();
		} catch (Exception e) {
			openAppStore();
		}

	}
    
    /**
     * Same rule as goInAppPurchase: only type=cash opens the cash tab of the product list.
     */
    private void goMyProductList(DeepLink scheme) {
        String strType = null;
        Map<String, String> uriQuerys = scheme.getQueryMap();
        if (uriQuerys == null) {
            uriQuerys = new HashMap<>();
        }

        strType = uriQuerys.get("type");

        if(TextUtils.isEmpty(strType) || !strType.equals("cash")) {
            MovieNavigator.openMyProductList(this);
        }
        else {
            MovieNavigator.openMyProductListTab(this, "cash");
        }

    }
    
    /**
     * Removes the dots from both versions and compares them as doubles. Example: server "4.10.2"
     * gives 4102 and local "4.9.8" gives 498, so the server version counts as newer. An empty
     * value, an unparsable value or a missing package info returns false.
     */
    private boolean isNewerVersion(String currentVersion) {
        boolean bNewVer = false;
        if (TextUtils.isEmpty(currentVersion))
            return false;
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            String strVerName = pi.versionName;

            String serVer = currentVersion.replace(".", "");
            String localVer = strVerName.replace(".", "");

            double nSerVersoin = Double.parseDouble(serVer);
            double nLocalVersoin = Double.parseDouble(localVer);
            LogUtils.debug(">>> Update serVer : " + nSerVersoin + " / localVer : " + nLocalVersoin);

            if (nSerVersoin > nLocalVersoin)
                bNewVer = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bNewVer;
    }

    /**
     * For the three store app ids listed, the matching store app is opened directly; for all
     * others a market search URI is used. If that throws, the catch opens a web page instead: the
     * web store search page, or the partner store site for those ids. Both paths finish unless the
     * fallback start also throws.
     */
    private void openAppStore() {
        try {

            String strAppID = CNApplication.getAppId();

            if ("tstore".equals(strAppID) || "tstore_test".equals(strAppID)
                    || "tstore_dev".equals(strAppID)) {
                openSktCollabApp();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri
                        .parse("market://search?q=tving&c=apps"));

                startActivity(intent);
            }
            finish();
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "http://play.google.com/store/search?q=tving&c=apps";
            String strAppID = CNApplication.getAppId();
            if ("tstore".equals(strAppID) || "tstore_test".equals(strAppID)
                    || "tstore_dev".equals(strAppID)) {
                url = "http://www.tstore.co.kr";
            }
            intent.setData(Uri.parse(url));

            startActivity(intent);
            finish();
        }
    }
    
    /**
     * Opens a section screen from the action plus the "page" query. A null link or an empty action
     * restarts the intro screen. For most sections a missing page opens that section's home and
     * returns at once; otherwise the chosen screen opens and the finish at the end runs.
     */
    private void goPageRoute(DeepLink scheme){
    	if (scheme == null) {
			goMainViewDefault();
			finish();
			return;
		}else{
			if (TextUtils.isEmpty(scheme.getAction())) {
				goMainViewDefault();
				finish();
				return;
			}
		}
    	
    	String strScheme = scheme.getAction();
    	Map<String, String> uriQuerys = scheme.getQueryMap();
		if (uriQuerys == null) {
			uriQuerys = new HashMap<>();
		}
		String strPage = uriQuerys.get("page");
    	
    	switch (strScheme) {
			// Live curation passes the "cd" value as its position key; the title query is read but
			// not added to the bundle.
			case "live_page": {
				if (TextUtils.isEmpty(strPage)) {
					MovieNavigator.openHome(this, PageType.LIVE_HOME);
					finish();
					return;
				} else
					switch (strPage) {
					
						case "curation": {
							String strCode = uriQuerys.get("cd");
							String strNeedHeader = uriQuerys.get("title");
							try{
								Bundle bundle = new Bundle();
								bundle.putString("LIVE_CURATION_POSITION_KEY",  strCode);
								MovieNavigator.openFragment(this, "LIVE_CURATION", bundle);										
							}catch(Exception e){
								e.printStackTrace();
							}
							break;
						}
						default:{
							MovieNavigator.openHome(this, PageType.LIVE_HOME);
							break;
						}
					}
			}
				break;
				
			case "movie_page": {
				if (TextUtils.isEmpty(strPage)) {
					MovieNavigator.openHome(this, PageType.MOVIE_HOME);
					finish();
					return;
				} else
					switch (strPage) {
					
						// Opens the movie home only when both cd and title are empty; otherwise
						// the curation fragment gets the title, the category code and fixed type
						// values 1, 1 and 4.
						case "genre": {
							String strCode = uriQuerys.get("cd");
							String strNeedHeader = uriQuerys.get("title");
							if (TextUtils.isEmpty(strCode) && TextUtils.isEmpty(strNeedHeader)) {
								MovieNavigator.openHome(this, PageType.MOVIE_HOME);
							}
							else{
								try{
									Bundle bundle = new Bundle();
									bundle.putString("MOVIE_TITLE_TYPE",  strNeedHeader);
									bundle.putInt("MOVIE_SEEALL_TYPE", 1);
									bundle.putInt("MOVIE_POPULAR_TYPE", 1);
									bundle.putInt("MOVIE_FILTER_TYPE", 4);
									bundle.putString("MOVIE_CATEGORY_CODE", strCode);
									MovieNavigator.openFragment(this, "MOVIE_CURATION", bundle);
								}catch(Exception e){
									e.printStackTrace();
								}
							}
							break;
						}
						
						// A curation code opens the full movie grid with type "curation" and
						// origin value 101; without a code the movie home opens.
						case "curation":{
							String code = uriQuerys.get("cd");
							if (TextUtils.isEmpty(code)) {
								MovieNavigator.openHome(this, PageType.MOVIE_HOME);
							}
							else{
								Bundle bundle = new Bundle();
								bundle.putString("TYPE",  "curation");
								bundle.putString("CURATION_CODE",  code);
								bundle.putInt("FROM",  101);
								MovieNavigator.openFragment(this, "MOVIE_ALL_GRID", bundle);
							}
							break;
						}
						
						case "payment":{
							MovieNavigator.openHome(this, PageType.MOVIE_HOME);
							break;
						}
						default:{
							MovieNavigator.openHome(this, PageType.MOVIE_HOME);
							break;
						}
					}
			}
				break;
				
			case "vod_page": {
				if (TextUtils.isEmpty(strPage)) {
					MovieNavigator.openHome(this, PageType.VOD_HOME);
					finish();
					return;
				} else
					switch (strPage) {
					
						case "genre": {
							String strCode = uriQuerys.get("cd");
							if (TextUtils.isEmpty(strCode)) {
								MovieNavigator.openHome(this, PageType.VOD_HOME);
							}
							else{
								MovieNavigator.openHome(this, PageType.VOD_HOME);
							}
							break;
						}
						
						// The code must parse as an int: cd=12 opens the theme detail with
						// sequence 12, while a non-numeric code throws NumberFormatException, is
						// logged, and nothing opens before finish.
						case "theme_detail":{
							String strCode = uriQuerys.get("cd");
							if (TextUtils.isEmpty(strCode))
								MovieNavigator.openHome(this, PageType.VOD_HOME);
							else{
								try{
									int nCode = Integer.parseInt(strCode);
									Bundle bundle = new Bundle();
									bundle.putInt("VOD_THEME_SEQ",  nCode);
									MovieNavigator.openFragment(this, "VOD_THEME_DETAIL", bundle);
								}catch(Exception e){
									e.printStackTrace();
								}
							}
							break;
						}
						case "theme":{
							MovieNavigator.openHome(this, PageType.VOD_HOME);
							break;
						}
						default:{
							MovieNavigator.openHome(this, PageType.VOD_HOME);
							break;
						}
					}
			}
				break;

			case "vod_total_page": {
				if (TextUtils.isEmpty(strPage)) {
					MovieNavigator.openHome(this, PageType.VOD_HOME);
					finish();
					return;
				} else
					switch (strPage) {

						case "highlights":{
							String strCode = uriQuerys.get("cd");
							String strNeedHeader = uriQuerys.get("title");
							if (TextUtils.isEmpty(strCode)) {
								MovieNavigator.openHome(this, PageType.VOD_HOME);
							}
							else{
								// only the new-program list of the VOD home is handled here
								if(strCode.equals("AND_RE_VODHOME_NEW_PM_LIST")){
									try{
										Bundle bundle = new Bundle();
										// Without a title query the fixed default title is used.
										if(strNeedHeader == null || TextUtils.isEmpty(strNeedHeader)){
											bundle.putString("VOD_TITLE_TYPE", "새로 시작한 프로그램");
										}
										else{
											bundle.putString("VOD_TITLE_TYPE", strNeedHeader);
										}
										bundle.putInt("VOD_SEEALL_TYPE", 0);
										bundle.putInt("VOD_POPULAR_TYPE", 1);
										// The position key is a fixed request path with the
										// position key and a page size of 20 already filled in.
										bundle.putString("VOD_CURATION_POSITION_KEY",  "/v2/operator/highlights?mainYn=Y&positionKey=AND_RE_VODHOME_NEW_PM_LIST&pageSize=20");
										bundle.putInt("VOD_REQ_TYPE", 1);
										MovieNavigator.openFragment(this, "VOD_CURATION", bundle);										
									}catch(Exception e){
										e.printStackTrace();
									}
								}
							}
							break;
						}
						default:{
							MovieNavigator.openHome(this, PageType.VOD_HOME);
							break;
						}
					}
			}
				break;

			case "movie_total_page": {
				if (TextUtils.isEmpty(strPage)) {
					MovieNavigator.openHome(this, PageType.MOVIE_HOME);
					finish();
					return;
				} else
					switch (strPage) {

						// The monthly movie list opens whether or not a title is given; a missing
						// title uses the fixed default, and all four type flags are set to 1.
						case "sma": {
							String strTitle = uriQuerys.get("title");
							try{
								Bundle bundle = new Bundle();
								if(strTitle == null || TextUtils.isEmpty(strTitle)){
									bundle.putString("MOVIE_TITLE_TYPE", "월정액 영화관");
								}
								else{
									bundle.putString("MOVIE_TITLE_TYPE", strTitle);
								}
								bundle.putInt("MOVIE_SEEALL_TYPE", 1);
								bundle.putInt("MOVIE_POPULAR_TYPE", 1);
								bundle.putInt("MOVIE_FILTER_TYPE", 1);
								bundle.putInt("MOVIE_PRIVATE_TYPE", 1);
								MovieNavigator.openFragment(this, "MOVIE_CURATION", bundle);
							}catch(Exception e){
								e.printStackTrace();
							}

							break;
						}

						default:{
							MovieNavigator.openHome(this, PageType.MOVIE_HOME);
							break;
						}
					}
			}
				break;
				
			// When the kids section is not available the kids home opens whatever the page is.
			// Otherwise detail and list pages share a style, so page=theme_detail&cd=7 opens the
			// kids page with THEME and code "7"; an unknown page leaves the style empty and opens
			// the kids home.
			case "kids_page": {
				if(PageType.isAvailable("KIDS") == false){
					MovieNavigator.openHome(this, PageType.KIDS_HOME);
				}
				else{
					if (TextUtils.isEmpty(strPage)) {
						MovieNavigator.openHome(this, PageType.KIDS_HOME);
					}
					else{
						// A missing code becomes an empty string so the bundle never carries null.
						String stringCode = uriQuerys.get("cd") == null ? "" : uriQuerys.get("cd");
						String kidsStyle = "";
						switch (strPage) {
							case "character":
							case "character_detail":
								kidsStyle = KidsContentTypes.CHARACTER;
								break;
							case "movie":
								kidsStyle = KidsContentTypes.MOVIE;
								break;
							case "theme":
							case "theme_detail":
								kidsStyle = KidsContentTypes.THEME;
								break;
							case "creator":
							case "creator_detail":
								kidsStyle = KidsContentTypes.CREATOR;
								break;
						}
						if(kidsStyle.equals("")){
							MovieNavigator.openHome(this, PageType.KIDS_HOME);
						}
						else{
							Bundle extra = new Bundle();
							extra.putString("page", kidsStyle);
							extra.putString("code", stringCode);
							MovieNavigator.openKidsPage(this, extra);
						}
					}
				}
				break;
			}
			
			// No screen opens for clip pages; the activity only finishes.
			case "clip_page": 
				break;
				
			// The MY fragment opens without arguments; a failure is logged and the activity still
			// finishes.
			case "my_page": {
				try{
					MovieNavigator.openFragment(this, "MY", null);
				}catch(Exception e){
					e.printStackTrace();
				}
				break;
			}
		}
    	finish();
    }
    
    /**
     * Picks one target in a fixed order: clip id, then program id, then pcu id, then brand id.
     * Clip and pcu targets also record an event before opening. If none is set, the activity only
     * finishes.
     */
    private void goPickPage(DeepLink scheme) {
		Map<String, String> uriQuerys = scheme.getQueryMap();
		String strPgmId = uriQuerys.get("pickpgmid");
		String strClipId = uriQuerys.get("pickclipid");
		String strPcuId = uriQuerys.get("pickpcuid");
		String strBrandId = uriQuerys.get("pickbrandid");
		String strBrandTabId = uriQuerys.get("pickbrandtab");

		if (!TextUtils.isEmpty(strClipId)) {
			new EventTracker<>().track(1025);
			MovieNavigator.openContent(this, ContentType.CLIP, strClipId);
		} else if (!TextUtils.isEmpty(strPgmId)) {
			Bundle bundle = new Bundle();
			bundle.putString("PROGRAM_ID", strPgmId);
			MovieNavigator.openFragment(this, "CLIP_PROGRAM_HOME", bundle);
		} else if (!TextUtils.isEmpty(strPcuId)) {
			new EventTracker<>().track(1000);
			MovieNavigator.openContent(this, ContentType.CLIP, strPcuId);
		} else if (!TextUtils.isEmpty(strBrandId)) {
			MovieNavigator.openContent(this, ContentType.CLIP, strBrandId);
		}

		finish();
	}
    
    private void goPlayerPage(DeepLink scheme) {
		Map<String, String> uriQuerys = scheme.getQueryMap();
		String code = "";
		String type = "";
		String orientation = "";
		String fromApp = "";
		String assetid = "";
		String quality = "";
		if (uriQuerys != null) {
			code = uriQuerys.get("cd");
			type = uriQuerys.get("type");
			orientation = uriQuerys.get("orientation");
			fromApp = uriQuerys.get("fromapp");
			assetid = uriQuerys.get("assetid");
			quality = uriQuerys.get("quality");
		}

		// 0 live, 1 vod, 2 movie, 3 clip, 6 shopping, 7 tving tv, 8 spot channel
		int nContentType = -1;
		// For "ch" the spot channel check comes first, so a code that is both spot and TV channel
		// counts as 8.
		if ("ch".equals(type)) {
			if(CNBaseContentInfo.isSpotChannel(code)) {
				nContentType = 8;
			} else if (CNApplication.isTvingTvChannel(code)) {
				nContentType = 7;
			} else {
				nContentType = 0;
			}
		} else if ("ep".equals(type)) {
			nContentType = 1;
		} else if ("mv".equals(type)) {
			nContentType = 2;
		} else if ("scp".equals(type) || "scl".equals(type)) {
			nContentType = 3;
		}
		else if("shoppingvod".equals(type)) {
			nContentType = 6;
		}

		LogUtils.debug("++ checkAction()::nContentType =" + nContentType);
		LogUtils.debug("++ checkAction()::strCode =" + code);

		Bundle extras = null;

		// Live, TV-channel and spot types share one bundle with TYPE LIVE; only type 7 adds the
		// VIDEO_TYPE marker. Types 3 and 6 and unknown types leave extras null.
		switch (nContentType) {
			case 0:
			case 8:
			case 7:
				extras = new Bundle();
				extras.putString("CODE", code);
				extras.putString("TYPE", ContentType.LIVE.name());
				if (nContentType == 7) {
					extras.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
				}
				break;
			case 1:
				extras = new Bundle();
				extras.putString("CODE", code);
				extras.putString("TYPE", ContentType.VOD.name());
				break;

			// Movies also carry CONTENT_TYPE and CONTENT_CODE besides CODE and TYPE.
			case 2:
                extras = new Bundle();
                extras.putInt("CONTENT_TYPE", nContentType);
                extras.putString("CONTENT_CODE", code);
                extras.putString("CODE", code);
                extras.putString("TYPE", ContentType.MOVIE.name());
                break;
		}

		// No bundle means the type is not playable from here, so the activity finishes without
		// opening the player.
		if (extras == null) {
			finish();
			return;
		}

		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("NAME", "PLAYER");
		intent.putExtras(extras);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", nContentType);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", code);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_QUALITY_CODE", quality);
		intent.putExtra("RedirectActivity", "CNOldMainActivity");

		// Landscape requests replace the content type extra with the type derived from the code,
		// because putExtra with the same key overwrites the earlier value.
		if (orientation != null && !orientation.isEmpty() && "landscape".equals(orientation)) {
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			if(!TextUtils.isEmpty(code)){
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", CNBaseContentInfo.getContentTypeByCode(code));
			}
		}

		// Links from the watchon app do the same override and also set a flag telling the player
		// where the request came from.
		if (!TextUtils.isEmpty(fromApp) && "watchon".equals(fromApp)) {
			if(!TextUtils.isEmpty(code)){
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", CNBaseContentInfo.getContentTypeByCode(code));
			}
			intent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_WATCHON_APP", true);

		}

		// An asset id is forwarded with its own flag so the player takes that path.
		if (!TextUtils.isEmpty(assetid)) {
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_ASSETID", assetid);
			intent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_CLODU_DVD", true);
		}

		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_NEED_CONTENT_REFRESH", true);

		startActivity(intent);
		finish();
	}

	/**
	 * A missing code opens the prerelease list; otherwise the single prerelease item with that
	 * code opens.
	 */
	private void goPrerelease(DeepLink scheme) {
		Map<String, String> uriQuerys = scheme.getQueryMap();
		if (uriQuerys == null) {
			uriQuerys = new HashMap<>();
		}

		String strCode = uriQuerys.get("code");
		if(TextUtils.isEmpty(strCode)) {

			MovieNavigator.openPrereleaseList(this);
		}
		else {
			MovieNavigator.openPrerelease(this, strCode );
		}
	}

	/**
	 * Gathers app id, device uid, model, category version and app version name, then requests boot
	 * info; the answer arrives in bootInfoCallback. A missing package leaves the version as an
	 * empty string.
	 */
	private void requestBootInfo2() {
		LogUtils.info(">> ScaleupSchemeActivity -- requestBootInfo()");
		String strAppId = CNApplication.getAppId();
		String strUID = DeviceInfo.getUid();
		String strDeviceModel = DeviceInfo.getDeviceModel();

			// Example: stored 20 clears the cached category and sends 27; stored 35 also clears
			// and sends 27; stored 30 is sent unchanged.
			int nCategoryVersion = PrefUtil.getInt("CATEGORY_VERSION", 0);
			if (nCategoryVersion < 27 || nCategoryVersion == 35) { // force remove stale category data
				PrefUtil.putString("CATEGORY", null);
				nCategoryVersion = 27;
			}
			nCategoryVersion = nCategoryVersion == 0 ? 27 : nCategoryVersion;


		String strVersion = "";
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			strVersion = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		LogUtils.info(">> requestBootInfo() strAppId = " + strAppId);

		// 1001 identifies the boot info response in bootInfoCallback
		bootInfoLoader.requestBootInfo(1001, strAppId, strUID, strDeviceModel, "", "POCD0100", 0.0, 0.0, nCategoryVersion, strVersion);

	}

	/**
	 * Reads only the first boot info entry. An empty response, a parse failure or an empty list
	 * returns silently, so no dialog shows, no routing happens and the activity stays open.
	 * Otherwise the block flag, update type and server version decide between the block dialog
	 * (63), the forced update dialog (9), the optional update dialog (8) and direct routing.
	 */
	private void onBootInfoReceived(String result)
    {

        if (result == null || result.isEmpty()) {
            LogUtils.error(">> onReceiveBootInfo() - json string is null!!!!");
            return;
        }
        LogUtils.info(">> onReceiveBootInfo()");

        ArrayList<CNAppBootInfo> appBootInfos = null;
        try {
            appBootInfos = bootInfoParser.parseBootInfo(result);
            if (appBootInfos == null)
                return;

            if (appBootInfos.size() < 1)
                return;

        } catch (Exception e) {
            return;
        }

        // updateUrl is kept in a field because moveToMarket runs later, after the user answers the
        // dialog.
        updateUrl = appBootInfos.get(0).m_upd_url;

        String lastVersion = appBootInfos.get(0).m_cur_ver;
        String m_Update_Type = appBootInfos.get(0).m_Update_Type;
        String strIsBlock = appBootInfos.get(0).m_isBlock;
        String m_notify = appBootInfos.get(0).m_notify;
        String m_block_message = appBootInfos.get(0).m_blockMsg;

        try {
            LogUtils.debug("onReceiveBootInfo() ++ Update URL = " + updateUrl);
            LogUtils.debug("onReceiveBootInfo() ++ Current Version = " + lastVersion);
            LogUtils.debug("onReceiveBootInfo() ++ Update Type = " + m_Update_Type);
            LogUtils.debug("onReceiveBootInfo() ++ Block YN = " + strIsBlock);
            LogUtils.debug("onReceiveBootInfo() ++ Block message = " + m_block_message);
            LogUtils.debug("onReceiveBootInfo() ++ notification message = " + m_notify);
        } catch (Exception e) {
        }

        // Developer block mode overrides the server flag so a blocked service can still be
        // entered.
        if (PrefUtil.getBoolean("PREF_DEVELOPER_BLOCK_MODE", false))
            strIsBlock = "N";
        boolean bNewVer = isNewerVersion(lastVersion);
        // Upper-casing makes "y" block as well as "Y".
        if (!TextUtils.isEmpty(strIsBlock))
            strIsBlock = strIsBlock.toUpperCase();

        // 서비스 중지
		if ("Y".equals(strIsBlock)) {
			showAlertDialog(63, 0, m_block_message, "확인", "", false, 0, true);
		}
        // 업데이트 할수 있는 버전이 있는경우
		else if (bNewVer && m_Update_Type.equals("F")) {
			// The forced update dialog is made non-cancelable so it can only be left through its
			// button.
			showAlertDialog(9, 0, m_notify, "업데이트", "", false, 0, false);
			if (getAlertDialog() != null) {
				getAlertDialog().setCancelable(false);
			}
		} else if (bNewVer == true && m_Update_Type.equals("N")) {
			showAlertDialog(8, 1, m_notify, "취소", "업데이트", false, 0, true);
		} else if (strIsBlock == null || !strIsBlock.equals("Y")) {
            routeAfterBootInfo();
        }
    
    }
	
	private void goSearchPage() {
    	
    	MovieNavigator.openSearch(this);
    	
	}

    /**
     * Only hierarchical URIs are considered, and only when the data string contains both
     * utm_source and utm_medium is the referral sent to the tracker.
     */
    private void trackUtmReferral() {
		String strIntentData = null;

		Intent intent = getIntent();
		Uri intentData = intent.getData();
		if (intentData != null && intentData.isHierarchical())
			strIntentData = intent.getDataString();

		if (!StringHelper.isEmpty(strIntentData)) {
			if (strIntentData.contains("utm_source") && strIntentData.contains("utm_medium")) {
				GaTracker.trackReferral(strIntentData);
			}
		}
    }
    
	/**
	 * Reads the theme code and title from the query map through ThemeKeys.KEYS entries 2 and 10. A
	 * title is added to the JSON only when a theme code is present and the title is not blank.
	 * With an empty JSON the web activity opens without CurrentData. A null link opens
	 * MainActivity instead.
	 */
	private void goThemePage(DeepLink scheme)
	{
		
		if(scheme != null)
		{
			LogUtils.debug(">> ScaleupSchemeActivity::goThemeActivity()");
    		Analytics.trackPage("/tvingstart/push");
        	
        	HashMap<String, String> mapData;
    		String strThemeCode = null;
    		String strTitle = null;

    		
    		mapData = scheme.getQueryMap();
    		strThemeCode = mapData.get(ThemeKeys.KEYS[2]);
    		LogUtils.debug("++ Theme Code = " + strThemeCode);
    		
    		strTitle = scheme.getQueryMap().get(ThemeKeys.KEYS[10]);
    		LogUtils.debug("++ Title = " + strTitle);
            
            JSONObject objData = new JSONObject();
            if(strThemeCode != null && strThemeCode.length() > 0)
    		{
    			try {
					objData.put("theme_cd", strThemeCode);
					if(strTitle != null && strTitle.trim().length() > 0)
		    		{
						objData.put("title", strTitle);
		    		}
				} catch (JSONException e) {
					LogUtils.debug("++ JSONException e = " + e);
				}
    			
    			
    		}

		
    		int nSize = objData.length();
    		LogUtils.debug("++ Length = " + nSize);
            
    		Intent intent = null;
            if(nSize > 0)
            {
    			intent = new Intent(this, ScaleupWebActivity.class);
    			intent.putExtra("CurrentData", objData.toString());
    			
        	}
            else
            {
            	intent = new Intent(this, ScaleupWebActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("BackActivity", MainActivity.class.toString());
            intent.putExtra("setPage", "theme_");
    	   
            startActivity(intent);
    		
    		finish();
    		
		}
		else
		{
			startMainActivity();
		}
		
	}
	
	
	/**
	 * Starts an external store app by explicit package and class with COLLAB_ACTION and a URI
	 * passed as bytes; if that app is absent, startActivity throws and the catch in openAppStore
	 * opens the web fallback.
	 */
	private void openSktCollabApp() {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
		intent.setAction("COLLAB_ACTION");
		String uriValue = "PRODUCT_VIEW/" + "YOUR_TSTORE_PRODUCT_ID" + "/0";
		intent.putExtra("com.skt.skaf.COL.URI", uriValue.getBytes());
		intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
		startActivity(intent);
	}
	
	/**
	 * Needs a non-blank "url" query, which is decoded by decodeUrl2. type=out hands the URL to
	 * another app; otherwise the title is chosen in order: SSOTYPE HVTV_SMART, a URL containing
	 * "notice", then "event", then "giftList.tving?", then the push title. web_page_type=smr
	 * overrides all of these. A missing url opens MainActivity, and any exception restarts the
	 * intro screen.
	 */
	private void goWebLink2(DeepLink scheme)
	{
		
		if(scheme != null)
		{
			LogUtils.debug(">> ScaleupSchemeActivity::goWebLink()");
	
			String strType = null;
	        String strDecodeUrl = null;
	        try{
	            
	            strDecodeUrl = scheme.getQueryMap().get("url");
				LogUtils.debug("++ goWebLink >> URL = " + strDecodeUrl);
	        	
	            if(strDecodeUrl != null && strDecodeUrl.trim().length() > 0)
	    		{
	            	strDecodeUrl = decodeUrl2(strDecodeUrl);
	    			LogUtils.debug("++ goWebLink >> Decoded URL = " + strDecodeUrl);
	    			
	    			strType = scheme.getQueryMap().get("type");
	    			if("out".equals(strType))
		        	{
	    				openWebViewInApp(strDecodeUrl);
	    				finish();
	    			}
	    			else
	    			{
	    				LogUtils.debug("pwk ScaleupSchemeActivity::goWebLink() >> in" );
	    				
	    				String strTitle = getString(R.string.app_name);
	    				String strPage = scheme.getQueryMap().get("web_page_type");
	    				String strSSOType = scheme.getQueryMap().get("SSOTYPE");
	    				
						if (!TextUtils.isEmpty(strSSOType) && strSSOType.equals("HVTV_SMART")) {
							strTitle = getString(R.string.my_town);
						}
						else if(!TextUtils.isEmpty(strDecodeUrl) && strDecodeUrl.contains("notice")) {
							strDecodeUrl = strDecodeUrl + "?ua=app";
							strTitle = getString(R.string.setting_info_info);
						}
						else if(!TextUtils.isEmpty(strDecodeUrl) && strDecodeUrl.contains("event")) {
							strDecodeUrl = strDecodeUrl + "?ua=app";
							strTitle = getString(R.string.main_top_submenu_event);
						}
						else if(!TextUtils.isEmpty(strDecodeUrl) && strDecodeUrl.contains("giftList.tving?")) {
							// Clearing the page type makes openWebPage fall back to its "Wrapping"
							// page.
							strPage = "";
							strTitle = getString(R.string.gift_getting);
						}
						else {
                            if(gcmMessage != null && !TextUtils.isEmpty(gcmMessage.getTitle())) {
                                strTitle = gcmMessage.getTitle();
                            }
						}

						if(strPage != null && TextUtils.isEmpty(strPage) == false && "smr".equals(strPage)) {
							strTitle = getString(R.string.tving_smr_title);
						}
	    				
	    				LogUtils.debug("pwk ScaleupSchemeActivity::goWebLink() >> strDecodeUrl" + strDecodeUrl);
	    				openWebPage(strDecodeUrl, strPage, strTitle);
	    			}
	    			
	    		}
	    		else
	    		{
	    			
	    			startMainActivity();
	    		}
    		
	    	}catch(Exception e)
	    	{
	    		e.printStackTrace();
	    		goMainViewDefault();
	    	}
		}
		else
		{
			startMainActivity();
		}
		
	}
	
	

	/**
	 * Order matters. Developer log flags are read from preferences before any logging. An invalid
	 * action host finishes at once. An emulator shows dialog 24 and returns before boot info is
	 * requested, and onDialogResult then finishes. Referral tracking failures are caught so they
	 * cannot stop the launch. init must run before requestBootInfo2.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        
        // 개발자 로그 모드가 존재한다면
        boolean bIsDevLog = PrefUtil.getBoolean("PREF_DEVELOPER_LOG_MODE", false);
        boolean bIsDevLogFile = PrefUtil.getBoolean("PREF_DEVELOPER_LOG_FILE_MODE", false);

        if (bIsDevLog) {
            DebugFlags.logEnabled = true;
        }
        if (bIsDevLogFile) {
            DebugFlags.logFileEnabled = true;
        }
        
    	LogUtils.debug(">> ScaleupSchemeActivity::initActivity()");
    	
        Intent intent = getIntent();

        currentAction = new DeepLink(intent);

        boolean isValidActionHost = currentAction.isValidActionHost();

        LogUtils.debug(">> initActivity()::intent =" + intent.toString());
        LogUtils.debug(">> isValidActionHost:----------------------------=" + isValidActionHost);
		if(!isValidActionHost) {
			finish();
			return;
		}

		if(EmulatorChecker.isEmulator(this)) {
			showAlertDialog(24, 0, getResources().getString(R.string.dialog_description_not_running_on_emulator), "종료", "종료", false, 0, true);
			return;
		}

        try{
            trackUtmReferral();
        }catch (Exception e){
            LogUtils.error(e.getMessage());
        }

        LogUtils.debug(">> ScaleupSchemeActivity:--------------------------------------------------------------------------------------------------");

        init();

		requestBootInfo2();
            
    }
	
	    	
	/**
	 * bootInfoCallback is an instance field initialised at construction, so it is already non-null
	 * when the presenter receives it here.
	 */
	private void init()
    {
        bootInfoLoader = new CmsContentPresenter(this, bootInfoCallback);
        bootInfoParser = new CNJsonParser();
        
    }
	
	/**
	 * Request codes match the dialogs shown elsewhere: 9 forced update, 63 service block, 24
	 * emulator, 8 optional update. For 9 the positive button opens the store, and result 9 moves
	 * the task back, kills background processes and ends the process. For 8 result 8 opens the
	 * store and any other answer continues normal routing.
	 */
	@Override
    public void onDialogResult(int nReqeustCode, int nResultCode)
    {
		if(nReqeustCode == 9)
		{
			
			if(nResultCode == Dialog.BUTTON_POSITIVE)
			{
				moveToMarket();
			}
			else if(nResultCode == 9)
			{
				moveTaskToBack(true);
				((ActivityManager) getSystemService(ACTIVITY_SERVICE)).killBackgroundProcesses(getPackageName());
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			
		}
		else if(nReqeustCode == 63)
		{
			finish();
		}
		else if(nReqeustCode == 24)
		{
			finish();
		}
		else if(nReqeustCode == 8)
		{
			if(nResultCode == 8)
			{
				moveToMarket();
			}
			else
			{
				routeAfterBootInfo();
			}
		}
		
    }
	
	/**
	 * Only response type 1001, the code used by requestBootInfo2, is handled; any other type is
	 * ignored.
	 */
	private ResultCallback<String> bootInfoCallback = new ResultCallback<String>()
	{
		@Override
		public void process(int responseType, String response)
		{
            LogUtils.debug(">> process()" + responseType);
			switch(responseType)
			{
                case 1001:
					onBootInfoReceived(response);
                    break;
			}
		}
	};

	/**
	 * Overrides a base callback; no text results are expected here, so it does nothing.
	 */
	@Override
	public void onResultText(String response) {

	}

	/**
	 * Runs the URL through StringHelper.buildWebUrl, uses "Wrapping" when no page type is given,
	 * marks the launch as coming from a URL scheme, starts the web activity with CLEAR_TOP and
	 * finishes.
	 */
	public void openWebPage(String strURL, String strPage, String strTitle)
	{
		Analytics.trackPage("/tvingstart/push");

		Intent intent = new Intent(this, ScaleupWebActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		strURL = StringHelper.buildWebUrl(strURL, this);
		intent.putExtra("setURL", strURL);
		intent.putExtra("RedirectActivity", "CNOldMainActivity");

		if(TextUtils.isEmpty(strPage)) {
			strPage = "Wrapping";
		}

		intent.putExtra("setPage", strPage);
		intent.putExtra("setTitle", strTitle);
		intent.putExtra("fromurlscheme", true);
		intent.putExtra("RedirectActivity", "CNOldMainActivity");
		startActivity(intent);

		finish();

	}

	@Override
	public void onClick(View v) {

	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }
    

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);	

	}	
}
