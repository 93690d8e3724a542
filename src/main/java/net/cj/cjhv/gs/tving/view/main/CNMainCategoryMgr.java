/*
 * Builds the flat, numbered category list for the main screen from parsed category data, hides or
 * records categories whose name carries a "19" token, and caches each category icon in preferences
 * as a Base64 PNG string. getCategoryData parses the raw list once into m_arrCategotyData, then on
 * every call flattens parents into their sub-items, gives them sequential ids and starts an icon
 * download for any key whose flag preference is unset. saveCategoryImage writes the image and then
 * its flag on a background thread, hasCategoryImage reads that flag, and removeCategoryImage
 * deletes both keys for each category in the stored "CATEGORY" JSON. The remaining helpers
 * classify category keys by substring or prefix.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class CNMainCategoryMgr {

	// 전체 카테고리 
	public static final int TYPE_LIVE = 100;
	public static final int TYPE_VOD = 101;
	public static final int TYPE_VOD_FAN = 102;
	public static final int TYPE_MOVIE = 103;
	public static final int TYPE_CLIP = 104;

	// 대분류(라이브/VOD/영화/클립/모바일) + FREE//////////////////////////////////
	// 라이브 카테고리
	public static final String CATEGORY_LIVE = "category_live";
	public static final String LIVE_RATING = "LIVE_RATING";
	public static final String LIVE_ADULT = "LIVE_ADULT";
	public static final String LIVE_MY = "LIVE_MY";
	public static final String LIVE_FAVORITE = "LIVE_FAVORITE";
	public static final String LIVE_FREE = "LIVE_FREE";

	// VOD 카테고리
	public static final String CATEGORY_VOD = "category_vod";
	public static final String VOD_ENM = "VOD_ENM";
	public static final String VOD_NEW = "VOD_NEW";
	public static final String VOD_TOP50 = "VOD_TOP50";
	public static final String VOD_FAN = "VOD_FAN";
	public static final String VOD_PCGS = "VOD_PCGS";
	public static final String VOD_PCGW = "VOD_PCGW";
	public static final String VOD_FREE = "VOD_FREE";
	public static final String VOD_TOWN = "VOD_TOWN";

	// 영화
	public static final String CATEGORY_MOVIE = "category_movie";
	public static final String MOVIE_ADULT = "MOVIE_ADULT";
	public static final String MOVIE_SCREEN = "MOVIE_SCREEN";
	public static final String MOVIE_CMGR0200 = "MOVIE_CMGR0200";
	public static final String MOVIE_HIGHLIGHT = "MOVIE_HIGHLIGHT";
	public static final String MOVIE_TOP50 = "MOVIE_TOP50";
	public static final String MOVIE_FAN = "MOVIE_FAN";
	public static final String MOVIE_KOREA = "MOVIE_KOREA";
	public static final String MOVIE_NEW = "MOVIE_NEW";
	public static final String MOVIE_MG280 = "MOVIE_MG280";
	public static final String MOVIE_MG310 = "MOVIE_MG310";
	public static final String MOVIE_PREMIUM = "MOVIE_PREMIUM";
	public static final String MOVIE_TRAILER = "MOVIE_TRAILER";

	// 클립
	public static final String CATEGORY_CLIP = "category_clip";
	public static final String CLIP_ENM = "CLIP_ENM";
	public static final String CLIP_NEW = "CLIP_NEW";
	public static final String CLIP_FREE = "CLIP_FREE";
	
	/*----main category---*/
	public static final String CATEGORY_LIVE_MAIN	= "category_live_main";
	public static final String CATEGORY_VOD_MAIN	= "category_vod_main";
	public static final String CATEGORY_MOVIE_MAIN	= "category_movie_main";
	public static final String CATEGORY_CLIP_MAIN	= "category_clip_main";
	public static final String CATEGORY_FREE		= "category_free";
	public static final String CATEGORY_FREE_MAIN   = "category_free_main";
	public static final String TVINGSHOW_CATEGORY	= "TVINGSHOW_CATEGORY";
	public static final String ALLOW_CHANNEL_FILTER	= "allow_channel_filter";
	/*----------------------*/

	//티빙 쇼 카테고리
	public static final String TVINGSHOW_BEST100 = "TVINGSHOW_BEST100";

	/**
	 * Appended to a category key to form the preference key that holds its Base64 icon; the _YN
	 * variant below holds the boolean saying the icon was stored.
	 */
	public static final String CATEGORY_ICON_SUFFIX = "_ICON_FILE";
	public static final String CATEGORY_ICON_FLAG_SUFFIX = "_ICON_FILE_YN"; 

	/**
	 * 특정 카테고리에 대한 이미지 존재 유무 판단.
	 * 
	 * @param strCategoryKey
	 * @return
	 */
	public boolean hasCategoryImage(String strCategoryKey) {
		// Reads only the flag, so the image key itself is never checked; false when the flag was
		// never written.
		return CNUtilPreference.get(strCategoryKey + CATEGORY_ICON_FLAG_SUFFIX, false);
	}

	 /**
	  * Compresses the bitmap losslessly as PNG (the quality argument does not affect PNG) into
	  * memory and returns it as Base64 text, or null for a null bitmap.
	  */
	 private String encodeTobase64(Bitmap image) {
		 String strEncodeImage = null;
		 if (image !=null) {
			 ByteArrayOutputStream baos=new ByteArrayOutputStream();
			 image.compress(Bitmap.CompressFormat.PNG, 100, baos);
			 byte[] b=baos.toByteArray();
			 strEncodeImage =Base64.encodeToString(b, Base64.DEFAULT);
		 }
		 return strEncodeImage;
	}

	 /**
	  * 카테고리 이미지 URL로 부터 이미지를 가져옴.
	  * 
	  * @param strCategoryKey
	  * @param strUrl
	  */
	public void saveCategoryImage(final String strCategoryKey, final String strUrl) {
		// Each call starts its own thread and nobody waits for it, so hasCategoryImage stays false
		// until the flag is written and a second getCategoryData in the meantime can start another
		// download for the same key.
		Thread networkThread = new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					URL url = new URL(strUrl);
					connection = (HttpURLConnection)url.openConnection();
					connection.setDoInput(true);
					connection.connect();
					InputStream input = connection.getInputStream();
					Bitmap myBitmap = BitmapFactory.decodeStream(input);
					// The image is written before its flag; a stream that does not decode to a
					// bitmap leaves both preferences untouched.
					if (myBitmap != null) {
						CNUtilPreference.set(strCategoryKey+CATEGORY_ICON_SUFFIX, encodeTobase64(myBitmap));
						CNUtilPreference.set(strCategoryKey+CATEGORY_ICON_FLAG_SUFFIX, true);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					if(connection!=null){
						connection.disconnect();
					}
				}
			}
		});
		
		networkThread.start();
	}
	
	/**
	 * Clears the cached icon and its flag for every category key listed under the live, VOD,
	 * movie, clip and free groups of the stored "CATEGORY" JSON.
	 */
	public static void removeCategoryImage(){
		CNTrace.Info(">> removeCategoryImageFlag()");
		long nStartTime = System.currentTimeMillis();
		String[] arrCategoryCode = {CATEGORY_LIVE,CATEGORY_VOD, CATEGORY_MOVIE, CATEGORY_CLIP, CATEGORY_FREE};

		String m_strCategory = CNUtilPreference.get("CATEGORY");
		// parse yields null for a missing or malformed string, and then nothing is removed.
		HashMap<String, Object> mapCategory = parse(m_strCategory);
		ArrayList arrData = null;
		ArrayList<String> arrStrKey = null; 
		if (mapCategory != null) {
			CNJsonParser parer = new CNJsonParser();
			SharedPreferences.Editor prefEditor = CNUtilPreference.getEditor();
			boolean isRemoved = false;
			String strKeyflag = null;
			String strKeyImage = null; 
			for (String strCateCode : arrCategoryCode) {
				arrData = (ArrayList) mapCategory.get(strCateCode);
				// A group absent from the map gives a null arrData here; only a non-empty key list
				// leads to removals.
				arrStrKey = parer.extractCategoryKeys(arrData);
				if (arrStrKey != null && arrStrKey.size() > 0) {
					for(String strKey : arrStrKey){
						strKeyflag = strKey + CATEGORY_ICON_FLAG_SUFFIX;
						strKeyImage = strKey + CATEGORY_ICON_SUFFIX;
						prefEditor.remove(strKeyflag);
						CNTrace.Error("---> Removed Key : " + strKeyflag);
						prefEditor.remove(strKeyImage);
						CNTrace.Info("---> Removed Image : " + strKeyImage);
						isRemoved = true;
					}
				}
			}
			// All removals are queued in one editor and committed once, and only when at least one
			// key was queued.
			if (isRemoved) {
				prefEditor.commit();
			}
		}
		long nRemoveTime = System.currentTimeMillis() - nStartTime;
		CNTrace.Error("---> Removed Time : " + nRemoveTime);
	}

	/**
	 * Returns the leaf categories in display order with ids 0, 1, 2…, or null when nothing is
	 * cached and objData is null. Example: parents A (subs a1, a2) and B (no subs) give a1 id 0
	 * with A's name as header, a2 id 1, and B id 2.
	 */
	public ArrayList<CNAppCategoryInfo> getCategoryData(Object objData, boolean bShowAdultCategory) {

		// The parsed list is cached after the first non-empty result, so later calls, including
		// getRefreshedCategoryList with null, reuse it and ignore objData.
		if (m_arrCategotyData == null || m_arrCategotyData.size() == 0) {
			m_arrCategotyData = initCategoryList(objData);
		}

		ArrayList<CNAppCategoryInfo> arrCategoryInfos = null; 

		if (m_arrCategotyData == null) {
			return arrCategoryInfos;
		}
		// Adult keys are rebuilt on each call so isAdultCategory follows the latest
		// bShowAdultCategory; with adult categories hidden the list ends up empty.
		if (arrAdultCategoryKeys != null) {
			arrAdultCategoryKeys.clear();
		}
		arrCategoryInfos = new ArrayList<CNAppCategoryInfo>();
		CNAppCategoryInfo item = null;
		CNAppCategoryInfo itemSub = null;
		int nCategoriesSize = m_arrCategotyData.size();
		int nCategoryId = 0;

		boolean isSettingSubTitle = false;
		boolean isAudltCode = false;
		boolean isAdult = false;
		String strCategoryKey = null;
		String strKey = null;
		ArrayList<CNAppCategoryInfo> subCategoryInfo = null;
		int nSize = 0;
		for(int k=0; k<nCategoriesSize; k++) {
			item = m_arrCategotyData.get(k);

			if (item == null) {
				continue;
			}
			strKey = item.getCategoryUniqueKey();
			isAudltCode = checkAdultCode(item);
			// An adult parent is either recorded or skipped together with all of its
			// sub-categories.
			if (isAudltCode) {
				if (bShowAdultCategory) {
					addAdultCode(strKey);
				}else {
					continue;
				}
			}
			if (item.hasSubCategory()) {
				subCategoryInfo = item.getSubCategoryInfo();
				if (subCategoryInfo != null) {
					// Sub category 이미지 다운로드.
					nSize = subCategoryInfo.size();
					isSettingSubTitle = false;
					for (int i=0; i<nSize; i++){
						itemSub = subCategoryInfo.get(i);
						if(itemSub != null){
							strCategoryKey = itemSub.getCategoryUniqueKey();
							isAdult = checkAdultCode(itemSub);
							if (isAdult) {
								if (bShowAdultCategory) {
									addAdultCode(strCategoryKey);
								}else {
									continue;
								}
							}
							if(!hasCategoryImage(strCategoryKey)){
								saveCategoryImage(strCategoryKey, itemSub.getIconUrl());
							}
							// Only the first sub-item that survives the adult filter gets the
							// parent's name as its section header.
							if(!isSettingSubTitle){
								isSettingSubTitle = true;
								itemSub.setHeaderName(item.getCategoryName());
							}
							// Runs inside the null check, so a null sub-item is skipped.
							itemSub.setCategoryId(nCategoryId++);
							arrCategoryInfos.add(itemSub);
						}
					}
				}
			} else {
				// A parent without sub-categories is listed itself as a leaf and gets its own icon
				// download.
				if(item != null && !hasCategoryImage(strKey)){
					saveCategoryImage(strKey, item.getIconUrl());
				}
				item.setCategoryId(nCategoryId++);
				arrCategoryInfos.add(item);
			}
		}
		return arrCategoryInfos;
	}
	/**
	 * 성인 카테고리 체크
	 * 
	 * @param categoryItem
	 * @return
	 */
	private boolean checkAdultCode(CNAppCategoryInfo categoryItem) {
		// Splits the name on '|' and reports adult only when there are at least two parts and one
		// equals "19": "Drama|19" is adult, a bare "19" is not.
		boolean isAdultCode = true;
		if (categoryItem !=null && !TextUtils.isEmpty(categoryItem.getCategoryName())) {
			String[] arrCategoryInfo = categoryItem.getCategoryName().split("\\|");
			int nSize = 0;
			if (arrCategoryInfo != null && arrCategoryInfo.length >1) {
				nSize = arrCategoryInfo.length;
				for(int i=0; i<nSize; i++){
					if ("19".equals(arrCategoryInfo[i])) {
						isAdultCode = true;
						return isAdultCode;
					}
				}
			}
		}
		isAdultCode = false;
		return isAdultCode;
	}	
	/**
	 * Creates the list on first use; the same key can be added more than once.
	 */
	private void addAdultCode(String strCode){
		if (arrAdultCategoryKeys == null) {
			arrAdultCategoryKeys = new ArrayList<String>();
		}
		arrAdultCategoryKeys.add(strCode);
	}

	/**
	 * Passes null, so only the cached list is used; before any data was loaded this returns null.
	 */
	public ArrayList<CNAppCategoryInfo> getRefreshedCategoryList(boolean isShowdultCategory) {
		ArrayList<CNAppCategoryInfo> arrCategoryInfos = getCategoryData(null, isShowdultCategory);
		return arrCategoryInfos;
	}

	/**
	 * 카테고리 생성.
	 * 
	 * @param object
	 * @return
	 */
	private ArrayList<CNAppCategoryInfo> initCategoryList(Object object) {
		ArrayList<CNAppCategoryInfo> arrCategoryInfos = null;
		if (object == null) {
			return arrCategoryInfos;
		}
		// object must be an ArrayList of maps; any other type fails with a ClassCastException here
		// or when its elements are read.
		ArrayList<HashMap<String, Object>> out = (ArrayList<HashMap<String, Object>>)object;
		arrCategoryInfos = new CategoryParser().parseCategoryList(out, true);
		return arrCategoryInfos;
	}

	/**
	 * Keys of adult categories recorded by the latest getCategoryData call that showed adult
	 * categories.
	 */
	private ArrayList<String> arrAdultCategoryKeys;
	public boolean isAdultCategory(String strKey) {
		if (arrAdultCategoryKeys != null && strKey != null) {
			for(String adultKey : arrAdultCategoryKeys){
				if (strKey.equals(adultKey)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * True when at least one recorded adult key is non-empty.
	 */
	public boolean hasAdultCategory() {
		if (arrAdultCategoryKeys != null && arrAdultCategoryKeys.size()>0) {
			for(String category : arrAdultCategoryKeys){
				if (!TextUtils.isEmpty(category)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Reads a JSON object into a HashMap with Jackson; returns null for null input or after
	 * printing any parse, mapping or I/O failure.
	 */
	public static HashMap<String, Object> parse(String strJsonText)
	{
		if (strJsonText == null) {
			return null;
		}
		HashMap<String, Object> map = null;
		ObjectMapper om = new ObjectMapper();
		try{
			map = om.readValue(strJsonText, HashMap.class);
		}catch(JsonParseException e){
			e.printStackTrace();
		}catch(JsonMappingException e){
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
		}
		return map;
	}

	/**
	 * Parsed category cache, filled by getCategoryData the first time it gets usable data.
	 */
	private ArrayList<CNAppCategoryInfo> m_arrCategotyData = null; 

	/**
	 * Membership is a substring test on the comma-joined names, so "LIVE_MY" is true and so is a
	 * fragment such as "_FAN".
	 */
	public boolean isNecessaryLoginInfoCategory (String strCategoryKey) {
		boolean isNecessary = false;
		String strNeccessaryLoginInfoCategories = MOVIE_FAN + ", " + VOD_FAN + ", " + LIVE_FAVORITE + ", " + LIVE_MY;
		if (strCategoryKey != null && (strNeccessaryLoginInfoCategories.contains(strCategoryKey))) {
			isNecessary = true;
		}
		return isNecessary;
	}
	/**
	 * Same substring test as above, but LIVE_MY is not in the list.
	 */
	public boolean isNecessaryRecommendViewAsEmpty(String strCategoryKey){
		boolean isNecessary = false;
		String strNeccessaryLoginInfoCategories = MOVIE_FAN + ", " + VOD_FAN + ", " + LIVE_FAVORITE;
		if (strCategoryKey != null && (strNeccessaryLoginInfoCategories.contains(strCategoryKey))) {
			isNecessary = true;
		}
		return isNecessary;
	}
	/**
	 * Substring test against the two top-50 keys only.
	 */
	public boolean isLimited50Category(String strCategoryKey) {
		boolean isNecessary = false;
		String strLimited50Category = VOD_TOP50 + ", " + MOVIE_TOP50;
		if (strCategoryKey != null && (strLimited50Category.contains(strCategoryKey))) {
			isNecessary = true;
		}
		return isNecessary;
	}

	/**
	 * VOD_NEW and MOVIE_CMGR0200 give 1 column, other keys starting with MOVIE give 3, and
	 * anything else, including null, gives 2; the one-column test runs first, so MOVIE_CMGR0200
	 * gets 1.
	 */
	public int getGridViewColumCount(String strCategoryKey){
		String str1ColumCategory = VOD_NEW + ", " + MOVIE_CMGR0200;
		if(strCategoryKey != null){
			if(str1ColumCategory.contains(strCategoryKey)){
				return 1;
			} else if(strCategoryKey.startsWith("MOVIE")){
				return 3;
			}
		}
		return 2;
	}

	public String getImpletementWebviewCategory() {
		return VOD_TOWN;
	}
	/**
	 * Maps a key to a TYPE_ constant by prefix, with VOD_FAN set apart from other VOD keys; null
	 * and unmatched keys such as TVINGSHOW_BEST100 give -1.
	 */
	public  static int getCategoryType(String strCategoryKey) {
		int nType = -1;
		if(strCategoryKey != null){
			if(strCategoryKey.startsWith("LIVE")){
				nType = TYPE_LIVE;
			}else if (strCategoryKey.startsWith("VOD")) {
				if (VOD_FAN.equals(strCategoryKey)) {
					nType = TYPE_VOD_FAN;
				}else {
					nType = TYPE_VOD;
				}
			}else if (strCategoryKey.startsWith("MOVIE")) {
				nType = TYPE_MOVIE;
			}else if (strCategoryKey.startsWith("CLIP")) {
				nType = TYPE_CLIP;
			}
		}
		return nType;
	}
}
