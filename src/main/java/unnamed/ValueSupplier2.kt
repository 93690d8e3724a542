/*
 * Kind 0 returns the owner's lookup of RequestKey with a default value, and any other kind fetches
 * from the data source and returns its supertypes.
 */
package unnamed

public class ValueSupplier2(
    val owner: ContentOwner,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> owner.lookup(RequestKey.key, DefaultsHolder.DEFAULT_VALUE)
            else -> (((owner.dataSource.fetch() as ResultWrapper) as TypeConstructor)).supertypes
        }
    }
}
