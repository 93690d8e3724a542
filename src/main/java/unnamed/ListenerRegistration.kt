package unnamed

/** A listener registration (SwitchFunction1 case 15, disposed by DisposeAction kind 5). */
interface ListenerRegistration : EffectRegistration
