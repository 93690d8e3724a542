/*
 * Holds fixed CNCode title/code pairs for screen, OS, image, schedule sort, network and carrier
 * categories, and maps the device's current connection and mobile operator onto the network and
 * telecom pairs. getNetworkCode asks ConnectivityManager about Wi-Fi first, then the mobile
 * network, then falls back to a DUN check. getTelecomCode matches the operator name from
 * CNUtilNetwork against substring patterns in a fixed order. Both return the UNDEFINED pair for a
 * null Context.
 */
package net.cj.cjhv.gs.tving.apimodel.provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.cj.cjhv.gs.tving.common.consts.CONSTS;
import net.cj.cjhv.gs.tving.common.data.CNCode;
import net.cj.cjhv.gs.tving.common.util.CNUtilNetwork;

public class CNCodes
{
    /* 공통(이용장치) */
    public static final CNCode SCREEN_MOBILE            = CNCode.valueOf("모바일", "CSSD0200");
    
    /* 공통(OS) */
    public static final CNCode OS_ANDROID               = CNCode.valueOf("안드로이드", "CSOD0200");
    
    /* 공통(색상정보) */
    public static final CNCode COLOR_COLORFUL           = CNCode.valueOf("채널BI (130*90) 컬러", "CAIC0100");

    /* 공통(썸네일) */
    public static final CNCode THUMBNAIL_LIST_1         = CNCode.valueOf("목록형 썸네일1", "CAIP0600");

    /* TV편성 정렬 분류 */
    public static final CNCode SCHEDULE_SORT_BY_CHANNEL = CNCode.valueOf("채널순서", "CH");
    public static final CNCode SCHEDULE_SORT_BY_RATE    = CNCode.valueOf("시청률순", "VR");
    /**
     * Unlike its neighbours, this code comes from CONSTS.SORT_TYPE_NEW rather than a literal, so
     * it follows whatever that constant holds.
     */
    public static final CNCode SCHEDULE_SORT_BY_NEW     = CNCode.valueOf("신규",    CONSTS.SORT_TYPE_NEW);

    /* 네트워크 구분 코드 */
    public static final CNCode NETWORK_WIFI             = CNCode.valueOf("WIFI", "CSND0200");
    public static final CNCode NETWORK_LTE              = CNCode.valueOf("LTE", "CSND0300");
    public static final CNCode NETWORK_3G               = CNCode.valueOf("MOBILE", "CSND0100");
    public static final CNCode NETWORK_WIBRO            = CNCode.valueOf("WIBRO", "CSND0400");
    /**
     * Its title "UNDEFINED" is also compared by text in getNetworkCode to trigger the DUN
     * fallback, so changing this title disables that fallback.
     */
    public static final CNCode NETWORK_UNDEFINED        = CNCode.valueOf("UNDEFINED", "CSND0900");

    /* 이동통신사 구분 코드 */
    public static final CNCode TELECOM_SKT              = CNCode.valueOf("SKT", "CSCD0100");
    public static final CNCode TELECOM_KT               = CNCode.valueOf("KT", "CSCD0200");
    public static final CNCode TELECOM_UPLUS            = CNCode.valueOf("U+", "CSCD0300");
    public static final CNCode TELECOM_UNDEFINED        = CNCode.valueOf("ETC", "CSCD0900");

    /**
     * 네트워크 종류를 반환합니다.<BR>
     * 
     * @param context
     * @return CNCode 기본값은 Undefined Network 입니다.<BR>
     */
    public static CNCode getNetworkCode(Context context)
    {
    	// With forLogReport false, an LTE mobile connection is reported as NETWORK_WIFI, not
    	// NETWORK_LTE.
    	return getNetworkCode(context, false);
    }

    /**
     * 네트워크 종류를 반환합니다.<BR>
     * 
     * @param context
     * @param forLogReport true 이면 LTE 를 LTE 코드로, false 이면 WIFI 코드로 반환합니다.<BR>
     * @return CNCode 기본값은 Undefined Network 입니다.<BR>
     */
    public static CNCode getNetworkCode(Context context, boolean forLogReport)
    {
        if (null == context)
        {
            return NETWORK_UNDEFINED;
        }

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (null == connManager)
        {
            return NETWORK_UNDEFINED;
        }

        // Stays UNDEFINED when Wi-Fi is down and the mobile subtype is neither "LTE" nor
        // connected.
        CNCode networkCode = NETWORK_UNDEFINED;

        NetworkInfo virtualNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Wi-Fi is tested first, so when Wi-Fi and mobile are both connected the result is
        // NETWORK_WIFI.
        if (null != virtualNetInfo && virtualNetInfo.isConnected() == true)
        {
            networkCode = NETWORK_WIFI;
        }
        else
        {
            NetworkInfo realNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Returning here skips the DUN fallback below.
            if (null == realNetInfo)
            {
                return NETWORK_UNDEFINED;
            }
            
	        String tech = realNetInfo.getSubtypeName();
	        
	        // Matches only the exact subtype name "LTE". Every other subtype, including an empty
	        // one, falls to NETWORK_3G only if mobile is connected.
	        if("LTE".equals(tech))
	        {
	        	// The LTE branch is taken on the subtype name alone; isConnected is only checked
	        	// in the else-if, so a disconnected LTE radio still yields LTE or WIFI.
	        	if(forLogReport == true)
	        	{
	        		networkCode = NETWORK_LTE;
	        	}
	        	else
	        	{
	        		networkCode = NETWORK_WIFI;
	        	}
	        }
	        else if (realNetInfo.isConnected())
	        {
	        	networkCode = NETWORK_3G;
	        }
	        
        }

        // Runs only when no earlier branch chose a code, and detects that by the title text rather
        // than by identity with NETWORK_UNDEFINED.
        if (networkCode.getTitle().equals("UNDEFINED"))
        {
            ConnectivityManager cm;
            try
            {
                cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                // Requires both that the active network is of type TYPE_MOBILE_DUN and that the
                // DUN network info reports connected; any exception here is swallowed and the
                // result stays UNDEFINED.
                if (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE_DUN /*6*/)
                {
                    NetworkInfo _type_mobile_dun = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_DUN /*6*/);

                    if (_type_mobile_dun != null && _type_mobile_dun.isConnected() == true)
                    {
                        networkCode = NETWORK_3G;
                    }
                }
            }
            catch (Exception ex)
            {

            }

        }

        return networkCode;

    }


    /**
     * 단말기 텔레콤 정보를 반환합니다.<BR>
     * 
     * @param context
     * @return CNCode 기본값은 UNDEFINED TELECOM_CODE 입니다. <BR>
     */
    public static CNCode getTelecomCode(Context context)
    {
        if (null == context)
        {
            return TELECOM_UNDEFINED;
        }

        CNCode teleCode;
        String strTeleCode = CNUtilNetwork.getOperatorName(context);

        // Tests run in order and are case-sensitive: "SK Telecom" gives SKT, a name containing
        // both "SK" and "KT" also gives SKT, and "kt" in lower case falls through to ETC.
        if (strTeleCode.matches(".*SK.*")) // SKT
        {
            teleCode = TELECOM_SKT;
        }
        else if (strTeleCode.matches(".*KT.*")) // 케이티
        {
            teleCode = TELECOM_KT;
        }
        else if (strTeleCode.matches(".*LG.*")) // U + ( 유플러스 )
        {
            teleCode = TELECOM_UPLUS;
        }
        else if ("olleh".equals(strTeleCode)) // 올레단말기
        {
            teleCode = TELECOM_KT;
        }
        else
        {
            teleCode = TELECOM_UNDEFINED;
        }

        return teleCode;
    }
    
    /**
     * Private so the class is used only through its static members.
     */
    private CNCodes()
    {
    }
}
