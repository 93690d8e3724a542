/*
 * Accepts Uri models whose scheme is http or https and passes each one to another loader as a
 * UrlSource built from the Uri's string form. Width, height and options pass through unchanged.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements DataLoader
{
    public static final Set ALLOWED_SCHEMES;
    public final DataLoader delegate;
    
    static {
        ALLOWED_SCHEMES = Collections.unmodifiableSet((Set<?>)new HashSet<Object>(Arrays.asList("http", "https")));
    }
    
    public HttpUriLoader(final DataLoader delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final LoadResult buildLoadData(final Object model, final int width, final int height, final LoadOptions options) {
        return this.delegate.buildLoadData((Object)new UrlSource(((Uri)model).toString()), width, height, options);
    }
    
    @Override
    public final boolean handles(final Object model) {
        // The match is exact, so an uppercase HTTP scheme is rejected, and a Uri with no scheme
        // gives null, which the set does not contain.
        return HttpUriLoader.ALLOWED_SCHEMES.contains(((Uri)model).getScheme());
    }
}
