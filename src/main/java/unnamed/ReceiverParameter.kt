package unnamed

/** A receiver parameter of a callable in the reflection type checker; substituting its type gives a new one, or null. */
interface ReceiverParameter {
    fun substitute(substitutor: kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor): ReceiverParameter?
}
