/*
 * Callbacks for the player settings a user picks: audio language, caption size, speed, video
 * quality and subtitle.
 */
package unnamed;

import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem;

public interface PlaybackStateProvider {
    void onAudioLanguageSelected(AudioLanguageItem audioLanguageItem);

    void onCaptionSelected(SubtitleSize subtitleSize);

    void onSpeedChanged(float speed);

    void onQualitySelected(VideoQuality videoQuality);

    void onSubtitleSelected(String str);

}
