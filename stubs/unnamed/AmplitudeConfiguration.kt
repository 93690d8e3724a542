// Stands in for Amplitude's Android Configuration (analytics-core is not served): the context and
// the autocapture options the client is built with.
package unnamed

import android.content.Context

class AmplitudeConfiguration(val context: Context, val autocapture: Set<UiSessions>)

/** The state flags an Amplitude client is built with. */
class AmplitudeState(val flags: Int)

/** The JVM shutdown hook of an Amplitude client; the stand-in client has nothing to flush. */
class ShutdownHook(val client: AmplitudeClient, val kind: Int) : Thread()
