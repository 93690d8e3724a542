/*
 * Holds a no-argument action selected by arity, with no state beyond the receiver and that number.
 * The actions show a press-back-twice exit toast, finish a settings activity started for a result,
 * and remove a device through its view model. They also walk up the fragment tree, count a
 * collection, forward to a stored callback and open encrypted shared preferences. Arities without
 * their own branch, such as 16 and 24, go to error() and throw IllegalStateException.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.coroutineScope

import android.app.Activity
import android.os.Trace
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.account.my.device.MySettingDeviceActivity
import com.ralromex.logger.TvingLog
import net.cj.cjhv.gs.tving.R

/**
 * Arity 29 (Compose's on-positioned dispatch) is in BackPressedCallbackLibraryCopy. Each branch casts the receiver to its
 * own type, so a mismatched receiver and arity throws ClassCastException.
 */
class BackPressedCallback(@JvmField val receiver: Any?, @JvmField val arity: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Unit-returning branches give the caller nothing useful, while 7, 15, 18 and 23 return a
        // value.
        when (arity) {
            1 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            2 -> return invoke2(receiver)
            3 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            4 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            5 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            6 -> return invoke6(receiver)
            7 -> return invoke7(receiver)
            8 -> return invoke8(receiver)
            9 -> return invoke9(receiver)
            10 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            11 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            12 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            13 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            14 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            15 -> return invoke15(receiver)
            17 -> return invoke17(receiver)
            18 -> return invoke18(receiver)
            19 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            20 -> return invoke20(receiver)
            21 -> return invoke21(receiver)
            22 -> return invoke22(receiver)
            23 -> return invoke23(receiver)
            25 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            26 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            27 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            28 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            else -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
        }
    }

    /**
     * Arities 2, 20, 21 and 22 behave the same way: they run the stored Function0 and discard its
     * result.
     */
    private fun invoke2(receiver: Any?): Any {
        (receiver as Function0<*>).invoke()
        return Unit
    }

    private fun invoke6(receiver: Any?): Any {
        val fragment = receiver as MultiPlayerFragment
        // On the first press the toast is shown and the flag is set. A later press while the flag
        // is still true finishes the host activity, and does nothing if the fragment is detached.
        if (fragment.backPressedOnce) {
            fragment.activity?.finish()
        } else {
            // The fragment's single Toast instance is reused, so repeated presses update one toast
            // instead of stacking new ones.
            val toast: Toast = fragment.toast
            toast.setText(R.string.msg_tap_back_twice_to_finish)
            toast.show()
            fragment.backPressedOnce = true
            // The coroutine runs in the fragment lifecycle's coroutineScope, so it is cancelled
            // when that lifecycle is destroyed.
            CoroutineLauncher.launch(fragment.lifecycle.coroutineScope, null, null, BackPressResetLambda(fragment, null, 6), 3)
        }
        return Unit
    }

    private fun invoke7(receiver: Any?): Any {
        // Returns the size boxed as Int; a receiver that is not a Collection throws
        // ClassCastException.
        return (receiver as Collection<*>).size
    }

    private fun invoke8(receiver: Any?): Any {
        val activity = receiver as MySettingDeviceActivity
        // getCallingActivity is non-null only when the activity was started for a result.
        // Otherwise this branch leaves the activity open.
        if (activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
        return Unit
    }

    private fun invoke9(receiver: Any?): Any {
        val confirm = receiver as DeviceRemoveConfirm
        val activity = confirm.activity
        val viewModel: DeviceViewModel = activity.viewModel
        val deviceId: String = confirm.deviceId
        // The view model's removal runs in its own scope and reloads the list afterwards.
        viewModel.removeDevice(deviceId)
        return Unit
    }

    private fun invoke15(receiver: Any?): Any {
        // Returns the grandparent fragment. Each requireParentFragment throws
        // IllegalStateException when a level has no parent.
        return (receiver as androidx.fragment.app.Fragment).requireParentFragment().requireParentFragment()
    }

    private fun invoke17(receiver: Any?): Any {
        (receiver as Function1<Boolean, *>).invoke(true)
        return Unit
    }

    private fun invoke18(receiver: Any?): Any {
        return (receiver as androidx.fragment.app.Fragment).requireParentFragment()
    }

    private fun invoke20(receiver: Any?): Any {
        (receiver as Function0<*>).invoke()
        return Unit
    }

    private fun invoke21(receiver: Any?): Any {
        (receiver as Function0<*>).invoke()
        return Unit
    }

    private fun invoke22(receiver: Any?): Any {
        (receiver as Function0<*>).invoke()
        return Unit
    }

    private fun invoke23(receiver: Any?): Any? {
        val migrator = receiver as AppComponents
        var sharedPreferences: SharedPreferences? = null
        try {
            val parameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
            // The key alias is derived from the shared AES-256 GCM parameter spec.
            val mainKeyAlias = MasterKeys.getOrCreate(parameterSpec)
            // Opens the preferences file named encryptedCygnus, with keys encrypted by AES256_SIV
            // and values by AES256_GCM under the master key.
            sharedPreferences = EncryptedSharedPreferences.create(
                "encryptedCygnus", mainKeyAlias, migrator.context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        } catch (e: Exception) {
            // The failure is reported to both TvingLog and Crashlytics. The exception is not rethrown.
            TvingLog.w("PlayerSettingsMigrator", "Failed to create encrypted shared preferences: : $e", 3)
            FirebaseCrashlytics.getInstance().log("PlayerSettingsMigrator: Failed to create encrypted shared preferences: ")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // The result is null if key creation or file creation failed, so callers must handle a
        // missing store.
        return sharedPreferences
    }
}
