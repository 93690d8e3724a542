package unnamed

/** The controller's default event (SwitchCallback case 21). */
object DefaultControllerEvent : ReceivedCommand
