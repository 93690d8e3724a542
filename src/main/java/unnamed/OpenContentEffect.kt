/*
 * A stand-alone effect holding one id string that implements no interface.
 */
package unnamed

data class OpenContentEffect(val id: String)
