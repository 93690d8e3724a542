package unnamed

object EqualityPolicies {
    @JvmField val REFERENTIAL: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.referentialEqualityPolicy()
    @JvmField val never: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.neverEqualPolicy()
}
