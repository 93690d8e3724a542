package unnamed

/** An event that opens, changes or closes the modal web view. */
abstract class ModalWebViewEvent
