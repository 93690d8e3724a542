// Stand-in for Naver sign-in's NidLog (com.navercorp.nid, not served): its log calls go to the platform log.
package com.navercorp.nid.core.log

import android.util.Log

object NidLog {
    @JvmStatic fun e(tag: String, message: String) = Log.e(tag, message)
}
