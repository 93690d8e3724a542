package unnamed

/** Marker bases of the small event and item families that the data classes beside them implement. */
interface PlayFilter
interface ReservationItem
abstract class FeedbackEvent
abstract class ImageShareEvent
interface UnknownAd
interface PreviewAction
interface AlbumSaveEvent
abstract class SnapshotAction
interface ModalEvent
abstract class SignInResult
interface AssetSource
interface BrazeEvent : WebToAppEvent
