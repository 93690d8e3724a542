package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Abstract source of response converters for a given type and annotations.
 */
public abstract class ConverterFactory {
    public abstract TypeConverter createResponseConverter(Type type, Annotation[] annotationArr);
}
