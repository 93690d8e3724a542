/*
 * Wraps another TypeHolder2 and answers its queries through it, with kind selecting one of two
 * variants. For kind 0, b always answers true, a comes from the delegate, and d rewraps the
 * delegate's projection through Projections.z. For any other kind, a and b fall back to the
 * inherited TypeHolder2 behavior and d is forwarded unchanged. Methods c, e and f forward to the
 * delegate in both variants.
 */
package unnamed;

public final class DelegatingFilter extends TypeHolder2 {
    public final TypeHolder2 delegate;
    public final int kind;

    public DelegatingFilter(TypeHolder2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public boolean b() {
        boolean result;
        // Kind 0 answers true without asking the delegate; other kinds take the inherited answer,
        // not the delegate's.
        switch (this.kind) {
            case 0:
                result = true;
                break;
            default:
                result = super.b();
        }

        return result;
    }

    @Override
    public boolean a() {
        boolean result;
        // Here kind 0 consults the delegate, while other kinds again use the inherited result.
        switch (this.kind) {
            case 0:
                result = this.delegate.a();
                break;
            default:
                result = super.a();
        }

        return result;
    }

    @Override
    public final TypeAnnotations c(TypeAnnotations annotations) {
        TypeAnnotations result;
        // Both branches forward identically, so kind never changes c, and the same holds for e and
        // f.
        switch (this.kind) {
            case 0:
                result = this.delegate.c(annotations);
                break;
            default:
                result = this.delegate.c(annotations);
        }

        return result;
    }

    @Override
    public final TypeProjectionSource d(ResponseItem item) {
        TypeProjectionSource result;
        switch (this.kind) {
            case 0: {
                TypeProjectionSource projection = this.delegate.d(item);
                // A null projection from the delegate is returned as null without calling
                // Projections.z.
                if (projection != null) {
                    Classifier classifier = item.q().a();
                    // only a type parameter is passed on; any other classifier becomes null
                    result = Projections.z(projection, classifier instanceof TypeParameter ? (TypeParameter) classifier : null);
                } else {
                    result = null;
                }
                break;
            }
            default:
                result = this.delegate.d(item);
        }

        return result;
    }

    @Override
    public final boolean e() {
        boolean result;
        switch (this.kind) {
            case 0:
                result = this.delegate.e();
                break;
            default:
                result = this.delegate.e();
        }

        return result;
    }

    @Override
    public final ResponseItem f(int mode, ResponseItem item) {
        ResponseItem result;
        switch (this.kind) {
            case 0:
                result = this.delegate.f(mode, item);
                break;
            default:
                result = this.delegate.f(mode, item);
        }

        return result;
    }
}
