/*
 * Callbacks for a call's outcome: an IOException failure or an okhttp Response.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Response;

public interface ResponseCallback {
    void onFailure(final Duplicable p0, final IOException p1);

    void onResponse(final Duplicable p0, final Response p1);
}
