/*
 * Defers one of two computations over a logged response until invoke() is called. Variant 0 passes
 * the response headers to ChipRowComposables.convertHeaders, and any other variant parses the
 * Content-Type header into a ContentType. Nothing is cached, so each call works it out again.
 */
package unnamed;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class LazyResponseValue implements Function0 {
    public final int variant;
    public final CacheEntry loggedResponse;

    public LazyResponseValue(final CacheEntry loggedResponse, final int variant) {
        this.variant = variant;
        this.loggedResponse = loggedResponse;
    }

    @Override
    public final Object invoke() {
        final int variant = this.variant;
        final CacheEntry loggedResponse = this.loggedResponse;
        switch (variant) {
            case 0: {
                final HeaderUtils instance = HeaderUtils.INSTANCE;
                return ChipRowComposables.convertHeaders(loggedResponse.headers);
            }
            default: {
                // The result is null when the header is absent, and also when ContentTypes.parse
                // rejects the value with IllegalArgumentException.
                final String contentType = loggedResponse.headers.get("Content-Type");
                ContentType parsed = null;
                if (contentType != null) {
                    final Pattern pattern = ContentType.TYPE_PATTERN;
                    try {
                        parsed = ContentTypes.parse(contentType);
                    } catch (IllegalArgumentException e) {
                    }
                }
                return parsed;
            }
        }
    }
}
