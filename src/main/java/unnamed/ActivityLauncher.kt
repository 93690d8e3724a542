package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat

/**
 * Starts an app screen by its class, the way the compiled navigation code calls it: intent flags as
 * a list, extras as a map (or a bundle), and an intent whose data and extras are handed on. Bits of
 * defaultsMask mark arguments that take their defaults: 2 flags (none), 4 extras (none), 8 intent
 * (none).
 */
object ActivityLauncher {

    @JvmStatic
    fun start(context: Context, cls: Class<*>, flags: List<*>?, extras: Map<*, *>?, intent: Intent?, defaultsMask: Int) {
        val flagList: List<*> = if ((defaultsMask and 2) != 0) emptyList<Int>() else flags ?: emptyList<Int>()
        val extraMap: Map<*, *> = if ((defaultsMask and 4) != 0) emptyMap<String, Any?>() else extras ?: emptyMap<String, Any?>()
        val source = if ((defaultsMask and 8) != 0) null else intent
        launch(context, cls, flagList, extraMap, source)
    }

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>, flags: List<*>?, extras: Bundle?, intent: Intent?, defaultsMask: Int) {
        val map = HashMap<String, Any?>()
        if (extras != null && (defaultsMask and 4) == 0) {
            for (key in extras.keySet()) {
                @Suppress("DEPRECATION")
                map[key] = extras.get(key)
            }
        }
        start(context, cls, flags, map, intent, defaultsMask and 4.inv())
    }

    @JvmStatic
    fun launch(context: Context, cls: Class<*>, flags: List<*>?, extras: Map<*, *>?, intent: Intent?) {
        val target = Intent(context, cls)
        flags?.forEach { if (it is Int) target.addFlags(it) }
        // Outside an Activity a new task is needed to start one.
        if (context !is Activity) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent != null) {
            target.data = intent.data
            intent.extras?.let { target.putExtras(it) }
        }
        extras?.forEach { (key, value) -> IntentExtras.putExtra(target, key as String, value) }
        context.startActivity(target)
    }

    /** 0 when the permission is granted (PackageManager.PERMISSION_GRANTED), -1 otherwise. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
