/*
 * Data action holding one URL, usable as ContentAction or FloatingAction.
 */
package unnamed

data class OpenUrl(val url: String) : ContentAction, FloatingAction {
    override fun toString(): String = "OpenUrl(url=$url)"
}
