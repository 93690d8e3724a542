/*
 * Wraps one annotation and turns its element values into argument objects through reflection.
 * getValues looks up the annotation's interface through ClassMapping and calls each declared
 * element method on the annotation. It wraps each value by kind: enum, nested annotation, object
 * array, class, or any other value as a literal. Equality and hashing use the identity of the
 * wrapped annotation. Reflection failures reach the caller unwrapped through rethrowUnchecked.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AnnotationInstance extends ReflectElement {
    public final Annotation annotation;

    public AnnotationInstance(Annotation annotation) {
        super();
        // Throws NullPointerException at once if annotation is null, rather than failing later in
        // getValues.
        annotation.getClass();
        this.annotation = annotation;
    }

    public final ArrayList getValues() {
        try {
            Annotation target = annotation;
            Class<?> annotationClass = ClassMapping.javaClass(ClassMapping.annotationClass(target));
            Method[] methods = annotationClass.getDeclaredMethods();
            methods.getClass();
            ArrayList result = new ArrayList(methods.length);
            for (Method method : methods) {
                // Annotation element methods take no parameters, so a null argument array is
                // passed.
                Object value = method.invoke(target, (Object[]) null);
                // A null value throws NullPointerException here; the catch below rethrows it as it
                // is.
                value.getClass();
                Name name = Name.of(method.getName());
                Class<?> returnType = value.getClass();

                Object argument;
                Class<?> cls = returnType;
                List list = ReflectClassLists.classes;
                // The checks run in order, and the first match wins. Primitive arrays such as
                // int[] are not Object[], so they fall through to LiteralArgument.
                if (Enum.class.isAssignableFrom(cls)) {
                    Enum enumEntry = (Enum) value;
                    argument = new EnumArgument(name, enumEntry);
                } else if (value instanceof Annotation) {
                    argument = new AnnotationDescriptor(name, (Annotation) value);
                } else if (value instanceof Object[]) {
                    argument = new ArrayArgument(name, (Object[]) value);
                } else if (value instanceof Class) {
                    argument = new ClassArgument(name, (Class) value);
                } else {
                    argument = new LiteralArgument(name, value);
                }
                result.add(argument);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including the checked exceptions from invoke, leaves unchanged and is
            // not wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AnnotationInstance) {
            AnnotationInstance other = (AnnotationInstance) obj;
            // Compares references, so two annotations with equal values from different sources are
            // not equal; this matches the identity hash below.
            return annotation == other.annotation;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(annotation);
    }

    @Override
    public final String toString() {
        return AnnotationInstance.class.getName() + ": " + annotation;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast is never checked at run time. The RuntimeException return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
