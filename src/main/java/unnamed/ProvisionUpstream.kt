package unnamed

/** The source of [ProvisionState]. */
class ProvisionUpstream(@JvmField val flow: ContinuationFlow)
