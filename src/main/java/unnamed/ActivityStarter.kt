package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts activities with extras. */
object ActivityStarter {
    /**
     * The compiled call with defaults: [defaults] bit 1 drops [properties] and bit 3 drops [options];
     * [properties] become string extras, then [extras] are added.
     */
    @JvmStatic
    fun start(context: Context, target: Class<*>, properties: Map<String, Any?>?, extras: Bundle?, options: Bundle?, defaults: Int) {
        val intent = Intent(context, target)
        val props = if (defaults and 0x2 != 0) null else properties
        props?.forEach { (key, value) -> intent.putExtra(key, value?.toString()) }
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent, if (defaults and 0x8 != 0) null else options)
    }
}
