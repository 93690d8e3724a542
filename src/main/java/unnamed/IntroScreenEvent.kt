package unnamed

/** What the intro screen is told to do (AdRequestCoroutine 24 handles each on the activity). */
sealed interface IntroScreenEvent

/** Nothing to do. */
object IntroIdle : IntroScreenEvent

/** The app runs on an emulator: a dialog says it cannot run there. */
object IntroEmulatorDetected : IntroScreenEvent

/** No network: a dialog says so. */
object IntroNetworkDisconnected : IntroScreenEvent

/** Offline start: the downloads screen opens with its ending dialog. */
object IntroOpenDownloads : IntroScreenEvent

/** The device is rooted: a dialog says protected playback cannot run. */
object IntroRootedDevice : IntroScreenEvent

/** A notice [message] in a dialog. */
data class IntroNoticeMessage(val message: String) : IntroScreenEvent

/** An update that must be installed, with its [message]. */
data class IntroForceUpdate(val message: String) : IntroScreenEvent

/** An update that may be installed, with its [message]. */
data class IntroOptionalUpdate(val message: String) : IntroScreenEvent

/** A deep link ([value]) to follow. */
data class IntroDeepLink(val value: String) : IntroScreenEvent

/** The start goes on. */
object IntroProceed : IntroScreenEvent

/** The start is tried again. */
object IntroRetry : IntroScreenEvent

/** The store page at [url] opens (OneStore installs open their own page). */
data class IntroOpenStore(val url: String) : IntroScreenEvent

/** The intro screen closes. */
object IntroFinish : IntroScreenEvent

/** The app exits. */
object IntroExit : IntroScreenEvent

/** A temporary error: a dialog says so. */
object IntroTemporaryError : IntroScreenEvent
