/*
 * Turns one method argument into the request body: dispatchEvent rejects a null argument, runs the
 * value through the converter and stores the result on the request spec. A null value and an
 * IOException from conversion both become parameter errors that name the method and the argument
 * index.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class BodyParameterHandler extends UiHelpers {

    public final Method method;
    public final int index;

    public final Converter converter;

    public BodyParameterHandler(Method method, int i, Converter converter) {
        this.method = method;
        this.index = i;
        this.converter = converter;
    }

    @Override
    public final void dispatchEvent(RequestSpec request, Object obj) {
        int i = this.index;
        Method method = this.method;
        if (obj == null) {
            throw CoroutineLauncher.parameterError(method, i, "Body parameter value must not be null.");
        }
        ReportBody body;
        try {
            // convert() may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            // The converter's result is cast to ReportBody, so a converter that returns another
            // type fails with ClassCastException instead of a parameter error.
            body = (ReportBody) this.converter.convert(obj);
        } catch (IOException e) {
            throw CoroutineLauncher.parameterErrorWithCause(method, e, i, "Unable to convert " + obj + " to RequestBody");
        }
        request.body = body;
    }
}
