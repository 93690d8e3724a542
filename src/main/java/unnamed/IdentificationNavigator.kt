package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Opens the identity (adult) certification page for a profile token. */
interface IdentificationNavigator {
    fun launchCertify(context: Context, launcher: ActivityResultLauncher<Intent>, token: String)
}
