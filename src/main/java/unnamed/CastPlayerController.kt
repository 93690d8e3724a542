package unnamed

/** Holds the listener told when the receiver's tracks change. */
class CastPlayerController {
    var stateListener: CastSubtitleState? = null
}
