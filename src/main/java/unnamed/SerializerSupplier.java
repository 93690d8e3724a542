package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

/** Builds a route's serializer on first use; [kind] picks the route (19: TvingRoute.Live). */
public final class SerializerSupplier implements Function0 {
    public final int kind;

    public SerializerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ObjectSerializer("com.ralromex.core.nav.TvingRoute.Live", LiveType2.INSTANCE, new Annotation[0]);
    }
}
