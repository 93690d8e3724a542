/*
 * Holds default button sizing values and builds button color and elevation sets. resolveColorSet
 * builds base colors from the current color scheme once, caches them on the scheme, and returns a
 * copy carrying the caller's colors. createInsets returns an elevation set whose fourth value
 * depends on one mask bit.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public abstract class DefaultLayoutValues {
	public static final Padding defaultPadding;
	public static final float largeHeight;
	public static final float smallHeight;

	public static ButtonColorSet resolveColorSet(
			long container,
			long content,
			long border,
			long selectedContainer,
			Composer composer,
			int changed
	) {
		// Bits 4 and 8 of changed mark border and selectedContainer as defaulted, so those become
		// the unspecified color before the copy.
		if ((changed & 4) != 0) {
			border = Color2.unspecified;
		}

		if ((changed & 8) != 0) {
			selectedContainer = Color2.unspecified;
		}

		AppColorScheme scheme = (AppColorScheme) composer.consume(ColorSchemes.localColorScheme);
		ButtonColorSet colors = scheme.cachedButtonColors;
		// The base set is built on first use for each scheme and stored in cachedButtonColors for
		// reuse; disabled colors are the on-surface and on-surface-variant roles with their
		// disabled opacities applied.
		if (colors == null) {
			long containerColor = ColorSchemes.fromToken(scheme, ColorTokens.primaryRole);
			long contentColor = ColorSchemes.fromToken(scheme, ColorTokens.onPrimaryRole);
			long disabledContainerBase = ColorSchemes.fromToken(scheme, ColorTokens.onSurfaceRole);
			long disabledContainer = Color2.withAlpha(ColorTokens.disabledContainerOpacity, disabledContainerBase);
			long disabledContentBase = ColorSchemes.fromToken(scheme, ColorTokens.onSurfaceVariantRole);
			long disabledContent = Color2.withAlpha(ColorTokens.disabledContentOpacity, disabledContentBase);
			colors = scheme.cachedButtonColors = new ButtonColorSet(containerColor, contentColor, disabledContainer, disabledContent);
		}

		return colors.copy(container, content, border, selectedContainer);
	}

	public static ElevationSet createInsets(int mask) {
		if ((mask & 1) != 0) {
			ColorRole role = ColorTokens.primaryRole;
		}

		if ((mask & 2) != 0) {
			ColorRole role = ColorTokens.primaryRole;
		}

		if ((mask & 4) != 0) {
			ColorRole role = ColorTokens.primaryRole;
		}

		// Only bit 8 changes the result: with it the fourth value is the token elevation level,
		// without it 0, so mask 9 yields that level.
		float elevation = (mask & 8) != 0 ? ColorTokens.elevationLevel : 0.0F;
		if ((mask & 0x10) != 0) {
			ColorRole role = ColorTokens.primaryRole;
		}

		return new ElevationSet(0.0F, 0.0F, 0.0F, elevation, 0.0F);
	}

	static {
		float start = SpacingTokens.start;
		float end = SpacingTokens.end;
		ShapeValue shape = ButtonShapes.defaultShape;
		new Padding(start, 8.0F, end, 8.0F);
		PaddingFactory.of(16.0F, 8.0F, end, 8.0F);
		// Default padding is 12 on each side and 8 on top and bottom.
		defaultPadding = new Padding(12.0F, 8.0F, 12.0F, 8.0F);
		PaddingFactory.of(12.0F, 8.0F, 16.0F, 8.0F);
		largeHeight = 58.0F;
		smallHeight = 40.0F;
	}
}
