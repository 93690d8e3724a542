/*
 * Defers one of several Braze SDK calls that take a File until invoke runs. kind picks the call,
 * and any kind outside 0 to 9 goes to the default branch.
 */
package unnamed;

import com.braze.Braze;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class BrazeFileCallable implements Function0 {
    public final int kind;
    public final File file;

    public BrazeFileCallable(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        File file = this.file;
        // The cases are listed out of numeric order, but each kind from 0 to 9 maps to exactly one
        // call. Values such as -1 or 10 fall to default.
        switch (kind) {
            case 2:
                return BrazeFileUtils.h(file);
            case 0:
                return Braze.Companion.o(file);
            case 1:
                return BrazeFileUtils.j(file);
            case 3:
                return BrazeFileUtils.e(file);
            case 4:
                return BrazeFileUtils.g(file);
            case 7:
                return BrazeImageUtils.f(file);
            case 5:
                return BrazeFileUtils.c(file);
            case 6:
                return BrazeFileUtils.m(file);
            case 8:
                return com.braze.triggers.managers.a.c(file);
            case 9:
                return com.braze.triggers.managers.a.b(file);
            default:
                return com.braze.images.c.a(file);
        }
    }
}
