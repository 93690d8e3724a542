package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory

/** Flexible types from their bounds (kotlin-reflect's KotlinTypeFactory.flexibleType). */
object FlexibleTypeFactory {
    fun create(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType = KotlinTypeFactory.flexibleType(lowerBound, upperBound)
}
