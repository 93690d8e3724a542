/*
 * Holds the values given at initialization: an app id, an Android context, a log level and a cache
 * config, the last two reassignable, with equals, hashCode and toString built over those four.
 */
package unnamed

import android.content.Context

class InitParams(val appId : String,
                 val context : Context,
                 var logLevel : LogLevel,
                 var localCacheConfig : LocalCacheConfig ) {
    /**
     * Left out of equals, hashCode and toString, so instances that differ only here compare equal.
     */
    var store = PrefKeySet()

    

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is InitParams) return false
        val t = o as InitParams?
        if (appId != t!!.appId) return false
        if (context != t!!.context) return false
        // Compares by reference, so an equal but distinct log level object makes the params
        // unequal.
        if (logLevel !== t!!.logLevel) return false
        if (null != null) return null === null
        return localCacheConfig == t!!.localCacheConfig
    }

    /**
     * Uses the 31-multiplier fold over the same fields equals checks, with fixed constants mixed
     * in between.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + 1
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + localCacheConfig.hashCode()
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "InitParams(" +
                "appId='" + appId + '\''.toChar() +
                ", context=" + context +
                ", useCaching=" + true +
                ", logLevel=" + logLevel +
                ", isForeground=" + false +
                ", appVersion=" + null +
                ", localCacheConfig=" + localCacheConfig +
                ", useDnsFallback=" + false +
                ", apiHost=" + null +
                ')'.toChar()
    }
}
