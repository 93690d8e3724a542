/*
 * Computes a property's JVM signature string once, at construction, and exposes it as label. When
 * flag value 4 is set, the name and descriptor come straight from the string table. Otherwise the
 * field signature is looked up and rebuilt as the getter name, an optional $-prefixed receiver
 * part, empty parentheses and the descriptor. A failed lookup goes through throwReflectionError.
 */
package unnamed

public class PropertySignature(
    val property: ClassFileFunctionDescriptor,
    val typeTable: EventMessage,
    val propertyProto: ClassRef,
    val nameResolver: StringTable,
    val versionRequirementTable: VersionRequirementTable
) : FlowLifecycleUtils() {
    // Flag bit 4: name and descriptor are stored directly in the signature proto
    val signature: String =
        if ((propertyProto.flags and 4) == 4) {
            // The simple and qualified strings are joined with no separator.
            nameResolver.getString(propertyProto.indexes.simpleIndex) +
                nameResolver.getString(propertyProto.indexes.qualifiedIndex)
        } else {
            val fieldSignature = SignatureSerializer.findFieldSignature(
                typeTable, nameResolver, versionRequirementTable, true
            ) ?: throwReflectionError(property, "No field signature for property: ")

            val (name, desc) = fieldSignature
            val getter = JvmNames.getterName(name)
            val container = property.parentNode()

            val receiver = when {
                property.visibility == Visibilities.PRIVATE && container is DataSource -> {
                    val packageName = container.owner.getOptionalField(
                        ProtoExtensions.intExtensionThree
                    )
                    // The module name falls back to "main" when the package extension is absent,
                    // and characters matching NameSanitizer.regex become underscores.
                    val moduleName = packageName?.let { nameResolver.getString(it) } ?: "main"
                    "$" + moduleName.replace(NameSanitizer.regex, "_")
                }
                property.visibility == Visibilities.PUBLIC && container is RouteRequest -> {
                    val source = property.source
                    if (source is BinarySource && source.container != null) {
                        // Only the class name after the last slash is kept.
                        val className = source.classId.asString().substringAfterLast('/')
                        "$" + Name.identifier(className).asString()
                    } else {
                        ""
                    }
                }
                else -> ""
            }

            // With getter g, receiver $m and descriptor D, the result is g$m()D; an empty receiver
            // gives g()D.
            getter + receiver + "()" + desc
        }

    override val label: String
        get() = signature
}
