package unnamed

/** Which SDK callback a reported social sign-in problem came through; NONE when the SDK was not called. */
enum class CallbackType { NONE }
