package unnamed

/** JVM descriptors and class ids of runtime classes (kotlin-reflect's reflectClassUtil). */
object TypeUtils {
    @JvmStatic fun descriptorOf(type: Class<*>): String = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc(type)
    @JvmStatic fun classIdOf(type: Class<*>): ClassIdentifier = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getClassId(type)
}
