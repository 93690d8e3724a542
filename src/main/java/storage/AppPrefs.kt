package storage

import net.cj.cjhv.gs.tving.common.util.CNUtilPreference

/** The older sign-in's saved values (CNUtilPreference), by key. */
object AppPrefs {
    fun put(key: String, value: String?) {
        CNUtilPreference.set(key, value ?: "")
    }
}
