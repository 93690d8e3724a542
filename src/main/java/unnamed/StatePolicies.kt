@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Mutation policies of the compiled states: a Unit state that every write invalidates. */
object StatePolicies {
    @JvmField val unitPolicy: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.neverEqualPolicy()
}
