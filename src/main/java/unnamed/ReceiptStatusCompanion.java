package unnamed;

/** Companion of ReceiptStatus; holds no lookups that callers use. */
public final class ReceiptStatusCompanion {
}
