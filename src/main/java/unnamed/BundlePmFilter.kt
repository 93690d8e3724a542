/*
 * Removes every key outside an allowed set from a Bundle and then tags the Bundle; the allowed set
 * comes from remote settings or from a lazy default list. loadAllowedKeys has to run before
 * filterBundle can change anything, because filtering needs enabled set and a non-null
 * allowedKeys; hasPmFlag later reads the tag. Every entry point first checks
 * CrashGuard.crashingObjects and sends any Throwable to CrashGuard.handleThrowable, so a failure
 * returns quietly instead of propagating.
 */
package unnamed

import android.os.Bundle
import org.json.JSONObject

object BundlePmFilter {

    /**
     * Must be true for filterBundle to change any bundle.
     */
    @JvmField
    var enabled = false

    /**
     * Stays null until loadAllowedKeys finds remote or default keys, and while it is null
     * filterBundle leaves bundles unchanged.
     */
    @JvmField
    var allowedKeys: HashSet<String>? = null

    // 원격 설정에 허용 키가 없을 때 사용하는 기본 키 목록
    @JvmField
    val defaultKeys = lazy(SettingsDefaults.allowedKeysFactory)

    // 허용되지 않은 키를 번들에서 제거하고 pm 표시를 남긴다.
    @JvmStatic
    fun filterBundle(bundle: Bundle?) {
        if (CrashGuard.crashingObjects.contains(BundlePmFilter::class.java)) return
        try {
            val tmpAllowedKeys = allowedKeys
            if (enabled && bundle != null && !bundle.isEmpty && tmpAllowedKeys != null) {
                // Keys are collected first and removed in a second pass, so the key set is not
                // changed while it is being iterated.
                val unwantedKeys = ArrayList<String>()
                val keySet = bundle.keySet()
                for (key in keySet) {
                    if (!tmpAllowedKeys.contains(key)) {
                        unwantedKeys.add(key)
                    }
                }
                var isCutting = false
                for (key in unwantedKeys) {
                    if (bundle.containsKey(key)) {
                        bundle.remove(key)
                        isCutting = true
                    }
                }
                // The tag is written even when nothing was cut, for example {"cd":false} when
                // every key was allowed; pm_metadata and pm are added after filtering, so they
                // stay even if they are not in the allowed set.
                val pmParams = JSONObject()
                pmParams.put("cd", isCutting)
                bundle.putString("pm_metadata", pmParams.toString())
                bundle.putString("pm", "1")
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(BundlePmFilter::class.java, e)
        }
    }

    // 원격 설정의 허용 키를 읽고, 없으면 기본 키 목록을 사용한다.
    fun loadAllowedKeys() {
        if (CrashGuard.crashingObjects.contains(this)) return
        try {
            val appId = SdkConfig.getAppId()
            // When there are no remote settings for this app id, the method returns and
            // allowedKeys keeps its previous value.
            val appParam = RemoteSettingsStore.fetch(appId, false) ?: return
            val appParamAllowedKeys = appParam.allowedParams
            var tmpAllowedKeys: HashSet<String>? = null
            if (!CrashGuard.crashingObjects.contains(this) && appParamAllowedKeys != null) {
                tmpAllowedKeys = try {
                    // An empty remote array is treated as missing, so it falls through to the
                    // default keys; duplicate entries collapse into the set.
                    if (appParamAllowedKeys.length() != 0) {
                        val keys = HashSet<String>()
                        for (i in 0 until appParamAllowedKeys.length()) {
                            val key = appParamAllowedKeys.getString(i)
                            keys.add(key)
                        }
                        keys
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(this, e)
                    null
                }
            }
            // If reading the default list also fails, allowedKeys becomes null, which turns
            // filtering off.
            if (tmpAllowedKeys == null) {
                var fallbackKeys: HashSet<String>? = null
                if (!CrashGuard.crashingObjects.contains(this)) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        fallbackKeys = defaultKeys.value as HashSet<String>?
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(this, e)
                    }
                }
                tmpAllowedKeys = fallbackKeys
            }
            allowedKeys = tmpAllowedKeys
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

    fun hasPmFlag(bundle: Bundle?): Boolean {
        if (CrashGuard.crashingObjects.contains(this)) return false
        if (bundle == null) return false
        return try {
            bundle.run {
                // Only the String "1" matches, so a pm value stored as the Int 1 or as any other
                // text returns false.
                containsKey("pm") && get("pm") == "1"
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            false
        }
    }
}
