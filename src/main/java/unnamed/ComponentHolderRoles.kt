// The values that ComponentHolder's constructors and methods take, each with the members it uses.
package unnamed

import android.content.Context

/** Requests a one-time password for a phone number (ComponentHolder.requestOtp). */
interface OtpRequester {
    suspend fun request(phoneNumber: String): Any?
}

/** The context and preferences that keep the push settings (ComponentHolder's push methods). */
class PushPreferences(val context: Context, val preferences: PreferenceStore)

/** A service handle a ComponentHolder keeps. */
interface ServiceHandle

/** A host component a ComponentHolder keeps. */
interface HostComponent

/** The log slot a ComponentHolder of a plain code keeps, with its own kind code. */
class AppLogSink(val kind: Int)

/** Holds the social sign-in SDKs' initialisation tracker. */
class AppAuthHolder(val tracker: SignInInitTracker)

/** The social sign-in SDKs still initialising, and the failures of those that failed. */
class SignInInitTracker {
    val pending: MutableSet<SocialProvider> = mutableSetOf(*SocialProvider.entries.toTypedArray())
    val failures: MutableMap<SocialProvider, Exception> = mutableMapOf()

    fun fail(provider: SocialProvider, e: Exception) {
        pending.remove(provider)
        failures[provider] = e
    }
}
