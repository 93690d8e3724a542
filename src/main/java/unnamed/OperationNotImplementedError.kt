/*
 * Extends Error rather than Exception, so catch (e: Exception) blocks do not catch it.
 */
package unnamed

public class OperationNotImplementedError(message: String = "An operation is not implemented.") : Error(message)
