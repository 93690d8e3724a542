/*
 * Lists the upselling features as singleton objects of one sealed class, so a when over them can
 * be exhaustive.
 */
package unnamed

sealed class UpsellingFeature

object PaidContentsFeature : UpsellingFeature()

object TimeMachineFeature : UpsellingFeature()

object HighPixelFeature : UpsellingFeature()

object QuickVodFeature : UpsellingFeature()

object DownloadFeature : UpsellingFeature()

object PipFeature : UpsellingFeature()

object MirroringFeature : UpsellingFeature()

object ChromecastFeature : UpsellingFeature()
