package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.security.crypto.EncryptedSharedPreferences
import coil.disk.DiskCache
import androidx.security.crypto.MasterKeys

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog

import kotlin.jvm.functions.Function0

import net.cj.cjhv.gs.tving.R

/**
 * Context-bound task; [kind] selects what [invoke] does.
 */
class AppContextTask(
    val context: Context,
    val kind: Int,
) : Function0<Any?> {

    /**
     * This secondary constructor always builds kind 10 (the preference store's encrypted preferences);
     * the store argument is not stored or used.
     */
    constructor(module: PreferenceStore, context: Context) : this(context, 10)

    /**
     * Kinds 0 to 9 that show a toast return Unit; kinds 7 and 10 return their own value, and
     * any other kind returns the similar-title string.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                Toast.makeText(context, R.string.seekbar_disabled_ambient_audio_mode, Toast.LENGTH_SHORT).show()
            }
            1 -> {
                Toast.makeText(context, R.string.seekbar_disabled_audio_mode, Toast.LENGTH_SHORT).show()
            }
            2 -> {
                Toast.makeText(context, R.string.seekbar_disabled_ambient_audio_mode, Toast.LENGTH_SHORT).show()
            }
            3 -> {
                Toast.makeText(context, R.string.seekbar_disabled_audio_mode, Toast.LENGTH_SHORT).show()
            }
            6 -> {
                // Only an Activity context can be relaunched; with no Activity found this kind
                // does nothing.
                val activity: Activity? = ActivityUtils.findActivity(context)
                if (activity != null) {
                    ActivityRestarter.restart(activity, activity.intent)
                }
            }
            7 -> {
                // The splash advertisement image's disk cache (Coil's, in the served library): in
                // cacheDir/splash_advertisement_image, 2% of the volume's total size, kept between
                // 10 MB and 250 MB (a volume that cannot be read gives the 10 MB floor).
                return DiskCache.Builder()
                    .directory(context.cacheDir.resolve("splash_advertisement_image"))
                    .maxSizePercent(0.02)
                    .minimumMaxSizeBytes(10485760L)
                    .maximumMaxSizeBytes(262144000L)
                    .build()
            }
            8 -> {
                Toast.makeText(context, R.string.seekbar_disabled_ambient_audio_mode, Toast.LENGTH_SHORT).show()
            }
            9 -> {
                Toast.makeText(context, R.string.seekbar_disabled_audio_mode, Toast.LENGTH_SHORT).show()
            }
            10 -> {
                // Encrypted preference creation can throw on keystore problems, so it is wrapped
                // rather than allowed to crash the caller.
                val result = runCatching {
                    EncryptedSharedPreferences.create(
                        "encryptedCygnus",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                }
                val preferences: SharedPreferences? = result.getOrNull()
                // Failures are reported and yield null preferences
                result.exceptionOrNull()?.also { exception ->
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    TvingLog.e(exception.message)
                }
                return preferences
            }
            else -> {
                // An unknown kind falls back to this string, or to empty when no string is
                // available.
                return context?.getString(R.string.vodplayersimilar_title) ?: ""
            }
        }
        return Unit
    }
}
