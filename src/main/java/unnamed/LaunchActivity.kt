package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf

/** Starts [cls] from this context, adding each of [flags] to the intent and [extras] as its extras. */
fun Context.launchActivity(cls: Class<*>, flags: List<Int>? = null, extras: Map<String, Any?>? = null) {
    val intent = Intent(this, cls)
    flags?.forEach { intent.addFlags(it) }
    if (extras != null) intent.putExtras(bundleOf(*extras.toList().toTypedArray()))
    startActivity(intent)
}

@JvmName("launchActivityFrom")
fun launchActivity(context: Context, cls: Class<*>, flags: List<Int>? = null, extras: Map<String, Any?>? = null) =
    context.launchActivity(cls, flags, extras)

/** Starts [intent] from [context], as the share and browser links open their targets. */
@JvmName("launchIntentFrom")
fun launchActivity(context: Context, intent: Intent) = context.startActivity(intent)

/** Starts [cls] through [launcher] (its result comes back to the launcher's callback), with [flags] and [extras]. */
fun launchActivity(launcher: ActivityResultLauncher<Intent>, context: Context, cls: Class<*>, flags: List<Int>?, extras: Bundle?) {
    val intent = Intent(context, cls)
    flags?.forEach { intent.addFlags(it) }
    if (extras != null) intent.putExtras(extras)
    launcher.launch(intent)
}
