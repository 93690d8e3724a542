/*
 * Resolves the annotations attribute held in a TypeIndexedList. When the companion initializes, a
 * shared IndexedKey gets its slot index from TypeIndexedList.indexer for Wrapper.
 * getAnnotationsAttribute then reads that slot and falls back to TypeSystemBridge.defaultCache.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

/**
 * The constructor is private and the class is abstract, so it is never instantiated; all access
 * goes through the companion.
 */
abstract class AnnotationsAttributes private constructor() {
    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty1<*, *>?> = arrayOf(
            Reflection.property1(
                PropertyReference1Impl(
                    Reflection.getOrCreateKotlinPackage(
                        AnnotationsAttributes::class.java,
                        "descriptors"
                    ),
                    "annotationsAttribute",
                    "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;"
                )
            )
        )

        @JvmStatic
        fun getAnnotationsAttribute(typeAttributes: TypeIndexedList): Condition {
            val property = delegatedProperties[0]
            // The nullable cast accepts an empty slot, but it throws ClassCastException if a value
            // of another type sits at this index.
            val wrapper = typeAttributes.attributes.get(annotationsAttributeKey.index) as Wrapper?
            if (wrapper != null) {
                val attr = wrapper.annotations
                if (attr != null) return attr
            }
            // Reached when the slot is empty or the Wrapper has no annotations.
            return TypeSystemBridge.defaultCache
        }

        @JvmField
        val annotationsAttributeKey = IndexedKey()

        /**
         * This block must stay below annotationsAttributeKey, because companion initializers run
         * in declaration order; placed above, it would find the key not yet created.
         */
        init {
            val tIndex = TypeIndexedList.indexer.indexOf(
                Reflection.getOrCreateKotlinClass(
                    Wrapper::class.java
                )
            )
            val key = annotationsAttributeKey
            key.index = tIndex
        }
    }
}
