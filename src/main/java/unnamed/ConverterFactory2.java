/*
 * Abstract converter factory in which subclasses must supply response converters, while request
 * converters are optional and the base method returns null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory2 {
    public abstract Converter createResponseConverter(Type type, Annotation[] annotationArr, ConfigHolder2 configHolder2);

    public Converter createRequestConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, ConfigHolder2 configHolder2) {
        return null;
    }
}
