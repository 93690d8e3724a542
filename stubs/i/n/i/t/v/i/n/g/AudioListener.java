// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public interface AudioListener {
  void onVolumeChanged(float volume);

  void onSkipSilenceEnabledChanged(boolean enabled);

  void onAudioSessionIdChanged(int audioSessionId);
}
