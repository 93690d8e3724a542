// coreC: Tink's keyset key and key data messages, as the keyset code builds and reads them.
package unnamed

typealias KeyDataProto = KeyEntry

enum class KeyMaterialType(val number: Int) { UNKNOWN_KEYMATERIAL(0), SYMMETRIC(1), ASYMMETRIC_PRIVATE(2), ASYMMETRIC_PUBLIC(3), REMOTE(4) }

fun LiteralBytes(bytes: ByteArray): ByteSequence = ByteSequence.copyFrom(bytes)

class ProtoMessageBuilder<T>(@JvmField val instance: T) {
    fun copyOnWrite() {}
    fun ensureMutable() {}
    fun build(): T = instance
}

class KeyEntry {
    private var typeUrl = ""
    private var value: ByteSequence = ByteSequence.EMPTY
    private var keyMaterialType = KeyMaterialType.UNKNOWN_KEYMATERIAL

    fun getTypeUrl(): String = typeUrl
    fun getValue(): ByteSequence = value
    fun getKeyMaterialType(): KeyMaterialType = keyMaterialType

    companion object {
        @JvmStatic fun newBuilder() = ProtoMessageBuilder(KeyEntry())
        @JvmStatic fun setTypeName(entry: KeyEntry, typeUrl: String) { entry.typeUrl = typeUrl }
        @JvmStatic fun setValue(entry: KeyEntry, value: ByteSequence) { entry.value = value }
        @JvmStatic fun setMaterialType(entry: KeyEntry, type: KeyMaterialType) { entry.keyMaterialType = type }
    }
}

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
        @JvmStatic fun setOutputPrefix(key: KeysetKey, prefix: OutputPrefix) { key.outputPrefixType = OutputPrefixType.valueOf(prefix.name) }
    }
}
