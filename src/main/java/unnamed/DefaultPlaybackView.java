/*
 * Concrete PlaybackViewBase that adds nothing of its own; its constructor passes all eleven
 * arguments to the superclass unchanged and in the same order.
 */
package unnamed;

import kotlin.Pair;

public final class DefaultPlaybackView extends PlaybackViewBase {
  public DefaultPlaybackView(Labeled repository,
      Condition sessionManager, int apiClient,
      PlaybackOptions purchaseValidator, boolean adState,
      Handler2 analyticsLogger,
      PlaybackSettings vpnUtils,
      Descriptor2 resourceProvider, int downloadRepository,
      boolean settingsManager, Pair http) {
    super(repository, sessionManager, apiClient, purchaseValidator, adState, analyticsLogger, vpnUtils, resourceProvider, downloadRepository, settingsManager, http);
  }
}
