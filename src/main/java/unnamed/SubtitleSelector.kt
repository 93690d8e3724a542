package unnamed

/** A subtitle list's entries by position (SwitchFunction1 case 16 keys each row by position and subtitle). */
class SubtitleSelector(@JvmField val entriesState: SnapshotValue)
