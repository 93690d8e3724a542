/*
 * Listens for the platform broadcast that audio output is about to become noisy. When that
 * broadcast arrives, it posts a RunnableTask2 built from this receiver to the HandlerWrapper
 * rather than acting on the broadcast thread. The manager and listener passed to the constructor
 * are exposed as public fields.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Posts a task to the scheduler when the audio output is about to become noisy.
 */
public final class AudioBecomingNoisyReceiver extends BroadcastReceiver {


  public final AudioNoisyManager playerRef;
  public final PlaybackListener eventSink;
  public final HandlerWrapper scheduler;

  public AudioBecomingNoisyReceiver(AudioNoisyManager playerRef, HandlerWrapper scheduler,
    PlaybackListener eventSink) {
    this.playerRef = playerRef;
    this.scheduler = scheduler;
    this.eventSink = eventSink;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Any other intent action is ignored, so registering this receiver for extra actions posts
    // nothing.
    if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
      scheduler.post(new RunnableTask2(this, 11));
    }
  }
}
