/*
 * Computes one of three values for a package view, chosen by `field`. Zero returns the package
 * fragments matched for the target and one returns whether that match is empty; both read the
 * fragment's matcher after checkValid. Any other value builds a combined member scope from the
 * stored emptiness flag and the stored fragment list.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PackageScopeLazy(
    @JvmField val field: Int,
    @JvmField val holder: PackageViewHolder
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val componentKey3 = this.holder.packageFragment

        if (field != 0) {
            if (field != 1) {
                val componentKey2 = this.holder.packageFragment

                // The flag and the list are read through the holder's delegated properties at
                // indexes 1 and 0.
                return if (StorageValues.getValue(
                    this.holder.emptyValue,
                    PackageViewHolder.delegatedProperties[1]
                ) as Boolean) {
                    // When the package is flagged empty, the shared EMPTY key is returned and no
                    // scopes are built.
                    ComponentKey0.EMPTY
                } else {
                    val list = StorageValues.getValue(
                        this.holder.fragmentsValue,
                        PackageViewHolder.delegatedProperties[0]
                    ) as List<ScopedFragment>

                    // The capacity comes from the list size, or 10 when the size is not known.
                    val list2 = ArrayList<MemberScope>(CollectionUtils.sizeOrDefault(list, 10))

                    for (fragment in list) {
                        list2.add(fragment.memberScope())
                    }

                    // A subpackages scope is added after the fragment scopes, and the named
                    // combination covers all of them.
                    val mutableList2 = ListUtils2.appended(
                        list2,
                        SubpackagesScope(componentKey2, this.holder.conditionTarget)
                    )

                    ItemLayoutRenderer.combineBrushes(
                        "package view scope for ${this.holder.conditionTarget} in ${componentKey2.name}",
                        mutableList2 as List<MemberScope>
                    )
                }
            } else {
                // The key is validated before its lazy matcher is read.
                componentKey3.checkValid()

                return PackageLookups.isEmptyFor(
                    componentKey3.matcherLazy.value as CompositeMatcher,
                    this.holder.conditionTarget
                )
            }
        } else {
            componentKey3.checkValid()

            return PackageLookups.fragmentsOf(
                componentKey3.matcherLazy.value as CompositeMatcher,
                this.holder.conditionTarget
            )
        }
    }
}
