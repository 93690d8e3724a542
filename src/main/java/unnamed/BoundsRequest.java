/*
 * Holds a bounds provider together with the continuation waiting on it, and renders both as text
 * for debugging; toString reads an optional tag from the continuation's context and calls the
 * provider to report the bounds.
 */
package unnamed;

import kotlin.text.CharsKt;

/**
 * A request for bounds: the provider of the current bounds and the continuation waiting on it.
 */
public final class BoundsRequest {
    public final RequestContinuation continuation;
    public final BoundsProvider boundsProvider;

    public BoundsRequest(BoundsProvider boundsProvider, RequestContinuation continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    public final String toString() {
        String name;
        RequestContinuation requestContinuation = this.continuation;
        ContextElement contextElement = (ContextElement) requestContinuation.context.get(ContextElement.KEY);
        // A missing context element and a null tag both leave name null, so the bracketed tag is
        // left out of the output.
        if (contextElement == null || (name = contextElement.tag) == null) {
            name = null;
        }
        // The hash code is written in base 16, so a hash of 255 gives "ff" and the output reads
        // Request@ff[tag](currentBounds()=..., continuation=...).
        String hash = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        hash.getClass();
        StringBuilder sb = new StringBuilder("Request@");
        sb.append(hash);
        sb.append(name != null ? MessageBuilderKt.concatThree("[", name, "](") : "(");
        sb.append("currentBounds()=");
        // The provider is called on every toString, so the text shows the bounds at the time of
        // printing.
        sb.append(this.boundsProvider.invoke());
        sb.append(", continuation=");
        sb.append(requestContinuation);
        sb.append(')');
        return sb.toString();
    }
}
