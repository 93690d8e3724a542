package unnamed

/** A message shown to the user as a toast, by its string resource (-1 when it carries its own text). */
abstract class ServerEvent(@JvmField val messageRes: Int)
