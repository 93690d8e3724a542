package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * The kind of the device's active connection, as the API's networkCode names it (the old API's
 * codes): wifi and ethernet CSND0200, LTE CSND0300, 5G CSND0500, any other mobile network CSND0100;
 * no connection names none.
 */
class RequestNetwork(private val context: Context) {
    @Suppress("DEPRECATION")
    fun type(): NetworkCode {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = connectivity?.activeNetworkInfo
        if (info == null || !info.isConnectedOrConnecting) return NoCsndCode
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET -> Csnd0200
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_LTE -> Csnd0300
                TelephonyManager.NETWORK_TYPE_NR -> Csnd0500
                else -> Csnd0100
            }
            ConnectivityManager.TYPE_WIMAX -> Csnd0100
            else -> NoCsndCode
        }
    }
}
