/*
 * Holds a code with its message as one value, compared field by field.
 */
package unnamed

data class MediaRequest(val code: String, val message: String)
