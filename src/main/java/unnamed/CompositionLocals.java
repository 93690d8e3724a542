/*
 * Gathers composition locals in one static place. One is created here with
 * staticCompositionLocalOf; the rest come from Compose UI's platform locals and from
 * InputController. Some fields are aliases: density is the same object as localDensity, and
 * LocalContext is the same object as localContext, so providing either name provides both.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
public abstract class CompositionLocals {
    /**
     * staticCompositionLocalOf takes AbstractView(2) as the default factory, which is used when no
     * provider sits above the reader.
     */
    public static final ProvidableCompositionLocal factoryLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new AbstractView(2));

    // Compose UI's platform composition locals, under the names the compiled composables read them by.
    public static final ProvidableCompositionLocal localDensity = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal density = localDensity;
    public static final ProvidableCompositionLocal localWindowInfo = androidx.compose.ui.platform.CompositionLocalsKt.getLocalWindowInfo();
    public static final ProvidableCompositionLocal graphicsContext = androidx.compose.ui.platform.CompositionLocalsKt.getLocalGraphicsContext();
    /**
     * This field is typed as a plain CompositionLocal, so code can read it through this field but
     * cannot provide a value with it.
     */
    public static final androidx.compose.runtime.CompositionLocal scrollCaptureInProgress =
            androidx.compose.ui.platform.CompositionLocalsKt.getLocalScrollCaptureInProgress();
    public static final ProvidableCompositionLocal localView = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView();
    public static final ProvidableCompositionLocal localContext = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal LocalContext = localContext;
    public static final ProvidableCompositionLocal localInputController = InputController.local;
}
