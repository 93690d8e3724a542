/*
 * Player event carrying one content code; toString reports it as UpdateContent.
 */
package unnamed

public data class UpdateContent2(val contentCode: String) : PlayerEvent {

    override fun toString(): String = "UpdateContent(contentCode=$contentCode)"
}
