/*
 * An UpdateConfigState holding two optional settings, either of which may be null.
 */
package unnamed

data class UpdateConfig(
    val enabled: Boolean?,
    val sampleRate: Double?
) : UpdateConfigState()
