package com.dorretec.android.network;

import android.content.Context;

import com.dorretec.android.share.AdInfoKey;
import com.dorretec.android.share.InterBannerKey;
import com.dorretec.android.share.ShareUtil;
import com.dorretec.android.share.Track;
import com.brilavik.common.AdCountdownTask;
import com.brilavik.common.AdProgressTask;
import com.brilavik.common.CryptoUtil;

/**
 * 파라미터 정보 생성
 */
public class ParamManager implements AdInfoKey,InterBannerKey {

    private Context context;

    public ParamManager(Context context) {
        setContext(context);
    }

    /**
     * 파라미터 정보 암호화 적용
     * @param params        암호화 정보
     * @return
     * @throws Exception
     */
    public String getSecurityParam(String params) throws Exception {
        AdCountdownTask.log(">>>암호화 적용 전 :" + params + "\n\n");
        String info = CryptoUtil.encrypt(params);
        AdCountdownTask.log(">>>암호화 :" + info + "\n\n");
        AdCountdownTask.log(">>>복호화 :" + CryptoUtil.decrypt(info) + "\n\n");
        return info;
    }

    /**
     * 초기화 과정에서 필요한 파라미터 정보
     * @return
     */
    public String getParamInitInfo() throws Exception {
        AdCountdownTask.log("getParamInitInfo");
        String addr = getParamStart();
        StringBuilder info_buf = new StringBuilder(addr);

        info_buf.append("&d_os_index=3");
        info_buf.append("&"+ ShareUtil.getInstance().getResponseFormat());
		// Everything before this point is inside the encrypted m_i value; parameters appended
		// afterwards are sent in the clear.
		addr = "/?m_i=" + getSecurityParam(info_buf.toString());
        addr += "&e_version=2";
        return addr;
    }

    /**
     * 패키지 제외 리스트에서 필요한 파라미터 정보
     * @param pub       Publisher             
     * @param med       Media            
     * @return
     */
    public String getParamPkgList(String pub, String med) throws Exception {
        AdCountdownTask.log("getParamPkgList");
        String addr = getParamStart();
        StringBuilder info_buf = new StringBuilder(addr);

        info_buf.append("&d_os_index=3");
        info_buf.append("&"+ShareUtil.getInstance().getResponseFormat());
        info_buf.append("&a_publisher="+pub);
        info_buf.append("&a_media="+med);
        addr = "/?m_i=" + getSecurityParam(info_buf.toString());
        addr += "&e_version=2";
        return addr;
    }

	/**
	 * 애니메이션  광고시                                                  
	 * @param category_type		애니메이션 광고 타입
	 * @param category_name 				애니메이션 광고 타입 명칭
	 * @param vcode			프로그램 ID
     * @param pub           Publisher
     * @param med           Media
     * @param sec           Section
	 * @return				애니메이션 타입에 따른 파라메터값(매개변수)
	 * @throws Exception 
	 */
    public String getParamPlayer(String category_type, String category_name, String vcode, String pub, String med, String sec) throws Exception {
        String request_id = AdProgressTask.getInstance().getRequestId();
        String deviceInfo = ShareUtil.getInstance().getDeviceInfo(getContext(), "4");
        String addr = getParamStart();
        StringBuilder info_buf = new StringBuilder(addr);

        info_buf.append("&d_os_index=3");
        info_buf.append("&i_video_category="+vcode);
        info_buf.append("&i_request_id="+request_id+deviceInfo);
        info_buf.append("&a_publisher="+pub);
        info_buf.append("&a_media="+med);
        info_buf.append("&a_section="+sec);
        info_buf.append("&"+ShareUtil.getInstance().getResponseFormat());
        addr = "/"+category_type+category_name+"/?m_i=" + getSecurityParam(info_buf.toString());
		// e_version is "2" only when category_type is blank; otherwise the parameter is sent with
		// an empty value.
		addr += "&e_version=" + ("".equals(category_type.trim()) ? "2" : "");
        return addr;
    }

    /**
     * SSP용 필요한 정보                                                  
     * @param uage          Age
     * @param email         Email
     * @param userid        ID
     * @param gender        Gender
     * @param pub           Publisher
     * @param med           Media
     * @param sec           Section
     * @param richFlag      리치미디어 형식
     * @param ssp_msg		
     * @return
     */
    public String getParamSSP(String uage, String email, String userid, String gender, String pub, String med, String sec, String richFlag, String ssp_msg) throws Exception {
        String addr = getParamStart();
        StringBuilder info_buf = new StringBuilder(addr);
        return commonParam(info_buf, uage, email, userid, gender, pub, med, sec, "6", richFlag, ssp_msg);
    }

    /**
     * 전면 광고시                                                   
     * @param uage          Age                                  
     * @param email         Email                                 
     * @param userid        ID                                    
     * @param gender        Gender                                      
     * @param pub           Publisher                                      
     * @param med           Media                                        
     * @param sec           Section                                        
     * @param ssp_msg                                                 
     * @return                                                        
     */
	public String getParamInterstitial(String uage, String email, String userid, String gender, String pub, String med, String sec,  String ssp_msg) throws Exception {
        String addr = getParamStart();
        StringBuilder info_buf = new StringBuilder(addr);
        return commonParam(info_buf, uage, email, userid, gender, pub, med, sec, "2", "0", ssp_msg);
    }

    /**
     * 배너  광고시                                                  
     * @param uage          Age                                                  
     * @param email         Email                                                 
     * @param userid        ID                                                    
     * @param gender        Gender                                            
     * @param pub           Publisher                                            
     * @param med           Media                                               
     * @param sec           Section                                              
     * @param richFlag      리치미디어 형식                                    
     * @param ssp_msg                                                       
     * @return                                                              
     */
    public String getParamBanner(String uage, String email, String userid, String gender, String pub, String med, String sec, String richFlag, String ssp_msg) throws Exception {
        String addr = getParamStart();
        StringBuilder info_buf = new StringBuilder(addr);
        return commonParam(info_buf, uage, email, userid, gender, pub, med, sec, "1", richFlag, ssp_msg);
    }

    /**
     * 3D 광고시                                                  
     * @param uage          Age                                                  
     * @param email         Email                                                 
     * @param userid        ID                                                    
     * @param gender        Gender                                            
     * @param pub           Publisher                                            
     * @param med           Media                                               
     * @param sec           Section                                              
     * @param richFlag      리치미디어 형식                                    
     * @param ssp_msg                                                       
     * @return                                                              
     */
    public String getParam3D(String uage, String email, String userid, String gender, String pub, String med, String sec, String richFlag, String ssp_msg) throws Exception {
        String addr = getParamStart();
        StringBuilder info_buf = new StringBuilder(addr);
        return commonParam(info_buf, uage, email, userid, gender, pub, med, sec, "5", richFlag, ssp_msg);
    }

    /**
     * ending 광고시                                                  
     * @param uage          Age                                                  
     * @param email         Email                                                 
     * @param userid        ID                                                    
     * @param gender        Gender                                            
     * @param pub           Publisher                                            
     * @param med           Media                                               
     * @param sec           Section                                              
     * @param richFlag      리치미디어 형식                                    
     * @param ssp_msg                                                       
     * @return                                                              
     */
    public String getParamEnding(String uage, String email, String userid, String gender, String pub, String med, String sec, String richFlag, String ssp_msg) throws Exception {
        String addr = getParamStart();
        StringBuilder info_buf = new StringBuilder(addr);
        return commonParam(info_buf, uage, email, userid, gender, pub, med, sec, "3", richFlag, ssp_msg);
    }

    /**  
     * 비디오 광고시 필요한 파라미터 값
     * @param uage              Age
     * @param email             Email
     * @param userid            ID
     * @param gender            Gender
     * @param category_type     프로그램 종류
     * @param category_name     프로그램 명
     * @param vcode             프로그램 ID
     * @param pub               Publisher
     * @param med               Media
     * @param sec               Section
     * @param ssp_msg
     * @return
     */
    public String getParamVideo(String uage, String email, String userid, String gender, String category_type, String category_name, String vcode, String pub, String med, String sec, String ssp_msg) throws Exception {
        // A non-empty category_type becomes an extra "&type=name" pair appended after the category
        // name, e.g. "a","b" gives "i_video_category=b&a=b".
        if(!"".equals(category_type)) {
            category_type = "&" + category_type+"="+category_name;
        }
        String addr = getParamStart();
        StringBuilder info_buf = new StringBuilder(addr);
        info_buf.append("&i_video_category="+category_name + category_type);
        info_buf.append("&m_vcode="+ vcode);
        // Video uses product "4", like the player path, so getDeviceInfo is called with the
        // animation attribute and the request includes the video size.
        return commonParam(info_buf, uage, email, userid, gender, pub, med, sec, "4", "", ssp_msg);
    }

    /**                                                        
     * 광고 전역 파라미터 처리                                                        
     * @param builder           광고 상품 버퍼 단                                        
     * @param uage              Age                                             
     * @param email             Email                                            
     * @param userid            ID                                               
     * @param gender            Gender                                           
     * @param pub               Publisher                                           
     * @param med               Media                                              
     * @param sec               Section                                             
     * @param product           광고 상품 유형                                       
     * @param richFlag          리치미디어 유형                                       
     * @param ssp_msg                                                       
     * @return                                                                 
     */
    private String commonParam(StringBuilder builder, String uage, String email, String userid, String gender, String pub, String med, String sec, String product, String richFlag, String ssp_msg) throws Exception {
        boolean pkgAgCheck = Track.getInstance().getAppPreferencesBoolean(getContext(), "pkg_flag");

        // When the package flag is off, the stored group list for this pub/med/sec key is cleared
        // so a stale list is not sent later.
        if (!pkgAgCheck) {
            Track.getInstance().savePreferences(getContext(), "ad_group_no"+pub+med+sec, "");
        }
        AdCountdownTask.log("★★★★★★★★★★★★★★★★★★★★★★★★★★★★");
        AdCountdownTask.log("★ pub ★ " + pub);
        AdCountdownTask.log("★ med ★ " + med);
        AdCountdownTask.log("★ sec ★ " + sec);
        AdCountdownTask.log("★★★★★★★★★★★★★★★★★★★★★★★★★★★★");
        AdCountdownTask.log("★ pkgflag  ★ " + pkgAgCheck);
        AdCountdownTask.log("★ ad_group_no  [" + pub + " , " + med + " , " + sec + "] ★ " + Track.getInstance().getPreferences(getContext(), "ad_group_no"+pub+med+sec));
        AdCountdownTask.log("★★★★★★★★★★★★★★★★★★★★★★★★★★★★");

        String ads_ids = "";
        if(pkgAgCheck) {
            ads_ids = Track.getInstance().getPreferences(getContext(), "ad_group_no"+pub+med+sec);
        }

        String ads_group_flag = "0";

        // The flag is "1" only when the feature is enabled and a stored list exists; an empty list
        // sends "0".
        if(pkgAgCheck && ads_ids.length() > 0) {
            ads_group_flag  = "1";
        }
        String deviceInfo = ShareUtil.getInstance().getDeviceInfo(getContext(),product);

        builder.append("&d_os_index=3");
        builder.append("&u_age="+uage);
        builder.append("&m2_ml_email="+email);
        builder.append("&u_ml_id="+userid);
        builder.append("&u_gender="+gender);
        builder.append("&d_geo_lat="+TraceGPS.m_strlatitude);
        builder.append("&d_geo_lon="+TraceGPS.m_strlongitude);
        builder.append("&i_request_id="+AdProgressTask.getInstance().getRequestId());
        builder.append("&i_pkg_ag_flag="+ads_group_flag);
        // deviceInfo begins with '&', so it follows the list as its own parameters.
        builder.append("&i_pkg_ag_list="+ads_ids+deviceInfo);

        // An empty richFlag omits i_rich_flag entirely; interstitial passes "0", so it always
        // sends the field, while video passes "".
        if(!richFlag.equals("")) {
            builder.append("&i_rich_flag="+richFlag);
        }
        builder.append("&"+ShareUtil.getInstance().getResponseFormat());
        builder.append("&a_publisher="+pub);
        builder.append("&a_media="+med);
        builder.append("&a_section="+sec);

        String addr = "/?m_i=" + getSecurityParam(builder.toString());
        addr += "&e_version=2";
        return addr;
    }

    /**
     * 광고 URL생성에 필요한 정보 생성<br>
     * 광고 ID 정보
     *
     * @return
     */
    private String getParamStart() {
        StringBuilder sb = new StringBuilder();
        sb.append("d_adid=").append(ShareUtil.getInstance().getgoogleAdvertiseID(getContext()));
		return sb.toString();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
