/*
 * Exposes the ColorLocals theme composition local twice, once raw and once typed as ThemeColors.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
public abstract class SharedConfig {
    public static final ProvidableCompositionLocal localTheme = ColorLocals.local;
    public static final ProvidableCompositionLocal<ThemeColors> colors = ColorLocals.local;
}
