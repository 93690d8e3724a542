/*
 * One key of a keyset: its key data, id, status and output prefix type, starting as null, 0,
 * UNKNOWN_STATUS and UNKNOWN_PREFIX. While no data is set, getKeyData returns a new empty
 * KeyEntry, so hasKeyData is the way to tell the two apart. setEnabled is the only status setter.
 */
package unnamed

class KeysetKey {
    private var keyData: KeyEntry? = null
    private var keyId = 0
    private var status = KeyStatusType.UNKNOWN_STATUS
    private var outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX

    fun hasKeyData() = keyData != null
    fun getKeyData(): KeyEntry = keyData ?: KeyEntry()
    fun getKeyId() = keyId
    fun getStatus() = status
    fun getOutputPrefixType() = outputPrefixType

    companion object {
        @JvmStatic fun newBuilder() = ProtoMessageBuilder(KeysetKey())
        @JvmStatic fun setKeyData(key: KeysetKey, data: KeyEntry) { key.keyData = data }
        @JvmStatic fun setKeyId(key: KeysetKey, id: Int) { key.keyId = id }
        @JvmStatic fun setEnabled(key: KeysetKey) { key.status = KeyStatusType.ENABLED }
        /**
         * The prefix is matched by constant name; an OutputPrefix with no same-named
         * OutputPrefixType makes valueOf throw IllegalArgumentException.
         */
        @JvmStatic fun setOutputPrefix(key: KeysetKey, prefix: OutputPrefix) { key.outputPrefixType = OutputPrefixType.valueOf(prefix.name) }
    }
}
