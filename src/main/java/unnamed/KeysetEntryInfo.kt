/*
 * A keyset key's summary: its status, id, type url and output prefix type as text.
 */
package unnamed

data class KeysetEntryInfo(val status: KeyStatusKind, val keyId: Int, val typeUrl: String, val prefixType: String)
