/*
 * Applies one reflected method parameter to a request under construction. Kind 0 copies every
 * header of a Headers argument into the request's header builder. Any other kind sets the relative
 * URL from the argument's string form.
 */
package unnamed;

import java.lang.reflect.Method;

public final class RequestParameterHandler extends UiHelpers {
    public final int kind;
    public final Method method;
    public final int parameterIndex;

    public RequestParameterHandler(Method method, int parameterIndex, int kind) {
        super();
        this.kind = kind;
        this.method = method;
        this.parameterIndex = parameterIndex;
    }

    @Override
    public final void dispatchEvent(RequestParts request, Object param) {
        int kind = this.kind;
        int i = this.parameterIndex;
        Method method = this.method;
        switch (kind) {
            case 0: {
                Headers value = (Headers) param;
                // A null argument is rejected with an error that names the method and parameter
                // index, rather than being skipped.
                if (value == null) {
                    throw CoroutineLauncher.parameterError(method, i, "Headers parameter must not be null.");
                }
                HeadersBuilder headers = request.headersBuilder;
                headers.getClass();
                int size = value.size();
                int index = 0;
                // Pairs are added one at a time in index order through add, so a Headers value of
                // size 0 leaves the builder unchanged.
                while (index < size) {
                    headers.add(value.name(index), value.value(index));
                    ++index;
                }
                return;
            }
            default: {
                if (param == null) {
                    throw CoroutineLauncher.parameterError(method, i, "@Url parameter is null.");
                }
                // Any non-null object is accepted, and its toString result becomes the relative
                // URL.
                request.relativeUrl = param.toString();
                return;
            }
        }
    }
}
