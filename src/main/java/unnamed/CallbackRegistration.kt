package unnamed

/** A callback registration (SwitchFunction1 case 23, disposed by DisposeAction kind 6). */
interface CallbackRegistration : EffectRegistration
