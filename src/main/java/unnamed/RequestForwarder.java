/*
 * Function adapter that turns a name into a request context, combining it with a fixed limit, the
 * config's base URL and the options, and hands that context to the callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestForwarder implements Function1 {
    public final Function1 callback;
    public final RequestConfig config;
    public final int limit;
    public final PhraseBand options;

    public RequestForwarder(Function1 callback, RequestConfig config, int limit, PhraseBand options) {
        this.callback = callback;
        this.config = config;
        this.limit = limit;
        this.options = options;
    }

    @Override
    public final Object invoke(Object name) {
        // The argument must be a String; any other type fails the cast with ClassCastException
        // before the callback runs.
        String fileName = (String) name;
        // The first context argument is always null here.
        RequestContext2 response = new RequestContext2(null, fileName, this.limit, this.config.baseUrl, this.options);
        this.callback.invoke(response);
        return Unit.INSTANCE;
    }
}
