/*
 * Holds a filter definition built from either a Handler2 source or a collection of items, plus a
 * transform and path rules. The shorter constructors supply a default transform and leave pattern
 * null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class PathFilter {
    public final Handler2 source;
    public final Regex pattern;
    public final Collection items;
    public final Function1 transform;
    public final PathRule[] rules;

    public PathFilter(Handler2 source, PathRule[] rules, Function1 transform) {
        // Arrays.copyOf gives the filter its own array, so later writes to the caller's array
        // don't change rules; the varargs constructor stores whatever array it receives.
        this(source, null, null, transform, Arrays.copyOf(rules, rules.length));
    }

    public PathFilter(Handler2 source, PathRule[] rules) {
        this(source, rules, IgnoreResultLambda.INSTANCE);
    }

    public PathFilter(Handler2 source, Regex pattern, Collection items, Function1 transform, PathRule... rules) {
        this.source = source;
        this.pattern = pattern;
        this.items = items;
        this.transform = transform;
        this.rules = rules;
    }

    public PathFilter(Collection items, PathRule[] rules) {
        this(items, rules, DefaultItemsLambda.INSTANCE);
    }

    public PathFilter(Collection items, PathRule[] rules, Function1 transform) {
        this(null, null, items, transform, Arrays.copyOf(rules, rules.length));
    }
}
