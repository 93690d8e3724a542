// Stand-in for the Hackle Android SDK (io.hackle.android), not served: an app that keeps its user and drops events; features stay off.
package io.hackle.android

import android.content.Context
import io.hackle.sdk.common.Event
import io.hackle.sdk.common.User

object Hackle

class HackleApp internal constructor(val context: Context, val sdkKey: String, var user: User) {
    fun track(event: Event) {}
    fun isFeatureOn(featureKey: Long): Boolean = false
    fun setUserId(userId: String?) { user = User(userId, user.deviceId) }
}

private var instance: HackleApp? = null

val Hackle.app: HackleApp get() = instance ?: throw IllegalStateException("Hackle is not initialized")

fun Hackle.initialize(context: Context, sdkKey: String, user: User): HackleApp =
    HackleApp(context.applicationContext ?: context, sdkKey, user).also { instance = it }
