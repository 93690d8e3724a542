/*
 * Presents object type metadata as a spec whose components are the metadata's named properties.
 * Component lookup and the disabled check both read that property map. Equality and hashing depend
 * only on the object metadata, so two specs with different component metadata still compare equal.
 */
package unnamed

import java.util.Objects

/**
 * AppFunctionObjectTypeMetadata에 대한 spec
 */
data class ObjectSpec(
    val objectTypeMetadata: AppFunctionObjectTypeMetadata,
    public override val componentMetadata: FunctionComponentsMetadata,
) : ComposeEffects() {
    /**
     * 해당 ObjectSpec의 title 값
     */
    val specTitle: String get() = objectTypeMetadata.qualifiedName ?: ""

    override fun getComponent(name: String): AppFunctionTypeMetadata? =
        objectTypeMetadata.properties[name]

    override fun isComponentDisabled(name: String): Boolean {
        val isRequired: Boolean = objectTypeMetadata.required.contains(name)
        val isEnabled: Boolean = objectTypeMetadata.properties[name]?.enabled ?: true
        // A component is disabled only when it is required and its property is explicitly not
        // enabled. An unknown name falls back to enabled, so it is never disabled.
        return isRequired && !isEnabled
    }

    // 동등성은 objectTypeMetadata만 비교
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectSpec) return false
        return objectTypeMetadata == other.objectTypeMetadata
    }

    override fun hashCode(): Int = Objects.hash(objectTypeMetadata)
}
