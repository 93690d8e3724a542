/*
 * Acts as a one-argument cast playback callback whose behaviour is picked by mode. Mode 0 takes a
 * content code and, through the cast manager's service binding, runs an action that carries the
 * code and a mode-1 instance of this class against the continue-play service. Any other mode takes
 * media info, starts casting it and prepares the local player with its media code. Both paths
 * return Unit.
 */
package unnamed;

import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.core.cast.service.CastContinuePlayService;
import com.ralromex.logger.TvingLog;
import com.ralromex.player.core.data.player.TvingExoPlayer;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoogleCastCallback implements Function1 {
    public final int mode;
    public final GoogleCastManager castManager;

    public GoogleCastCallback(GoogleCastManager castManager, int mode) {
        this.mode = mode;
        this.castManager = castManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        GoogleCastManager castManager = this.castManager;
        switch (mode) {
            case 0:
                String contentCode = (String) obj;
                Map accessibilityRoleMap = GoogleCastManager.accessibilityRoleMap;
                contentCode.getClass();
                // An empty code is ignored, and a null code throws NullPointerException from the
                // getClass call above.
                if (contentCode.length() != 0) {
                    TvingLog.d("getNextEpisodeCode with : ".concat(contentCode));
                    ServiceBinding binding = castManager.getServiceBinding();
                    if (binding != null) {
                        GoogleCastCallback callback = new GoogleCastCallback(castManager, 1);
                        ScrollHandler handler = new ScrollHandler(10);
                        LambdaDispatcher action = new LambdaDispatcher(contentCode, callback, handler, 6);
                        CastContinuePlayService service = (CastContinuePlayService) binding.getService();
                        // With the service already connected the action runs at once; otherwise it
                        // is queued in the binding's callbacks only while the binding is bound,
                        // and is dropped if it is not.
                        if (service != null) {
                            action.invoke(service);
                        } else {
                            boolean pending = binding.isBound();
                            if (pending) {
                                ((ArrayList) binding.getCallbacks()).add(action);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                MediaInfo mediaInfo = (MediaInfo) obj;
                Map accessibilityRoleMap2 = GoogleCastManager.accessibilityRoleMap;
                mediaInfo.getClass();
                String mediaCode = mediaInfo.getMediaCode();
                TvingLog.d("getNextMediaInfo with : " + mediaCode);
                castManager.playCastContents(mediaInfo);
                TvingExoPlayer player = castManager.getPlayerState();
                if (player != null) {
                    // Preparation is skipped when no player is available, but casting has already
                    // started.
                    player.prepareWithMediaCode(mediaCode, StreamingOnlyState.instance, null);
                }
                return Unit.INSTANCE;
        }
    }
}
