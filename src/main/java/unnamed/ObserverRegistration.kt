package unnamed

/** An observer registration (SwitchFunction1 case 14, disposed by DisposeAction kind 4). */
interface ObserverRegistration : EffectRegistration
