/*
 * Bundles the loader, track output and sender for one RTSP stream index. release cancels the
 * sender's task once and then has the client recompute its ended state.
 */
package unnamed;

public final class RtspLoaderWrapper {
   public final PeerSender sender;
   public final TrackOutput trackOutput;
   public final CommunityApiHolder loader;
   public final RtspClient rtspClient;
   public boolean released;
   public boolean done;

   public RtspLoaderWrapper(RtspClient rtspClient, PeerConfig config, int index, SenderFactory senderFactory) {
      this.rtspClient = rtspClient;
      this.loader = new CommunityApiHolder(FormatUtils.concat(index, "ExoPlayer:RtspMediaPeriod:RtspLoaderWrapper "));
      Allocator allocator = rtspClient.allocator;
      this.trackOutput = new TrackOutput(allocator, null, null);
      this.sender = new PeerSender(rtspClient, config, index, this.trackOutput, senderFactory);
      this.trackOutput.callback = rtspClient.loadCallback;
   }

   public final void release() {
      // The released flag turns repeated calls into no-ops, so the client's ended state is updated
      // only on the first release.
      if (!this.released) {
         this.sender.task.canceled = true;
         this.released = true;
         RtspClient.updateEndedState(this.rtspClient);
      }
   }
}
