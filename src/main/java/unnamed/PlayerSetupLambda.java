/*
 * Captures every argument of one ClipResult.playerControls call and replays that call when invoked
 * with a Composer and an Integer. The captured values go through in field order, with the Composer
 * and changed flags at the end.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerSetupLambda implements Function2 {
    public final ButtonHelper config;
    public final VideoFormat state;
    public final long positionMs;
    public final long durationMs;
    public final long bufferMs;
    public final List tracks;
    public final long seekMs;
    public final List chapters;
    public final boolean autoPlay;
    public final boolean muted;
    public final Modifier modifier;

    public PlayerSetupLambda(ButtonHelper buttonHelper, VideoFormat videoFormat, long j, long j2, long j3, List list, long j4, List list2, boolean z, boolean z2, Modifier combinableContext, int i) {
        this.config = buttonHelper;
        this.state = videoFormat;
        this.positionMs = j;
        this.durationMs = j2;
        this.bufferMs = j3;
        this.tracks = list;
        this.seekMs = j4;
        this.chapters = list2;
        this.autoPlay = z;
        this.muted = z2;
        this.modifier = combinableContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only checked for null. The changed flags handed to
        // playerControls come from ComposeUtils2.updateChangedFlags(1) rather than from that
        // argument.
        int iS = ComposeUtils2.updateChangedFlags(1);
        ClipResult.playerControls(this.config, this.state, this.positionMs, this.durationMs, this.bufferMs, this.tracks, this.seekMs, this.chapters, this.autoPlay, this.muted, this.modifier, composer, iS);
        return Unit.INSTANCE;
    }
}
