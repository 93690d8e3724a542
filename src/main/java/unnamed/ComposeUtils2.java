/*
 * Forwards Compose's restart flags and text-unit packing for compiled composables, hashes longs,
 * and turns the device's active network into a small integer code. All six flag methods hand their
 * input straight to RecomposeScopeImplKt.updateChangedFlags and return its result, so any one of
 * them can stand in for another. getConnectionType reads ConnectivityManager's active NetworkInfo
 * on each call and shares no state with the other methods.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnitKt;

/** Compose helpers that compiled composables call: a restart's changed flags, sp units and long hashes. */
public final class ComposeUtils2 {
    private ComposeUtils2() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int interleaveBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int S(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int flags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int mergeChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** A text size in sp, as a packed TextUnit. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Packs a value and its unit type into a TextUnit. */
    public static long pack(float value, long unitType) {
        // TextUnitKt.pack takes the unit type first and the value second, so the two parameters
        // are passed in swapped order here.
        return TextUnitKt.pack(unitType, value);
    }

    public static int hashLong(long value) {
        // Long.hashCode XORs the high and low 32-bit halves, so 0x100000001L hashes to 0, the same
        // as 0L.
        return Long.hashCode(value);
    }

    public static int hashOfLong(long value) {
        return Long.hashCode(value);
    }

    /**
     * The active connection as an ad request's connectiontype (the OpenRTB codes): 0 none or
     * unknown, 1 ethernet, 2 wifi, 3 mobile of unknown generation, 4 2G, 5 3G, 6 4G, 7 5G.
     */
    @SuppressWarnings("deprecation")
    public static int getConnectionType(android.content.Context context) {
        // If getSystemService returns null, info stays null and the method returns 0 rather than
        // throwing.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        // A network that is present but not connected, for example one still connecting, also
        // reports 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case android.net.ConnectivityManager.TYPE_ETHERNET:
                return 1;
            case android.net.ConnectivityManager.TYPE_WIFI:
                return 2;
            case android.net.ConnectivityManager.TYPE_MOBILE:
                // The mobile subtype picks the generation: NETWORK_TYPE_HSPA gives 5, LTE gives 6
                // and NR gives 7.
                switch (info.getSubtype()) {
                    case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_GSM:
                        return 4;
                    case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_HSPA:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP:
                    case android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return 5;
                    case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
                        return 6;
                    case android.telephony.TelephonyManager.NETWORK_TYPE_NR:
                        return 7;
                    default:
                        // Any subtype not listed, including NETWORK_TYPE_UNKNOWN, reports 3
                        // (mobile of unknown generation).
                        return 3;
                }
            default:
                // Other transport types, such as Bluetooth or VPN, fall here and report 0, the
                // same code as no connection.
                return 0;
        }
    }
}
