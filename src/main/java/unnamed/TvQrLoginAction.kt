package unnamed

/** A user action on the TV QR login screen. */
interface TvQrLoginAction
