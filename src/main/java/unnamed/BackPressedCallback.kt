package unnamed

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.coroutineScope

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
        when (arity) {
            1 -> return invoke1(receiver)
            2 -> return invoke2(receiver)
            3 -> return invoke3(receiver)
            4 -> return invoke4(receiver)
            5 -> return invoke5(receiver)
            6 -> return invoke6(receiver)
            7 -> return invoke7(receiver)
            8 -> return invoke8(receiver)
            9 -> return invoke9(receiver)
            10 -> return invoke10(receiver)
            11 -> return invoke11(receiver)
            12 -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
            13 -> return invoke13(receiver)
            14 -> return invoke14(receiver)
            15 -> return invoke15(receiver)
            17 -> return invoke17(receiver)
            18 -> return invoke18(receiver)
            19 -> return invoke19(receiver)
            20 -> return invoke20(receiver)
            21 -> return invoke21(receiver)
            22 -> return invoke22(receiver)
            23 -> return invoke23(receiver)
            25 -> return invoke25(receiver)
            26 -> return invoke26(receiver)
            27 -> return invoke27(receiver)
            28 -> return invoke28(receiver)
            else -> error("BackPressedCallback case $arity is a library lambda: see BackPressedCallbackLibraryCopy.kt")
        }
    }

    private fun invoke1(receiver: Any?): Any {
        (receiver as uv8).a(null)
        return Unit
    }

    private fun invoke2(receiver: Any?): Any {
        (receiver as Function0<*>).invoke()
        return Unit
    }

    private fun invoke3(receiver: Any?): Any {
        (receiver as az8).b(ly8.a)
        return Unit
    }

    private fun invoke4(receiver: Any?): Any {
        // Scales a percentage to a fraction, for example 50 becomes 0.5f.
        return ((receiver as mv3) as hv3).a / 100.0f
    }

    private fun invoke5(receiver: Any?): Any {
        // True from 0.5f upward, so exactly 0.5f counts.
        return (receiver as k3e).h() >= 0.5f
    }

    /**
     * On the first press it shows the toast and sets backPressedOnce. On a second press while the
     * flag is still set it finishes the activity.
     */
    private fun invoke6(receiver: Any?): Any {
        val fragment = receiver as MultiPlayerFragment
        if (fragment.backPressedOnce) {
            // The activity may be null if the fragment is detached, and then nothing happens.
            fragment.activity?.finish()
        } else {
            val toast: Toast = fragment.toast
            toast.setText(R.string.msg_tap_back_twice_to_finish)
            toast.show()
            fragment.backPressedOnce = true
            // Launched in the fragment's lifecycle scope, so it is cancelled when that lifecycle
            // ends.
            CoroutineLauncher.launch(fragment.lifecycle.coroutineScope, null, null, BackPressResetLambda(fragment, null, 6), 3)
        }
        return Unit
    }

    private fun invoke7(receiver: Any?): Any {
        return (receiver as Collection<*>).size
    }

    private fun invoke8(receiver: Any?): Any {
        val activity = receiver as MySettingDeviceActivity
        // Acts only when the activity was started for a result. Otherwise the press is ignored
        // here.
        if (activity.getCallingActivity() != null) {
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1)
            activity.finish()
        }
        return Unit
    }

    private fun invoke9(receiver: Any?): Any {
        val activity = (receiver as pe9).a.f.c as MySettingDeviceActivity
        val viewModel: DeviceViewModel = activity.viewModel
        val deviceId: String = activity.deviceId
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, fo8(viewModel, deviceId, null, 12), 3)
        return Unit
    }

    private fun invoke10(receiver: Any?): Any {
        val activity = receiver as AppCompatActivity
        // Runs before finish() so it still has a live activity.
        s24.J(activity, mif.INSTANCE)
        activity.finish()
        return Unit
    }

    private fun invoke11(receiver: Any?): Any? {
        return (receiver as sj9).d
    }

    private fun invoke13(receiver: Any?): Any {
        val po9Var = receiver as po9
        po9Var.a.a(n74(hrc.b, 8))
        return Unit
    }

    private fun invoke14(receiver: Any?): Any {
        (receiver as np9).i.invoke()
        return Unit
    }

    private fun invoke15(receiver: Any?): Any {
        // Walks up two parent fragments. Throws IllegalStateException if either parent is missing.
        return (receiver as androidx.fragment.app.Fragment).requireParentFragment().requireParentFragment()
    }

    private fun invoke17(receiver: Any?): Any {
        (receiver as Function1<Boolean, *>).invoke(true)
        return Unit
    }

    private fun invoke18(receiver: Any?): Any {
        return (receiver as androidx.fragment.app.Fragment).requireParentFragment()
    }

    private fun invoke19(receiver: Any?): Any {
        return !r47.O((receiver as xc8).c)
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

    /**
     * Returns null when the encrypted preferences cannot be created, so callers must handle a null
     * result.
     */
    private fun invoke23(receiver: Any?): Any? {
        val migrator = receiver as AppComponents
        var sharedPreferences: SharedPreferences? = null
        try {
            val parameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
            // The key alias is derived from the shared AES-256 GCM parameter spec.
            val mainKeyAlias = MasterKeys.getOrCreate(parameterSpec)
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
        return sharedPreferences
    }

    private fun invoke25(receiver: Any?): Any? {
        return c6b.l(receiver as c6b)
    }

    private fun invoke26(receiver: Any?): Any {
        // 1.0f only once the value reaches 1.0f; anything lower gives 0.3f.
        return if ((receiver as wjb).a.a() >= 1.0f) 1.0f else 0.3f
    }

    private fun invoke27(receiver: Any?): Any {
        return ((receiver as n28).b as r3e).getValue() as f28
    }

    private fun invoke28(receiver: Any?): Any? {
        return (receiver as frb).a.h()
    }
}
