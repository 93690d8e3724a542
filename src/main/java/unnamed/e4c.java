/*
 * Freezes a d4c builder's values into final fields, taking c from the builder's a object rather
 * than from the builder itself; the n27 array is shared by reference, not copied.
 */
package unnamed;

import java.lang.reflect.Method;

public final class e4c {
    public final Class a;
    public final Method b;
    public final sy5 c;
    public final String d;
    public final String e;
    public final gk5 f;
    public final pi8 g;
    public final boolean h;
    public final boolean i;
    public final boolean j;
    public final n27[] k;
    public final boolean l;

    public e4c(d4c builder) {
        this.a = builder.b;
        this.b = builder.c;
        this.c = builder.a.c;
        this.d = builder.o;
        this.e = builder.s;
        this.f = builder.t;
        this.g = builder.u;
        this.h = builder.p;
        this.i = builder.q;
        this.j = builder.r;
        this.k = builder.w;
        this.l = builder.x;
    }
}
