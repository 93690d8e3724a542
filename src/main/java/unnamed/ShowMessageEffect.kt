// A screen effect that shows a message (a text or a notice) to the user.
package unnamed

data class ShowMessageEffect(val message: Any?)
