/*
 * Builds the endpoint URLs the ad code calls by joining a base address to a fixed path. Most
 * methods take their base from domain(ctx), so the test server setting read through AdProgressTask
 * switches them together. urlSSP uses the separate exchange base. Callers share one instance,
 * created on the first getInstance call.
 */
package com.dorretec.android.network;

import android.content.Context;

import com.brilavik.common.AdProgressTask;

public class UrlManager {
	public static final String DOMAIN = "https://adtag.example";
	private static final String SSPDOMAIN 	= "https://exchange.example";
	private static final String URLPKGCONF = "/init_info.api"; 				// 타겟팅 리스트 및 설정정보 URL
	private static final String URLPKGLIST = "/pkg_ag_list.api"; 			// 타겟팅 리스트 URL
	private static final String URLREACHTAG 	= "/mansdk.api"; 			// 리치 배너 URL
	private static final String URLIMGTAG 		= "/sdk.api";				// SDK URL
	private static final String URLENDING 	= "/flex.api";				// 엔딩 URL
	private static final String URLINTERSTITIAL = "/sdkinter.api";		// 전면배너 type
	private static final String URLVIDEO = "/movie.api";					// 비디오 타입
	private static final String URL3D = "/get_ad.api";					// 3D 광고
	private static final String URLSSP = "/ssp.api";						// SSP광고
	/************************************* 싱글톤 *************************************/
	private static UrlManager instance;

	public static UrlManager getInstance(){
		if(instance==null)
			instance = new UrlManager();		
		
		return instance;
	}
	private UrlManager() {}
	/************************************* 싱글톤 *************************************/
	// 실서버 테스트용도
	private String domain(Context ctx){
		if(AdProgressTask.getInstance().isRealServer(ctx)){
			return DOMAIN;
		}else{
			return AdProgressTask.getInstance().getServer(ctx);
		}
	}
	public String url3D(Context ctx){
		return domain(ctx)+URL3D;
	}
	public String urlPkgConf(Context ctx){
		return domain(ctx)+URLPKGCONF;
	}
	public String urlPkgList(Context ctx){
		return domain(ctx)+URLPKGLIST;
	}
	public String urlInterstitial(Context ctx){
		return domain(ctx)+URLINTERSTITIAL;
	}
	public String urlVideo(Context ctx){
		return domain(ctx)+URLVIDEO;
	}
	public String urlImgBanner(Context ctx){
		return domain(ctx)+URLIMGTAG;
	}
	public String urlReachBanner(Context ctx){
		return domain(ctx)+URLREACHTAG;
	}
	public String urlEnding(Context ctx){
		return domain(ctx)+URLENDING;
	}
	/**
	 * The context is not used, so this URL never follows the test server setting.
	 */
	public String urlSSP(Context ctx){
		return SSPDOMAIN +URLSSP;
	}
}
