/*
 * Provides extension helpers for serializers: making one nullable, pairing two, and binding an
 * annotation descriptor to a serializer. Each companion-taking function references the serializer
 * object for its primitive type.
 */
package unnamed

import kotlin.jvm.internal.BooleanCompanionObject
import kotlin.jvm.internal.DoubleCompanionObject
import kotlin.jvm.internal.FloatCompanionObject
import kotlin.jvm.internal.IntCompanionObject
import kotlin.jvm.internal.LongCompanionObject
import kotlin.jvm.internal.StringCompanionObject

/**
 * An already-nullable serializer is returned unchanged rather than wrapped again.
 */
fun ValueSerializer<*>.nullable(): ValueSerializer<*> {
    return if (descriptor.isNullable) this else NullableValueSerializer(this)
}

fun useBooleanCompanion(companion: BooleanCompanionObject) {
    val booleanSerializer = BooleanSerializers
}

fun useDoubleCompanion(companion: DoubleCompanionObject) {
    val doubleSerializer = DoubleSerializers
}

fun useFloatCompanion(companion: FloatCompanionObject) {
    val floatSerializer = FloatValueSerializer
}

fun useIntCompanion(companion: IntCompanionObject) {
    val intSerializer = IntSerializers
}

fun useLongCompanion(companion: LongCompanionObject) {
    val longSerializer = LongSerializers
}

fun useStringCompanion(companion: StringCompanionObject) {
    val stringSerializer = StringSerializers
}

/**
 * Bundles the receiver descriptor and the given serializer into a TypedValue, in that order.
 */
fun AnnotationDescriptor.typedValueSerializer(serializer: ValueSerializer<*>): TypedValue {
    return TypedValue(this, serializer)
}

/**
 * The receiver goes first and the argument second, with a fixed third argument of 1.
 */
fun ValueSerializer<*>.pairSerializer(serializer: ValueSerializer<*>): PairValueSerializer {
    return PairValueSerializer(this, serializer, 1)
}
