// Library copy (served: com.braze:android-sdk-base, com.braze:android-sdk-ui): the Braze SDK's Function0 lambdas (log messages of
// UriAction, UserJavascriptInterfaceBase, ValidationUtils and ViewUtils, whose bodies R8 moved into those classes' statics) that
// R8 merged into DependencyFactory; no app code builds these ids. Kept out of the build.
package unnamed;

import com.braze.support.ValidationUtils;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.support.ViewUtils;

final class DependencyFactoryLibraryCopy {
    // DependencyFactory index 12
    static Object index12() {
        return UriAction.m();
    }

    // DependencyFactory index 13
    static Object index13() {
        return UriAction.h();
    }

    // DependencyFactory index 14
    static Object index14() {
        return UriAction.l();
    }

    // DependencyFactory index 15
    static Object index15() {
        return UriAction.b();
    }

    // DependencyFactory index 16
    static Object index16() {
        return UserJavascriptInterfaceBase.b();
    }

    // DependencyFactory index 20
    static Object index20() {
        return ValidationUtils.f();
    }

    // DependencyFactory index 21
    static Object index21() {
        return ValidationUtils.g();
    }

    // DependencyFactory index 22
    static Object index22() {
        return ValidationUtils.d();
    }

    // DependencyFactory index 23
    static Object index23() {
        return ValidationUtils.h();
    }

    // DependencyFactory index 24
    static Object index24() {
        return ValidationUtils.l();
    }

    // DependencyFactory index 25
    static Object index25() {
        return ValidationUtils.j();
    }

    // DependencyFactory index 29
    static Object index29() {
        // Reached by every id outside 0 to 28, including negative ones.
        return ViewUtils.c();
    }
}
