/*
 * Static helpers that read Android system state and schedule work: display size, AlarmManager
 * registration, CPU details from /proc and /sys, device and install identifiers, app and OS
 * versions, and running-task checks. The three registerRepeatableAlarm overloads hand off to one
 * another, each adding the next missing piece (an Intent, then a PendingIntent), until the last
 * one calls AlarmManager. Two static fields hold process-wide state: a random UUID created at
 * class load and a cached CPU clock. The identifier helpers persist values through
 * CNUtilPreference, and getDeviceToken falls back on getRandomUUID, so a newly created token is
 * the stored random UUID.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.UUID;

import net.cj.cjhv.gs.tving.CNApplication;

/**
 * 시스템과 관련된 유틸 클래스
 */
public class CNUtilSystem {

    /**
     * Generated once when the class loads, so each process gets a different value. Only
     * getRandomUUID reads it, and it stores the value there, so after the first save the stored
     * copy takes priority over this fresh one.
     */
    private static UUID m_uuid = UUID.randomUUID();

    /**
     * Builds a Rect anchored at the origin whose right and bottom are the default display's width
     * and height in pixels, so width() and height() of the result give the display size; a
     * 1080x1920 display yields (0,0,1080,1920).
     */
    public static Rect getWindowSize(Context context) {
        Rect frame  = new Rect();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display Disp = wm.getDefaultDisplay();
        frame.top = 0;
        frame.left = 0;
        frame.bottom = Disp.getHeight();
        frame.right = Disp.getWidth();
        return frame;
    }


    /**
     * Wraps the component class in an explicit Intent and delegates. The class must be a Service
     * because the next overload builds the PendingIntent with getService.
     */
    public static void registerRepeatableAlarm(Context context, Class<?> clazzForIntent, long wakeUpAt, long repeatCycle) {
        Intent intent = new Intent(context, clazzForIntent);

        registerRepeatableAlarm(context, intent, wakeUpAt, repeatCycle);
    }


    /**
     * Request code 0 and flags 0 mean an existing PendingIntent for an equal Intent is reused.
     * AlarmManager treats an alarm with an equal PendingIntent as the same alarm, so calling this
     * again for the same service replaces the earlier schedule instead of adding a second one.
     */
    public static void registerRepeatableAlarm(Context context, Intent intent, long wakeUpAt, long repeatCycle) {
        PendingIntent sender = PendingIntent.getService(context, 0, intent, 0);

        registerRepeatableAlarm(context, intent, sender, wakeUpAt, repeatCycle);
    }


    /**
     * RTC_WAKEUP means wakeUpAt is wall-clock time in milliseconds since the epoch, and the device
     * is woken to deliver it. repeatCycle is the gap in milliseconds between later deliveries:
     * wakeUpAt = now + 60000 with repeatCycle = 3600000 fires in one minute and then hourly.
     */
    public static void registerRepeatableAlarm(Context context, Intent intent, PendingIntent sender, long wakeUpAt, long repeatCycle) {
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        // 첫 실행을 wakeUpAt 으로 설정. 이후는 반복.
        am.setRepeating(AlarmManager.RTC_WAKEUP, wakeUpAt, repeatCycle, sender);
    }


    /**
     * One-shot form of the same scheme. It builds the same kind of service PendingIntent with
     * request code 0 and flags 0, so it shares identity with a repeating alarm for that service,
     * and setting either one replaces the other.
     */
    public static void registerOneTimeAlarm(Context context, Class<?> clazzForIntent, long wakeUpAt) {
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, clazzForIntent);

        PendingIntent sender = PendingIntent.getService(context, 0, intent, 0);

        am.set(AlarmManager.RTC_WAKEUP, wakeUpAt, sender);
    }

    public static String getPhoneNumber(Context context) {
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        return mTelephonyMgr.getLine1Number();
    }

    public static void getCpuInfo() {

        String[] args={"/proc/cpuinfo"};
        // Every exception, from starting the process or from reading its output, is caught and
        // dropped, so the method returns normally either way.
        try
        {
            String sbResult = "";
            // Creates the process builder object
            ProcessBuilder proBuild = new ProcessBuilder(args);
            // This line starts the process for reading the CPU
            // information
            Process process = proBuild.start();
            // Read the contents of the file and turn it into a string
            InputStream in = process.getInputStream();
            // This is the number of bytes read at a time from the file
            byte[] readData = new byte[1024];
            // This while loop saves the contents of the file in the
            // readData byte array
            while (in.read(readData) != -1)
            {
                sbResult += new String(readData);
            }
            // Close input stream
            in.close();
        }
        catch (Exception e)
        {
        }
    }


    /**
     * Produces the two ABI values, each labelled and on its own line, followed by the raw text of
     * /proc/cpuinfo when that file exists.
     */
    public static String ReadCpuInfo() {

        StringBuffer sb = new StringBuffer();

        sb.append("abi1: ").append(Build.CPU_ABI).append("\n");
        sb.append("abi2: ").append(Build.CPU_ABI2).append("\n");

        // If the file is missing, or reading stops with an IOException, the result holds the ABI
        // lines plus whatever was read before the failure.
        if (new File("/proc/cpuinfo").exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                String aLine;

                // readLine strips line terminators and none are appended, so the cpuinfo lines are
                // joined into one run of text after the ABI lines.
                while ((aLine = br.readLine()) != null) {
                    sb.append(aLine);
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
            }
        }
        return sb.toString();
    }


    /**
     * Cached maximum clock of cpu0 in MHz. A value of -1 means it has not been read yet or the
     * last read failed, which makes readCpuClockMHz try again on the next call.
     */
    private static int clockMHrz = -1;
    /**
     * @return Core 하나당 Frequency를 리턴한다.
     */
    public static int readCpuClockMHz() {
        // Only a call that finds the cache unset touches sysfs; once a read succeeds, later calls
        // return the cached value.
        if(clockMHrz < 0) {
            File cpuClockInfo = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");

            if (cpuClockInfo.exists()) {
                try {
                    StringBuffer sb = new StringBuffer();
                    BufferedReader br = new BufferedReader(new FileReader(cpuClockInfo));
                    String aLine;

                    while ((aLine = br.readLine()) != null) {
                        sb.append(aLine);
                    }

                    if (br != null) {
                        br.close();
                    }

                    // The file holds a single number in kHz, so dividing by 1000 gives MHz with
                    // integer truncation: 1512000 becomes 1512, and 1700500 becomes 1700.
                    int nClock = Integer.parseInt(sb.toString());
                    clockMHrz = nClock / 1000;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return clockMHrz;
    }


    /**
     * Samples the aggregate cpu line of /proc/stat twice, 360 ms apart, and returns the share of
     * elapsed ticks that were not idle as a whole percent. It returns 0 if reading fails.
     */
    public static int getCpuUsage() {
        CNTrace.Debug(">> ReadCPUUsage()");

        int result = 0;

        try
        {
            RandomAccessFile reader = new RandomAccessFile( "/proc/stat", "r" );
            String load = reader.readLine();
            CNTrace.Info("LOAD 1");
            CNTrace.Info(load);
            // The aggregate line starts with "cpu" followed by two spaces, so split(" ") leaves an
            // empty token at index 1 and the counters start at index 2: user, nice, system, idle
            // at 5, then iowait, irq and softirq. The busy sum takes every one of those counters
            // except idle.
            String[] toks = load.split(" ");
            long idle1 = Long.parseLong(toks[5]);
            long cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
            try {
                Thread.sleep(360);
            } catch (Exception e) {}

            // Seeking back to the start reads the counters again as they stand now, because procfs
            // produces the file's contents fresh on each read.
            reader.seek(0);
            load = reader.readLine();
            CNTrace.Info("LOAD 2");
            CNTrace.Info(load);
            reader.close();
            toks = load.split(" ");
            long idle2 = Long.parseLong(toks[5]);
            long cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
            // Busy delta over total delta. For example, cpu 1000→1090 and idle 4000→4270 give 90 /
            // (5360 − 5000) = 0.25, returned as 25. If no ticks passed, 0/0 in float is NaN and
            // the int cast turns it into 0.
            float usage = (float)(cpu2 - cpu1) / (float)((cpu2 + idle2) - (cpu1 + idle1));

            CNTrace.Info("usage : " + usage);
            result = (int)(100 * usage);

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return result;
    }


    /**
     * 디바이스의 정보를 확인한다.
     */
    public static String getDeviceInfo() {
        // Collects labelled Build fields, telephony values and the device's account list into
        // local strings; the method's return value is an empty string.
        String boardConfig = "BOARD : " + android.os.Build.BOARD;
        String brand_CPU_ABI = "BRAND : " + android.os.Build.BRAND;
        String _CPU_ABI = "CPU_ABI : " + android.os.Build.CPU_ABI;
        String Device = "DEVICE : " + android.os.Build.DEVICE;
        String Display = "DISPLAY : " + android.os.Build.DISPLAY;
        String fingerPrint = "FINGERPRINT : " + android.os.Build.FINGERPRINT;
        String host = "HOST : "+ android.os.Build.HOST;
        String id = "ID : "+ android.os.Build.ID;
        String model = "MANUFACTURER: " + android.os.Build.MANUFACTURER;
        String model1 = "MODEL : " + android.os.Build.MODEL;
        String product = "PRODUCT : "+ android.os.Build.PRODUCT;
        String tags = "TAGS : "+ android.os.Build.TAGS;
        String time = "TIME : " + android.os.Build.TIME;
        String type = "TYPE : " + android.os.Build.TYPE;
        String user = "USER : " + android.os.Build.USER;


        // The telephony and account services come from the application-wide context obtained
        // through CNApplication, because the method takes no Context.
        TelephonyManager tel = (TelephonyManager)CNApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);

        String getCallState = "getCallState : " + tel.getCallState();
        String getDataActivity = "getDataActivity : " + tel.getDataActivity();
        String getDataState = "getDataState : " + tel.getDataState();
        String getDeviceId = "getDeviceId : " + tel.getDeviceId();
        String getDeviceSoftwareVersion = "getDeviceSoftwareVersion : " + tel.getDeviceSoftwareVersion();
        String getLine1Number = "getLine1Number : " + tel.getLine1Number();
        String getNetworkCountryIso = "getNetworkCountryIso : " + tel.getNetworkCountryIso();
        String getNetworkOperator = "getNetworkOperator : " + tel.getNetworkOperator();
        String getNetworkOperatorName = "getNetworkOperatorName : " + tel.getNetworkOperatorName();
        String getNetworkType = "getNetworkType : " + tel.getNetworkType();
        String getPhoneType = "getPhoneType : " + tel.getPhoneType();
        String getSimCountryIso = "getSimCountryIso : " + tel.getSimCountryIso();
        String getSubscriberId = "getSubscriberId : " + tel.getSubscriberId();
        String getVoiceMailAlphaTag = "getVoiceMailAlphaTag : " + tel.getVoiceMailAlphaTag();
        String getVoiceMailNumber = "getVoiceMailNumber : " + tel.getVoiceMailNumber();
        String isNetworkRoaming = "isNetworkRoaming : " + tel.isNetworkRoaming();
        String hasIccCard = "hasIccCard : " + tel.hasIccCard();
        String hashCode = "hashCode : " + tel.hashCode();
        String toString = "toString : " + tel.toString();


        AccountManager accMgr = AccountManager.get(CNApplication.getContext());
        Account[] mainAcc = accMgr.getAccounts();
        for (int i = 0; i < mainAcc.length; i++) {
            Account mAcc = mainAcc[i];
            String accountName = "Account - name: " + mAcc.name + ", type :" + mAcc.type;

            mAcc.type.equals("com.google");
        }

        return "";
    }


    public static String getDeviceFingerPrint() {
        String strFingerPrint = "";

        // Returns Build.FINGERPRINT as is; the empty initial value is always overwritten.
        strFingerPrint = android.os.Build.FINGERPRINT;

        return strFingerPrint;
    }


    /**
     * Returns the persisted DEVICE_TOKEN. The first call creates it from getRandomUUID and stores
     * it, so later calls and later launches get the same value.
     */
    public static String getDeviceToken() {
        CNTrace.Debug(">> CNUtilSystem::getDeviceToken()");

        String strDeviceToken = CNUtilPreference.get("DEVICE_TOKEN");
        // "".equals(null) is false, so the separate null check is needed; both a missing value and
        // an empty one lead to creation.
        if("".equals(strDeviceToken) || strDeviceToken == null) {
            strDeviceToken = getRandomUUID();
            CNUtilPreference.set("DEVICE_TOKEN", strDeviceToken);
        }
        CNTrace.Debug("++ strDeviceToken : " + strDeviceToken);

        return strDeviceToken;
    }


    /**
     * Chooses an identifier in priority order: the telephony device id when non-empty, otherwise
     * the Wi-Fi MAC address with colons removed, otherwise nothing, and then appends "99". A null
     * context returns "" without the suffix.
     */
    public static String getDeviceUUID(Context context) {
        String strUUID = "";
        String strMacAddress = "";

        CNTrace.Debug(" >> Requests::getDeviceUID(Context mContext)") ;
        if (context == null) { return ""; }
        TelephonyManager mgrTel = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String strDeviceId = mgrTel.getDeviceId();
        if (strDeviceId == null) {
            strDeviceId = "";
        }

        WifiManager mgrWIFI = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

        if(mgrWIFI != null) {
            WifiInfo wifiInfo = mgrWIFI.getConnectionInfo();

            if (wifiInfo != null) {
                strMacAddress = wifiInfo.getMacAddress();

                if (strMacAddress == null) {
                    strMacAddress = "";
                }

                // The MAC fallback is reached only when a WifiInfo exists and the device id is
                // empty. A MAC of six colon-separated pairs becomes 12 hex characters followed by
                // "99", 14 characters in all.
                if (strDeviceId.length() > 0) {
                    CNTrace.Debug("++ uuid is(device id) " + strDeviceId);
                    strUUID = strDeviceId;
                } else {
                    strMacAddress = strMacAddress.replaceAll(":", "");
                    CNTrace.Debug("++ uuid is(mac id) " + strMacAddress);
                    strUUID = strMacAddress;
                }
            } else if (strDeviceId.length() > 0) {
                CNTrace.Debug("++ uuid is(device id) " + strDeviceId);
                strUUID = strDeviceId;
            }
        } else if (strDeviceId.length() > 0) {
            CNTrace.Debug("++ uuid is(device id) " + strDeviceId);
            strUUID = strDeviceId;
        }
        // The suffix is added on every path past the null-context check, so when neither source
        // yields a value the result is just "99".
        strUUID += "99";

        return strUUID;
    }


    /**
     * Returns the persisted RANDOM_UUID, saving m_uuid's string form the first time. Because the
     * stored value is read first, the result stays fixed across launches even though m_uuid
     * differs in each process.
     */
    protected static String getRandomUUID() {
        CNTrace.Debug(">> CNUtilSystem::getRandomUUID()");

        String strRandomUUID = CNUtilPreference.get("RANDOM_UUID");
        if (strRandomUUID == null || strRandomUUID.isEmpty()) {
            strRandomUUID = m_uuid.toString();
            CNUtilPreference.set("RANDOM_UUID", strRandomUUID);
        }
        CNTrace.Debug("++ strDeviceToken : " + strRandomUUID);

        return strRandomUUID;
    }


    /**
     * Looks up this package's own PackageInfo and takes its versionName. The result stays "" if
     * the lookup throws NameNotFoundException.
     */
    public static String getApplicationVersion() {
        String strVersion = "";

        try
        {
            PackageInfo packageInfo = CNApplication.getContext().getPackageManager().getPackageInfo(CNApplication.getContext().getPackageName(), 0);
            strVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {}

        return strVersion;
    }


    /**
     * Same lookup as getApplicationVersion, but for versionCode; 0 is returned if the package
     * cannot be found.
     */
    public static int getApplicationVersionCode() {
        int version = 0;

        try
        {
            PackageInfo packageInfo = CNApplication.getContext().getPackageManager().getPackageInfo(CNApplication.getContext().getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {}

        return version;
    }

    /**
     * Maps SDK_INT to a codename and release label for levels 2 to 19 and level 21, logging each
     * match. Any other level, including 20, returns the bare number, so level 23 gives "23".
     */
    public static String getOSVersion() {
        String strVersion = "";
        int nVersion = android.os.Build.VERSION.SDK_INT;
        switch (nVersion) {
            case 2:
            {
                // 1.1
                strVersion = "? 1.1";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 3:
            {
                // 1.5
                strVersion = "CUPCAKE 1.5";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 4:
            {
                // 1.6
                strVersion = "DONUT 1.6";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 5:
            {
                // 2.0
                strVersion = "ECLAIR 2.0";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 6:
            {
                // 2.0.1
                strVersion = "ECLAIR 2.0.1";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 7:
            {
                // 2.1
                strVersion = "ECLAIR 2.1";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 8:
            {
                // 2.2
                strVersion = "FROYO 2.2";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 9:
            {
                // 2.3
                strVersion = "GINGERBREAD 2.3";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 10:
            {
                // 2.3.3~2.3.4
                strVersion = "GINGERBREAD 2.3.3-2.3.4";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 11:
            {
                // 3.0
                strVersion = "HONEYCOMB 3.0";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 12:
            {
                // 3.1
                strVersion = "HONEYCOMB 3.1";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 13:
            {
                // 3.2
                strVersion = "HONEYCOMB 3.2";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 14:
            {
                // 4.0
                strVersion = "ICECREAMCAKE 4.0";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 15:
            {
                // 4.0.3
                strVersion = "ICECREAMCAKE 4.0.3";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 16:
            {
                // 4.1
                strVersion = "JELLYBEAN 4.1";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 17:
            {
                // 4.2
                strVersion = "JELLYBEAN 4.2";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 18:
            {
                // 4.3
                strVersion = "JELLYBEAN 4.3";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 19:
            {
                // 4.4.2
                strVersion = "KITKAT 4.4.2";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            case 21:
            {
                // 5.0
                strVersion = "LOLLIPOP 5.0";
                CNTrace.Debug("++ VERSION : " + strVersion);
            }
            break;
            default:
                strVersion = String.valueOf(nVersion);
        }

        return strVersion;
    }

    /**
     * Asks for up to Integer.MAX_VALUE tasks, that is, as many as the system will report. A null
     * context gives null rather than a list, which callers must check.
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTaskInfos(Context context) {
    	if (context == null) return null;
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getRunningTasks(Integer.MAX_VALUE);
    }

    /**
     * Returns true as soon as one task's base activity belongs to the given package. A null
     * context, a null or empty package name, or a null task list gives false.
     */
    public static boolean isAppExistInRunningTask(Context context, String strPackageName) {
        CNTrace.Debug(">> isAppExistInRunningTask() " + strPackageName);

        if ( context == null)                               return false;
        if ( strPackageName == null)                        return false;
        if ( strPackageName.isEmpty() == true )             return false;
        boolean                             bExist          = false;
        List<ActivityManager.RunningTaskInfo>     taskList        = getRunningTaskInfos(context);

        if ( taskList != null ) {
            for (ActivityManager.RunningTaskInfo runningTaskInfo : taskList) {
                // Matches on baseActivity, the activity at the root of the task, so a package
                // whose activities only sit on top of another app's task is not counted.
                String  pkgName = runningTaskInfo.baseActivity.getPackageName();
                CNTrace.Info("pkg name : " + pkgName);
                if (pkgName.equals(strPackageName)) {
                    bExist = true;
                    break;
                }
            }
        }

        return bExist;
    }


    /**
     * Looks only at the single most recent task: if its top activity belongs to a different
     * package than this context's, the app counts as in the background. An empty task list gives
     * false.
     */
    public static boolean isApplicationInBackground(Context context) {

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);

        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            CNTrace.Debug("topActivity.getPackageName() : " + topActivity.getPackageName());
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                CNTrace.Debug(">> isApplicationInBackground() true");
                return true;
            }
        }
        CNTrace.Debug(">> isApplicationInBackground() false");
        return false;
    }
}
