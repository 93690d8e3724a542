package unnamed;

import java.util.List;

/**
 * The player's one-time guide scenes (the ambient-audio, time-shift seek bar and score guides).
 * Each is shown until it is dismissed; its preference key stores false once it has been, and no
 * stored value means the scene is still to be shown.
 */
public enum SceneKind {
    AmbientAudio("PREF_SHOW_PLAYER_AMBIENT_AUDIO_COACH"),
    TimeShiftSeekbar("PREF_SHOW_PLAYER_TIME_SHIFT_COACH"),
    ScoreScene("PREF_SHOW_PLAYER_SCORE_SCENE_COACH");

    /** Every scene, in declaration order. */
    public static final List<SceneKind> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final String key;

    SceneKind(String key) {
        this.key = key;
    }
}
