package unnamed

/** A text to show, named by [source] (a UiText, or a value shown as its string). */
class ResolvedItem(@JvmField val source: Any?)

/** Something a composable registered while it is shown; its onDispose (DisposeAction kinds 4, 5 and 6) unregisters it. */
interface EffectRegistration {
    fun unregister()
}

/** An observer registration (SwitchFunction1 case 14, disposed by DisposeAction kind 4). */
interface ObserverRegistration : EffectRegistration

/** A listener registration (SwitchFunction1 case 15, disposed by DisposeAction kind 5). */
interface ListenerRegistration : EffectRegistration

/** A callback registration (SwitchFunction1 case 23, disposed by DisposeAction kind 6). */
interface CallbackRegistration : EffectRegistration
