/*
 * Produces one value per call, chosen by the variant fixed at construction. Cases 0 to 22 return
 * the results of static methods on Braze classes. Case 23 builds a ThemeSettings, 24 an
 * AppColorScheme from LightColorTokens, 25 Boolean.TRUE, and 26 a BasicColorPalette. Every other
 * variant returns Unit. Cases 23, 24 and 26 construct a new object on each invoke rather than
 * reusing one.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.models.cards.Card;
import com.braze.ui.BrazeWebViewActivity;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeSupplier implements Function0 {
   /**
    * The only input that invoke reads. It is set once, so a given instance always takes the same
    * branch.
    */
   public final int variant;

   public BrazeSupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      // Branches are matched by exact number. Any value outside 0 to 26, including negatives,
      // lands in the Unit-returning cases.
      switch (this.variant) {
         // Cases 0 to 11 call static methods of BrazeUser, 12 and 13 the web view activity
         // classes, 14 to 16 BrazeWebViewClient, 17 and 18 CachedConfigurationProvider, and 19 to
         // 22 Card. The result is returned as is.
         case 0:
            return BrazeUser.M();
         case 1:
            return BrazeUser.a();
         case 2:
            return BrazeUser.J();
         case 3:
            return BrazeUser.m();
         case 4:
            return BrazeUser.e();
         case 5:
            return BrazeUser.S();
         case 6:
            return BrazeUser.Y();
         case 7:
            return BrazeUser.v();
         case 8:
            return BrazeUser.T();
         case 9:
            return BrazeUser.e0();
         case 10:
            return BrazeUser.y();
         case 11:
            return BrazeUser.N();
         case 12:
            return BrazeWebViewActivity.x();
         case 13:
            return BrazeWebViewActivity$createWebViewClient$1.b();
         case 14:
            return BrazeWebViewClient.a();
         case 15:
            return BrazeWebViewClient.f();
         case 16:
            return BrazeWebViewClient.c();
         case 17:
            return CachedConfigurationProvider.a();
         case 18:
            return CachedConfigurationProvider.e();
         case 19:
            return Card.h();
         case 20:
            return Card.c();
         case 21:
            return Card.j();
         case 22:
            return Card.e();
         case 23:
            // Builds a fresh ThemeSettings with a null first argument and 3 as the second.
            return new ThemeSettings(null, 3);
         case 24: {
            // Reads each light token into a local, then passes the locals positionally to
            // AppColorScheme. The call order differs from the read order: surfaceDim goes right
            // after surfaceBright, ahead of the surfaceContainer group. Any edit must therefore
            // follow the constructor's parameter order, not the order of the reads.
            long primary = LightColorTokens.primary;
            long onPrimary = LightColorTokens.onPrimary;
            long primaryContainer = LightColorTokens.primaryContainer;
            long onPrimaryContainer = LightColorTokens.onPrimaryContainer;
            long inversePrimary = LightColorTokens.inversePrimary;
            long secondary = LightColorTokens.secondary;
            long onSecondary = LightColorTokens.onSecondary;
            long secondaryContainer = LightColorTokens.secondaryContainer;
            long onSecondaryContainer = LightColorTokens.onSecondaryContainer;
            long tertiary = LightColorTokens.tertiary;
            long onTertiary = LightColorTokens.onTertiary;
            long tertiaryContainer = LightColorTokens.tertiaryContainer;
            long onTertiaryContainer = LightColorTokens.onTertiaryContainer;
            long background = LightColorTokens.background;
            long onBackground = LightColorTokens.onBackground;
            long surface = LightColorTokens.surface;
            long onSurface = LightColorTokens.onSurface;
            long surfaceVariant = LightColorTokens.surfaceVariant;
            long onSurfaceVariant = LightColorTokens.onSurfaceVariant;
            long inverseSurface = LightColorTokens.inverseSurface;
            long inverseOnSurface = LightColorTokens.inverseOnSurface;
            long error = LightColorTokens.error;
            long onError = LightColorTokens.onError;
            long errorContainer = LightColorTokens.errorContainer;
            long onErrorContainer = LightColorTokens.onErrorContainer;
            long outline = LightColorTokens.outline;
            long outlineVariant = LightColorTokens.outlineVariant;
            long scrim = LightColorTokens.scrim;
            long surfaceBright = LightColorTokens.surfaceBright;
            long surfaceContainer = LightColorTokens.surfaceContainer;
            long surfaceContainerHigh = LightColorTokens.surfaceContainerHigh;
            long surfaceContainerHighest = LightColorTokens.surfaceContainerHighest;
            long surfaceContainerLow = LightColorTokens.surfaceContainerLow;
            long surfaceContainerLowest = LightColorTokens.surfaceContainerLowest;
            long surfaceDim = LightColorTokens.surfaceDim;
            long primaryFixed = LightColorTokens.primaryFixed;
            long primaryFixedDim = LightColorTokens.primaryFixedDim;
            long onPrimaryFixed = LightColorTokens.onPrimaryFixed;
            long onPrimaryFixedVariant = LightColorTokens.onPrimaryFixedVariant;
            long secondaryFixed = LightColorTokens.secondaryFixed;
            long secondaryFixedDim = LightColorTokens.secondaryFixedDim;
            long onSecondaryFixed = LightColorTokens.onSecondaryFixed;
            long onSecondaryFixedVariant = LightColorTokens.onSecondaryFixedVariant;
            long tertiaryFixed = LightColorTokens.tertiaryFixed;
            long tertiaryFixedDim = LightColorTokens.tertiaryFixedDim;
            long onTertiaryFixed = LightColorTokens.onTertiaryFixed;
            long onTertiaryFixedVariant = LightColorTokens.onTertiaryFixedVariant;
            // The primary color is passed twice, the second time as the surface tint.
            return new AppColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                    secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                    tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                    surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError,
                    errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim,
                    surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                    surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
                    secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed,
                    tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
         }
         case 25: {
            // Reading this static field makes sure ColorLocals is initialized before Boolean.TRUE
            // is returned. The value itself is not used.
            StaticLocalProvider localColorScheme = ColorLocals.localColorScheme;
            return Boolean.TRUE;
         }
         case 26: {
            // Each palette color comes from a literal passed through ChannelCards.toColor.
            // Color2.white fills the fifth, sixth, eighth and twelfth arguments, and Color2.black
            // fills the ninth to eleventh.
            long primary = ChannelCards.toColor(4284612846L);
            long primaryVariant = ChannelCards.toColor(4281794739L);
            long secondary = ChannelCards.toColor(4278442694L);
            long secondaryVariant = ChannelCards.toColor(4278290310L);
            long white = Color2.white;
            long error = ChannelCards.toColor(4289724448L);
            long black = Color2.black;
            return new BasicColorPalette(primary, primaryVariant, secondary, secondaryVariant, white, white, error,
                    white, black, black, black, white);
         }
         // Variants 27 and 28 and the default branch all return Unit.INSTANCE.
         case 27:
            return Unit.INSTANCE;
         case 28:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
