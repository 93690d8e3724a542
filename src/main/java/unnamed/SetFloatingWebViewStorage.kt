/*
 * Floating action that carries a raw JSON string as its input.
 */
package unnamed

data class SetFloatingWebViewStorage(
    val inputJson: String,
) : FloatingAction
