/*
 * Carries one content code as a ContentEvent, and data class equality compares that code.
 */
package unnamed

data class RefreshMetadata(
    val contentCode: String,
) : ContentEvent
