package unnamed

/** The DNS lookup that a socket's connection went through: its outcome. */
class DnsLookup(@Volatile @JvmField var result: DnsStatus = DnsStatus.NEVER_TRIED)
