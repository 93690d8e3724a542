package unnamed

/** A [Controller] takes a received command under the name SwitchCallback case 21 uses. */
fun Controller.dispatch(command: ReceivedCommand) = dispatchCommand(command)
