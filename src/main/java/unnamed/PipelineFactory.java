/*
 * Supplies the interceptor lists. The main list holds a default converter factory, then a call
 * adapter factory given the callback executor. The fallback list holds one FallbackInterceptor
 * built with 1.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class PipelineFactory extends ReportRepository {
    @Override
    public final List createInterceptors(Executor callbackExecutor) {
        return Arrays.asList(new AdapterFactory[]{new DefaultConverterFactory(), new ExecutorCallAdapterFactory(callbackExecutor)});
    }

    @Override
    public final List createFallbackInterceptors() {
        return Collections.singletonList(new FallbackInterceptor(1));
    }

    public PipelineFactory(int i) {
        super(i);
    }
}
