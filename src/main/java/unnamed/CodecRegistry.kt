package unnamed

/** The lookup an enum keeps, by kind (11: FeatureFlag). */
class CodecRegistry(@JvmField val kind: Int)
