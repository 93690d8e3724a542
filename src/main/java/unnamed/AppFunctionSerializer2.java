/*
 * Converts an object to AppFunctionData by loading its class by name, finding a generated
 * serializer factory class for it, and calling that factory's toAppFunctionData.
 * serializeToAppFunctionData drives the path: loadSerializableClass, then getSerializerFactory,
 * then the serializer. Each lookup logs its failure and returns null instead of throwing. The two
 * name helpers build the "property/" keys.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Reflection;

public final class AppFunctionSerializer2 {
    /**
     * For index 2 and name "tags", this returns "property/tags[2]".
     */
    public static final String indexedPropertyName(int index, String name) {
        AppFunctionData empty = AppFunctionData.EMPTY;
        return "property/" + name + "[" + index + "]";
    }

    public static final String propertyName(String name) {
        AppFunctionData empty = AppFunctionData.EMPTY;
        return HashUtils.concat("property/", name);
    }

    public static Class loadSerializableClass(String serializableClassName) {
        try {
            return Class.forName(serializableClassName);
        } catch (Exception e) {
            Log.d("AppFunctions", "Unable to find serializable class " + serializableClassName, e);
            EnumValidator.logError(HashUtils.concat("Unable to find serializable class ", serializableClassName));
            return null;
        }
    }

    public static AppFunctionSerializer getSerializerFactory(Class serializableClass) {
        String packageName;
        // Only simple names are compared, so any class whose simple name matches LocalDateTime or
        // Uri goes to the proxies package, whatever its own package is.
        if (ArrayUtils.asSet(new String[]{Reflection.getOrCreateKotlinClass(LocalDateTime.class).getSimpleName(), Reflection.getOrCreateKotlinClass(Uri.class).getSimpleName()}).contains(serializableClass.getSimpleName())) {
            packageName = "androidx.appfunctions.internal.serializableproxies";
        } else {
            packageName = serializableClass.getPackageName();
        }

        String name = serializableClass.getName();
        // The factory name is the package plus the part of the class name after its last dot,
        // joined with the "$" and "Factory" pieces. The factory needs a no-argument constructor
        // that reflection can reach, or the catch returns null.
        String serializerFactoryClassName = packageName + "." + MessageBuilderKt.concatThree("$", StringUtils2.substringAfterLast('.', name, name), "Factory");

        try {
            Class<?> cls = Class.forName(serializerFactoryClassName);
            Object instance = cls.getDeclaredConstructor().newInstance();
            return (AppFunctionSerializer) instance;
        } catch (Exception e) {
            Log.d("AppFunctions", "Unable to create AppFunctionSerializableFactory for " + serializableClass, e);
            EnumValidator.logError(HashUtils.concatWithClass(serializableClass, "Unable to create AppFunctionSerializableFactory for "));
            return null;
        }
    }

    public static AppFunctionData serializeToAppFunctionData(Object obj, String serializableClassName) {
        Class serializableClass = loadSerializableClass(serializableClassName);

        // A null class or a null factory from the lookups above shows up as an exception here,
        // which is caught, logged and passed to Preconditions.fail.
        try {
            AppFunctionSerializer serializer = getSerializerFactory(serializableClass);
            return serializer.toAppFunctionData(obj);
        } catch (Exception e) {
            Log.d("AppFunctions", "Something went wrong while serialize " + obj + " of class " + serializableClass, e);
            Preconditions.fail("Unable to serialize ", serializableClass, ". Is the class annotated with @AppFunctionSerializable?");
            return null;
        }
    }
}
