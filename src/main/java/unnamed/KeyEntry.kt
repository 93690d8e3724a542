/*
 * A key's data: its type url, value bytes and key material type, starting as an empty url,
 * ByteSequence.EMPTY and UNKNOWN_KEYMATERIAL. They change only through the companion's static
 * setters (setTypeName sets the type url); newBuilder hands a fresh entry to ProtoMessageBuilder.
 */
package unnamed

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
