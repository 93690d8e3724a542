package unnamed;

import com.braze.support.ValidationUtils;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.support.ViewUtils;
import com.ralromex.core.domain.intro.model.provision.MenuType;
import com.ralromex.web.scaleup.TvingWebActivity;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serving many lambdas; id picks which body invoke runs, and each id must keep
 * its meaning.
 */
public final class DependencyFactory implements Function0 {
    public final int id;

    public DependencyFactory(int id) {
        this.id = id;
    }

    // Factory index: 0
    private final Object index0() {
        return new kotlinx.serialization.internal.ObjectSerializer("com.ralromex.core.nav.TvingRoute.ProfileSelection", ProfileSelection.INSTANCE, new Annotation[0]);
    }

    // Factory index: 1
    private final Object index1() {
        return new kotlinx.serialization.internal.ObjectSerializer("com.ralromex.core.nav.TvingRoute.QnaWrite", OpenQnaWriteEvent.INSTANCE, new Annotation[0]);
    }

    // Factory index: 2
    private final Object index2() {
        return new kotlinx.serialization.internal.ObjectSerializer("com.ralromex.core.nav.TvingRoute.ReloadMenu", ReloadMenuRoute.INSTANCE, new Annotation[0]);
    }

    // Factory index: 3
    private final Object index3() {
        return new kotlinx.serialization.internal.ObjectSerializer("com.ralromex.core.nav.TvingRoute.Search", SearchRoute.INSTANCE, new Annotation[0]);
    }

    // Factory index: 4
    private final Object index4() {
        return new kotlinx.serialization.internal.ObjectSerializer("com.ralromex.core.nav.TvingRoute.Setting", OpenSettingEvent.INSTANCE, new Annotation[0]);
    }

    // Factory index: 5
    private final Object index5() {
        return new kotlinx.serialization.internal.ObjectSerializer("com.ralromex.core.nav.TvingRoute.ShortDramaSpecial", ShortDramaSpecialRoute.INSTANCE, new Annotation[0]);
    }

    // Factory index: 6
    private final Object index6() {
        // The serial name says Shorts while the instance is ShortsType3; the name is what gets
        // written.
        return new kotlinx.serialization.internal.ObjectSerializer("com.ralromex.core.nav.TvingRoute.Shorts", ShortsType3.INSTANCE, new Annotation[0]);
    }

    // Factory index: 7
    private final Object index7() {
        MenuType[] values = MenuType.values();
        return new kotlinx.serialization.internal.EnumSerializer("com.ralromex.core.domain.intro.model.provision.MenuType", values);
    }

    // Factory index: 8
    private final Object index8() {
        // Same serializer as index 7; both ids build a fresh instance on each call.
        MenuType[] values = MenuType.values();
        return new kotlinx.serialization.internal.EnumSerializer("com.ralromex.core.domain.intro.model.provision.MenuType", values);
    }

    // Factory index: 9
    private final Object index9() {
        // Only reads the activity's static field
        TvingWebActivity instance = TvingWebActivity.instance;
        return Unit.INSTANCE;
    }

    // Factory index: 10
    private final Object index10() {
        return new ContentTypography();
    }

    // Factory index: 11
    private final Object index11() {
        return new DefaultLocalValue();
    }

    // Factory index: 12
    private final Object index12() {
        // A Braze SDK lambda (its body was moved by R8 into UriAction): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 12 is a library lambda (Braze UriAction): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 13
    private final Object index13() {
        // A Braze SDK lambda (its body was moved by R8 into UriAction): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 13 is a library lambda (Braze UriAction): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 14
    private final Object index14() {
        // A Braze SDK lambda (its body was moved by R8 into UriAction): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 14 is a library lambda (Braze UriAction): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 15
    private final Object index15() {
        // A Braze SDK lambda (its body was moved by R8 into UriAction): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 15 is a library lambda (Braze UriAction): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 16
    private final Object index16() {
        // A Braze SDK lambda (its body was moved by R8 into UserJavascriptInterfaceBase): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 16 is a library lambda (Braze UserJavascriptInterfaceBase): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 17
    private final Object index17() {
        // Ids 17 and 18 throw when invoked, so a value must be provided before the default is
        // read.
        throw new IllegalStateException("LocalTvingOutStreamAdPlayer");
    }

    // Factory index: 18
    private final Object index18() {
        throw new IllegalStateException("LocalScreenStateProvider");
    }

    // Factory index: 19
    private final Object index19() {
        return new ProvidedDefault();
    }

    // Factory index: 20
    private final Object index20() {
        // A Braze SDK lambda (its body was moved by R8 into ValidationUtils): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 20 is a library lambda (Braze ValidationUtils): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 21
    private final Object index21() {
        // A Braze SDK lambda (its body was moved by R8 into ValidationUtils): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 21 is a library lambda (Braze ValidationUtils): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 22
    private final Object index22() {
        // A Braze SDK lambda (its body was moved by R8 into ValidationUtils): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 22 is a library lambda (Braze ValidationUtils): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 23
    private final Object index23() {
        // A Braze SDK lambda (its body was moved by R8 into ValidationUtils): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 23 is a library lambda (Braze ValidationUtils): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 24
    private final Object index24() {
        // A Braze SDK lambda (its body was moved by R8 into ValidationUtils): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 24 is a library lambda (Braze ValidationUtils): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 25
    private final Object index25() {
        // A Braze SDK lambda (its body was moved by R8 into ValidationUtils): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 25 is a library lambda (Braze ValidationUtils): see DependencyFactoryLibraryCopy");
    }

    // Factory index: 26
    private final Object index26() {
        return Unit.INSTANCE;
    }

    // Factory index: 27
    private final Object index27() {
        return Unit.INSTANCE;
    }

    // Factory index: 28
    private final Object index28() {
        return SharedDefaults.VALUE;
    }

    // Any other index
    private final Object index29() {
        // Reached by every id outside 0 to 28, including negative ones.
        // A Braze SDK lambda (its body was moved by R8 into ViewUtils): see DependencyFactoryLibraryCopy.java.
        throw new IllegalStateException("DependencyFactory index 29 is a library lambda (Braze ViewUtils): see DependencyFactoryLibraryCopy");
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        switch (id) {
            case 0:
                return index0();
            case 1:
                return index1();
            case 2:
                return index2();
            case 3:
                return index3();
            case 4:
                return index4();
            case 5:
                return index5();
            case 6:
                return index6();
            case 7:
                return index7();
            case 8:
                return index8();
            case 9:
                return index9();
            case 10:
                return index10();
            case 11:
                return index11();
            case 12:
                return index12();
            case 13:
                return index13();
            case 14:
                return index14();
            case 15:
                return index15();
            case 16:
                return index16();
            case 17:
                return index17();
            case 18:
                return index18();
            case 19:
                return index19();
            case 20:
                return index20();
            case 21:
                return index21();
            case 22:
                return index22();
            case 23:
                return index23();
            case 24:
                return index24();
            case 25:
                return index25();
            case 26:
                return index26();
            case 27:
                return index27();
            case 28:
                return index28();
            default:
                return index29();
        }
    }
}
