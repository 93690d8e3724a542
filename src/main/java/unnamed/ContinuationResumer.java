/*
 * Session callback that continues one of two pending steps once a session reports back. Kind 0,
 * built from a name, forwards to TalkConnectionManager.openChannel and ignores the reported error;
 * kind 1, built from a channel, cancels the continuation on error or records the channel as the
 * owner's current one and resumes with it.
 */
package unnamed;

public final class ContinuationResumer implements SessionCallback {

  public final int kind;
  public final Object value;
  public final CancellableContinuation continuation;
  public final TalkConnectionManager owner;

  public ContinuationResumer(CancellableContinuation continuation, TalkConnectionManager owner, TalkChannel value) {
    this.kind = 1;
    this.continuation = continuation;
    this.owner = owner;
    this.value = value;
  }

  public ContinuationResumer(String name, CancellableContinuation continuation, TalkConnectionManager owner) {
    this.kind = 0;
    this.value = name;
    this.continuation = continuation;
    this.owner = owner;
  }

  @Override
  public final void resume(SessionError sessionError) {
    switch (this.kind) {
      case 0:
        TalkConnectionManager.openChannel((String) this.value, this.continuation, this.owner);
        return;
      default: {
        // After a cancel, the code returns without storing the channel or calling resumeWith.
        if (sessionError != null) {
          this.continuation.cancel(sessionError);
          return;
        }

        TalkChannel channel = (TalkChannel) this.value;
        // Set before resumeWith, so anything the resumed continuation reads from
        // owner.currentChannel is already this channel.
        this.owner.currentChannel = channel;
        this.continuation.resumeWith(channel);
        return;
      }
    }
  }
}
