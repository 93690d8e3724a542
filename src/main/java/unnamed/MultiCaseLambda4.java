/*
 * Compose lambda whose type picks one of five bodies, and each body takes the Composer from the
 * first invoke argument. Type 0 reads the change mask from the second argument and emits content
 * for the captured ku8, inside a node when the long is not the unspecified marker. Types 1 to 3
 * and the default case forward the long and the target to other composables with fixed change
 * flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiCaseLambda4 implements Function2 {
    /**
     * Set by the constructors: 0 from the two-argument one, 4 from the wjb one, and any caller
     * value from the four-argument one; any value outside 0 to 3 uses the default case.
     */
    public final int type;
    public final long value;
    /**
     * Holds a ku8 for types 0 to 3 and a wjb for the default case; invoke casts it by type.
     */
    public final Object target;

    public MultiCaseLambda4(long value, ku8 modifier) {
        this.type = 0;
        this.value = value;
        this.target = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                ku8 modifier = (ku8) this.target;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Runs the body unless the low two bits of changed are exactly 2, so changed 6
                // (binary 110) skips and changed 7 runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    long value = this.value;
                    // 9205357640488583168L marks an unspecified size
                    if (value != 9205357640488583168L) {
                        // Each branch opens a replace group with its own key and closes it before
                        // leaving, so the two branches stay distinct groups.
                        composer.f0(-1244013944);
                        ku8 sizedModifier = tzd.i(modifier, dw3.b(value), dw3.a(value), 0.0F, 0.0F, 12);
                        w98 measurePolicy = g61.d(zj4.h, false);
                        int hashCode = Long.hashCode(composer.T);
                        oia localMap = composer.l();
                        ku8 materializedModifier = n8b.F(composer, sizedModifier);
                        aa2.N.getClass();
                        // Opens the node that endNode closes; the py6.I calls and the content call
                        // must stay between them.
                        composer.j0();
                        if (composer.S) {
                            composer.k(fz6.n0);
                        } else {
                            composer.s0();
                        }
                        py6.I(composer, measurePolicy, ha6.j);
                        py6.I(composer, localMap, ha6.i);
                        py6.I(composer, hashCode, ha6.k);
                        py6.F(composer);
                        py6.I(composer, materializedModifier, ha6.h);
                        so.b(0, 1, composer, null);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.f0(-1243644858);
                        // Without a size, the content gets the modifier directly and no node is
                        // emitted.
                        so.b(0, 0, composer, modifier);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                // Types 1 to 3 differ only in the callee and the constant given to c47.S: 1, 49 or
                // 3127.
                qxg.d(this.value, (ku8) this.target, composer2, c47.S(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                t51.g(this.value, (ku8) this.target, composer3, c47.S(49));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                hd5.i(this.value, (ku8) this.target, composer4, c47.S(3127));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer5 = (Composer) obj;
                oy6.a((wjb) this.target, this.value, composer5, c47.S(1));
                return Unit.INSTANCE;
            }
        }
    }

    public MultiCaseLambda4(long value, ku8 modifier, int changed, int type) {
        this.type = type;
        this.value = value;
        this.target = modifier;
    }

    public MultiCaseLambda4(wjb wjb, long value, int changed) {
        this.type = 4;
        this.target = wjb;
        this.value = value;
    }
}
