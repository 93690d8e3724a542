package unnamed

/** An activity whose layout has room for the sports player's right-hand meta area (KboPlayerFragment shows it only there). */
interface RightMetaHostActivity
