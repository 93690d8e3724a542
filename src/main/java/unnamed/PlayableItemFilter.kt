/*
 * Predicate accepting only descriptors whose computed signature is in SignatureSets.signatures.
 */
package unnamed

object PlayableItemFilter : (MutableItemList) -> Boolean {
    override fun invoke(item: MutableItemList): Boolean {
        return item is Descriptor && SignatureSets.signatures.contains(SignatureUtils.computeSignature(item))
    }
}
