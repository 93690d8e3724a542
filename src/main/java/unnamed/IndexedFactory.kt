package unnamed

/** FactoryBundle's and ChannelCards' indexed factory singletons: a factory that stands for its index. */
class IndexedFactory(@JvmField val index: Int)
