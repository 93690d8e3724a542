/*
 * A converter factory whose kind chooses its behavior. Kind 0 supplies built-in converters for
 * response bodies, Void and Unit, and request converters for ReportBody types. Any other kind
 * wraps Optional response types around the converter for their inner type. A null return means
 * this factory offers no converter.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import kotlin.Unit;

public final class RetrofitAdapterFactory extends ConverterFactory2 {
    public final int kind;

    public RetrofitAdapterFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Converter createResponseConverter(Type type, Annotation[] annotationArr, ConfigHolder2 configHolder2) {
        int i = this.kind;
        Converter converter = null;
        switch (i) {
            case 0:
                if (type == ResponseBody.class) {
                    // Response types must match exactly, so a subclass of ResponseBody falls
                    // through and gets null.
                    if (CoroutineLauncher.isAnnotationPresent(annotationArr, Streaming.class)) {
                        converter = LockHandle.INSTANCE;
                    } else {
                        converter = AppUtils2.INSTANCE;
                    }
                } else if (type == Void.class) {
                    converter = AppLogging.VOID_CONVERTER;
                } else if (CoroutineLauncher.kotlinUnitAvailable && type == Unit.class) {
                    converter = EmptyMarker3.INSTANCE;
                }
                return converter;
            default:
                if (CoroutineLauncher.getRawType(type) == Optional.class) {
                    // The type is assumed to be parameterized. For example, Optional<User> looks
                    // up the User converter with the same annotations and wraps it, while a raw
                    // Optional fails the ParameterizedType cast.
                    return new OptionalConverter(configHolder2.findResponseConverter(CoroutineLauncher.getParameterUpperBound(0, (ParameterizedType) type), annotationArr), 1);
                }
                return null;
        }
    }

    @Override
    public Converter createRequestConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, ConfigHolder2 configHolder2) {
        switch (this.kind) {
            case 0:
                // Requests accept any ReportBody subtype, unlike the exact match used for
                // responses.
                return ReportBody.class.isAssignableFrom(CoroutineLauncher.getRawType(type)) ? Navigator.INSTANCE : null;
            default:
                return super.createRequestConverter(type, annotationArr, annotationArr2, configHolder2);
        }
    }
}
