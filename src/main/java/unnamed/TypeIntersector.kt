package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.IntersectionTypeKt

/** Intersection of simple types (kotlin-reflect's TypeIntersector through intersectTypes). */
object TypeIntersector {
    fun intersect(types: List<SimpleType>): SimpleType = IntersectionTypeKt.intersectTypes(types) as SimpleType
}
