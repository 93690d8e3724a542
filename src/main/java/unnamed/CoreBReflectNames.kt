package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.checker.IntersectionTypeKt

typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType
typealias UnwrappedType = kotlin.reflect.jvm.internal.impl.types.UnwrappedType
typealias CaptureKind = kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
typealias CapturedTypeConstructorMarker = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker

/** Intersection of simple types (kotlin-reflect's TypeIntersector through intersectTypes). */
object TypeIntersector {
    fun intersect(types: List<SimpleType>): SimpleType = IntersectionTypeKt.intersectTypes(types) as SimpleType
}

/** Flexible types from their bounds (kotlin-reflect's KotlinTypeFactory.flexibleType). */
object FlexibleTypeFactory {
    fun create(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType = KotlinTypeFactory.flexibleType(lowerBound, upperBound)
}

typealias Identifier = kotlin.reflect.jvm.internal.impl.name.Name
typealias ClassIdentifier = kotlin.reflect.jvm.internal.impl.name.ClassId

/** JVM descriptors and class ids of runtime classes (kotlin-reflect's reflectClassUtil). */
object TypeUtils {
    @JvmStatic fun descriptorOf(type: Class<*>): String = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc(type)
    @JvmStatic fun classIdOf(type: Class<*>): ClassIdentifier = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getClassId(type)
}
