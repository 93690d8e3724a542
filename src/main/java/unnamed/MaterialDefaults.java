/*
 * Fixed values: the OutlineVariant color scheme token used as the outline color, and an alpha of
 * 1.0, meaning fully opaque.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class MaterialDefaults {

    public static final ColorSchemeKeyTokens outlineColor = ColorSchemeKeyTokens.OutlineVariant;
    public static final float opaqueAlpha;

    static {
        opaqueAlpha = 1.0f;
    }
}
