package unnamed

import java.lang.reflect.Method

/** A reflected method that its holder calls through. */
class MethodWrapper(@JvmField val method: Method)
