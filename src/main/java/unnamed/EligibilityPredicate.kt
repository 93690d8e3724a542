/*
 * Accepts a callable descriptor only when it passes the eligibility check and a matcher search
 * over it finds a result; the result is returned as a Boolean.
 */
package unnamed

object EligibilityPredicate : (Any) -> Any {

    override fun invoke(item: Any): Any {
        val descriptor = item as CallableDescriptor
        val provider = DescriptorFlags.mask
        val candidate = descriptor as FunctionCandidate

        return DescriptorChecks.isEligible(candidate) &&
            DescriptorSearch.find(candidate, DescriptorMatcher(candidate, 9)) != null
    }
}
