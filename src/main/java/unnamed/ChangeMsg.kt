package unnamed

/** A change message; [Remove] carries the codes taken out. */
abstract class ChangeMsg
