/*
 * Builds response converters only for CallHandle return types. Any other raw type yields null, and
 * a CallHandle without a type argument is reported through ErrorLog.raise. The converter it
 * returns carries the call's first type argument and the callback executor, or no executor when
 * NoCallbackExecutor is among the annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends ConverterFactory {

    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public final TypeConverter createResponseConverter(Type returnType, Annotation[] annotations) {
        if (CoroutineLauncher.rawType(returnType) != CallHandle.class) {
            return null;
        } else if (returnType instanceof ParameterizedType) {

            // Takes the first type argument of the parameterized return type as the request type.
            Type requestType = CoroutineLauncher.parameterUpperBound(0, (ParameterizedType) returnType);

            // Annotated calls skip the callback executor
            Executor executor = (Executor) (CoroutineLauncher.isAnnotationPresent(annotations, NoCallbackExecutor.class) ? null : this.callbackExecutor);

            return new ContentRepositoryImpl(requestType, executor);
        } else {
            ErrorLog.raise("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
            return null;
        }
    }
}
