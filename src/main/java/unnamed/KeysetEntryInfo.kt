// coreC: one key of a keyset as the monitoring info lists it: status, id, type URL and output prefix.
package unnamed

enum class KeyStatusKind { ENABLED, DISABLED, DESTROYED }

data class KeysetEntryInfo(val status: KeyStatusKind, val keyId: Int, val typeUrl: String, val prefixType: String)
