/*
 * Holds a static zone flag shared by all instances. setTvingZone sets it, and showTimeOutDialog
 * clears it and stops GPS location updates through CNUtilGPS. Each instance counts calls to
 * process() while enabled, and on every 120th call it runs every5min, then sendLog, then
 * updateActualTime. The lifecycle methods toggle the disabled flag: pause, stop and complete
 * disable, resume enables, and start only resets the counter. Helpers also build yyyyMMdd strings,
 * check location providers and map server result codes to RESULT_* values.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.location.LocationManager;

import java.util.Calendar;

import org.json.JSONObject;

public class CNUtilTvingZoneManager {

    /**
     * @property private JSONObject
     */
    private JSONObject m_objJSON = null;
    /**
     * @property private Context
     */
    private Context m_context = null;
    /**
     * @property private boolean
     */
    private boolean m_isDisalble = false;
    /**
     * @property private boolean
     */
    private boolean m_isSaveActualTime = false;
    /**
     * @property private long
     */
    private long m_lSecCount = 0;
    /**
     * @property private boolean
     */
    private static boolean isTvingZone = false;

    /**
     * Result codes for callers. In this class, isErrorCode returns RESULT_FINE, RESULT_LOGIN,
     * RESULT_BUY or RESULT_TIME_OUT.
     */
    public static final int RESULT_FINE = 0;
    public static final int RESULT_FINE_NOT_BLOCK = 7;
    public static final int RESULT_TIME_OUT = 1;
    public static final int RESULT_TIME_OUT_NOT_BLOCK = 8;
    public static final int RESULT_LOGIN = 2;
    public static final int RESULT_BUY = 3;
    public static final int RESULT_RETRY = 4;
    public static final int RESULT_RETRY_NOT_BLOCK = 9;
    public static final int RESULT_EMPTY = 5;
    public static final int RESULT_OFF_GPS = 6;

    /**
     * Number of process() calls between calls to every5min.
     */
    private static final int ELAPSE_5_MINUTE = 120;

    public CNUtilTvingZoneManager(Context context) {
        m_context = context;
        m_isDisalble = false;
    }

    /**
     * Static, so the value is shared by every instance and by the static isTvingZone().
     */
    public static void setTvingZone(boolean isTrue) {
        isTvingZone = isTrue;
    }

    public String getDateFormat(Calendar calendar) {
        String year = Integer.toString(calendar.get(Calendar.YEAR));
        // One is added because Calendar months are zero-based. Single digits are padded, so month
        // 3 becomes "03".
        String month = checkDateSizeOne(Integer.toString(calendar.get(Calendar.MONTH) + 1));
        String day = checkDateSizeOne(Integer.toString(calendar.get(Calendar.DAY_OF_MONTH)));
        return year + month + day;
    }

    public String getRemainTime(JSONObject data) {
        long mRemainTime = 0;
        long minutes = (mRemainTime / 60);
        long seconds = (mRemainTime % 60);
        return "";
    }

    public static boolean isTvingZone() {
        return isTvingZone;
    }

    public boolean isValidCurrentTimeforLimit(JSONObject data) {
        if (data == null) {
            return false;
        }

        return true;
    }

    /**
     * Returns true only when both the network and the GPS providers are enabled; one alone gives
     * false.
     */
    public static boolean isGpsDeviceOn(Context context) {
        boolean isGpsOn = false;
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        boolean isNetworkPriderEnable = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        boolean isGpsProviderEnable = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isGpsProviderEnable && isNetworkPriderEnable) {
            isGpsOn = true;
        } else {
            isGpsOn = false;
        }

        return isGpsOn;
    }

    /**
     * Only resets the tick counter and leaves the disabled flag alone, so a paused instance stays
     * paused.
     */
    public void start() {
        m_lSecCount = 0;
    }

    public void every5min() {
        sendLog("04");
    }

    public void pause() {
        // updateActualTime returns early when the instance is disabled. So pause calls it before
        // disabling, and resume calls it after re-enabling.
        updateActualTime();
        disableManager(true);
    }

    public void resume() {
        disableManager(false);
        updateActualTime();
    }

    public void stop() {
        disableManager(true);
    }

    public void complete() {
        disableManager(true);
    }

    public String checkDateSizeOne(String value) {
        if (value != null && value.length() == 1) {
            value = "0" + value;
        }
        return value;
    }

    public void updateActualTime() {
        if (m_isDisalble || m_isSaveActualTime) {
            return;
        }
    }

    public void showTimeOutDialog() {
        isTvingZone = false;
        CNUtilGPS.removeLocationUpdates(m_context);
    }

    /**
     * Each call counts one tick, and ticks made while disabled are not counted. every5min fires
     * when the count reaches 120, 240, and so on.
     */
    public void process() {
        if (m_isDisalble)
            return;

        m_lSecCount++;
        if (m_lSecCount % ELAPSE_5_MINUTE == 0) {
            every5min();
        }
    }

    public void disableManager(boolean isDisable) {
        m_isDisalble = isDisable;
    }

    /**
     * "0002" maps to RESULT_LOGIN and "0009" to RESULT_BUY. Any other code gives RESULT_TIME_OUT
     * when param is null, because isValidCurrentTimeforLimit fails only then, and RESULT_FINE
     * otherwise.
     */
    private int isErrorCode(JSONObject param, String strErrorCode) {
        int nResult = RESULT_FINE;

        if (strErrorCode.equals("0002")) { // 로그인
            nResult = RESULT_LOGIN;
        } else if (strErrorCode.equals("0009")) // 구매 팝업
        {
            nResult = RESULT_BUY;
        } else if (strErrorCode.equals("0000")) // 정상
        {
            if (!isValidCurrentTimeforLimit(param)) { // 잔여 시간 초과
                nResult = RESULT_TIME_OUT;
            }
        } else {
            if (!isValidCurrentTimeforLimit(param)) {
                nResult = RESULT_TIME_OUT;
            }

        }

        return nResult;
    }

    public void sendLog(String strErrCode) {

        updateActualTime();
    }

}
