/*
 * Restart lambda that holds all twenty arguments of OverlayContent.render together with three bit
 * masks. Both kinds make the same call, passing every value through unchanged except the masks.
 * The changed mask gets its lowest bit set and is normalised. changed1 is normalised without that
 * bit. defaults is passed as stored.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayRenderFunction implements Function2 {
    public final int kind;
    public final DisplayState DisplayState;
    public final MediaInfo navigator;
    public final BasePlayerController playerController;
    public final PlayerSettings playerSettings;
    public final PlayerConfig2 playerConfig;
    public final ColorSpec colorSpec;
    public final ColorSpec secondColorSpec;
    public final ThemeSpec themeSpec;
    public final ScreenStateProvider screenStateProvider;
    public final ControllerHelper controllerHelper;
    public final VolumeManager volumeManager;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String firstText;
    public final ActionContent actionContent;
    public final Modifier combinableContext;
    public final Bounds bounds;
    public final boolean thirdFlag;
    public final String secondText;
    public final String thirdText;
    /**
     * First changed mask, taken from constructor argument i.
     */
    public final int changed;
    /**
     * Second changed mask, taken from i2.
     */
    public final int changed1;
    /**
     * Defaults mask, taken from i3, and forwarded without change.
     */
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed1;
        int i3 = this.changed;
        // kind does not affect the call, because both branches forward the same fields in the same
        // order.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the first mask receives the lowest bit before updateChangedFlags. The
                // second is normalised as stored.
                OverlayContent.render(this.DisplayState, this.navigator, this.playerController, this.playerSettings, this.playerConfig, this.colorSpec, this.secondColorSpec, this.themeSpec, this.screenStateProvider, this.controllerHelper, this.volumeManager, this.firstFlag, this.secondFlag, this.firstText, this.actionContent, this.combinableContext, this.bounds, this.thirdFlag, this.secondText, this.thirdText, composer, ComposeUtils2.updateChangedFlags(i3 | 1), ComposeUtils2.updateChangedFlags(i2), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                OverlayContent.render(this.DisplayState, this.navigator, this.playerController, this.playerSettings, this.playerConfig, this.colorSpec, this.secondColorSpec, this.themeSpec, this.screenStateProvider, this.controllerHelper, this.volumeManager, this.firstFlag, this.secondFlag, this.firstText, this.actionContent, this.combinableContext, this.bounds, this.thirdFlag, this.secondText, this.thirdText, composer2, ComposeUtils2.updateChangedFlags(i3 | 1), ComposeUtils2.updateChangedFlags(i2), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments map to fields in order, except mediaInfo2, which is stored as navigator. Of the
     * four trailing ints, i4 becomes kind and i, i2 and i3 become the masks.
     */
    public OverlayRenderFunction(DisplayState DisplayState, MediaInfo mediaInfo2, BasePlayerController basePlayerController, PlayerSettings playerSettings, PlayerConfig2 playerConfig2, ColorSpec colorSpec, ColorSpec colorSpec2, ThemeSpec themeSpec, ScreenStateProvider screenStateProvider, ControllerHelper controllerHelper, VolumeManager volumeManager, boolean z, boolean z2, String str, ActionContent actionContent, Modifier combinableContext, Bounds bounds, boolean z3, String str2, String str3, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.DisplayState = DisplayState;
        this.navigator = mediaInfo2;
        this.playerController = basePlayerController;
        this.playerSettings = playerSettings;
        this.playerConfig = playerConfig2;
        this.colorSpec = colorSpec;
        this.secondColorSpec = colorSpec2;
        this.themeSpec = themeSpec;
        this.screenStateProvider = screenStateProvider;
        this.controllerHelper = controllerHelper;
        this.volumeManager = volumeManager;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstText = str;
        this.actionContent = actionContent;
        this.combinableContext = combinableContext;
        this.bounds = bounds;
        this.thirdFlag = z3;
        this.secondText = str2;
        this.thirdText = str3;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }
}
