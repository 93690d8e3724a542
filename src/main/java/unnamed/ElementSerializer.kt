package unnamed

/** kotlinx-serialization's serializer under the name the tree gives it (Java users import KSerializer). */
typealias ElementSerializer<T> = kotlinx.serialization.KSerializer<T>
