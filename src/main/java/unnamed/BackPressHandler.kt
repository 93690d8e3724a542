// A screen's back handling: one callback on the activity's back dispatcher for the screen's lifecycle, enabled while the screen may handle back.
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

class BackPressHandler {
    /** The activity of the activity-scoped handler (SwitchingProvider kind 0 id 8); the screens' own handlers have none. */
    var hostActivity: ComponentActivity? = null

    constructor()

    constructor(activity: android.app.Activity) {
        hostActivity = activity as? ComponentActivity
    }

    var onBackPressed: Function0<*> = {}
    var isAttached = false
    var isActive = true
    var canNavigateBack = true
    val isEnabled: Boolean get() = isActive && isAttached && canNavigateBack
    val callback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() { onBackPressed.invoke() }
    }

    fun register(activity: ComponentActivity?, lifecycle: Lifecycle, eventType: KClass<*>?, onBack: Function0<*>) {
        onBackPressed = onBack
        // Without an activity given, the handler's own activity (if any) takes the callback.
        val activity = activity ?: hostActivity ?: return
        activity.onBackPressedDispatcher.addCallback(object : LifecycleOwner { override val lifecycle = lifecycle }, callback)
        isAttached = true
        callback.isEnabled = isEnabled
    }

    /** Whether the screen handles back now (e.g. only in edit mode); applied to the callback at once. */
    var enabled: Boolean
        get() = isActive
        set(value) { isActive = value; callback.isEnabled = isEnabled }

    fun addCallback(activity: ComponentActivity?, lifecycle: Lifecycle, onBack: Function0<*>) = register(activity, lifecycle, null, onBack)

    fun bind(activity: ComponentActivity?, lifecycle: Lifecycle, eventType: KClass<*>?, onBack: Function0<*>) = register(activity, lifecycle, eventType, onBack)
    fun observe(activity: ComponentActivity?, lifecycle: Lifecycle, eventType: KClass<*>?, onBack: Function0<*>) = register(activity, lifecycle, eventType, onBack)
}
