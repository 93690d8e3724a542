package net.cj.cjhv.gs.tving.view.player.googlecast

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

/**
 * Core stand-in for the older players' cast manager. The given CastV3Manager.java stays out of the build (its line in
 * excluded-sources.txt says why); this holds the members the older login screen calls: the app's current cast
 * session and ending it. Drop this file when CastV3Manager.java joins.
 */
class CastV3Manager private constructor(context: Context) {
    private val castContext: CastContext = CastContext.getSharedInstance(context)

    fun getCurrentSession(): CastSession? = castContext.sessionManager.currentCastSession

    @Synchronized
    fun stopCasting() {
        castContext.sessionManager.endCurrentSession(true)
    }

    companion object {
        private var instance: CastV3Manager? = null

        /** Lazily created singleton; the first caller's context is kept. */
        @JvmStatic
        fun getInstance(context: Context): CastV3Manager = instance ?: CastV3Manager(context).also { instance = it }
    }
}
