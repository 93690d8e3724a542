/*
 * Presents a raw Class as a ReflectiveAnnotated. javaType returns the class itself, and
 * getAnnotations always returns Kotlin's shared empty list, so no annotations are ever reported.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.lang.reflect.Type;
import java.util.Collection;

public final class ReflectedClassType extends ReflectiveAnnotated {
    public final Class rawType;
    public final EmptyList annotations;

    public ReflectedClassType(Class cls) {
        this.rawType = cls;
        this.annotations = EmptyList.INSTANCE;
    }

    @Override
    public final Type javaType() {
        return this.rawType;
    }

    @Override
    public final Collection getAnnotations() {
        return this.annotations;
    }
}
