package unnamed

/** Case 12: the configuration a new SharedFlowHolder is made from. */
class ConfigHolder3(@JvmField val config: Any?)
