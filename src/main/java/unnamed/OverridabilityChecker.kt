/*
 * Returns 3 or 4 for a super/sub callable pair. The extra checks run only when the super is a
 * MutableItemList and the sub is a non-built-in Descriptor named in either SpecialNames set, and
 * those checks can only return 3 early. Every other case falls through to
 * ChannelHelper.isOverrideCompatible, which yields 3 when compatible and 4 otherwise.
 */
package unnamed

/**
 * 클래스 계층 구조논 내 멤버 오버라이딩 유효성을 검사, 오버라이딩의 유효성을 확인하는 역할
 */
class OverridabilityChecker : OverridabilityStrategy {
    override fun getPriority(): Int = 1

    override fun getOverridability(
        superDescriptor: CallableDescriptor,
        subDescriptor: CallableDescriptor,
        context: Context2
    ): Int {
        if (superDescriptor is MutableItemList && subDescriptor is Descriptor
            && !BuiltInsPackageFragment.isBuiltIn(subDescriptor))
        {
            if (subDescriptor.getName() in SpecialNames.builtinNames || subDescriptor.getName() in SpecialNames.specialBuiltinNames) {
                val mappedClass = FilterComposables.resolveMappedClass(superDescriptor)

                // The super is kept only when it is a Descriptor whose isPublicApi matches the
                // sub's.
                val superDescriptor1 =
                    (superDescriptor as? Descriptor)?.takeIf { it.isPublicApi() == subDescriptor.isPublicApi() }

                if (superDescriptor1 == null && (mappedClass == null || !(subDescriptor.isPublicApi())))
                {
                    return 3
                }

                if (context is ConstructorContext && subDescriptor.getExtensionReceiver() == null && mappedClass != null) {
                    // When the mapped class is not a declared subtype in the context, 3 is
                    // returned unless the mapped class and the super are both Descriptors, the
                    // mapped class has an owner, and the sub and the original super render the
                    // same mode-2 signature; if all of that holds, the compatibility check
                    // decides.
                    if (!FilterComposables.isSubtypeDeclaredIn(context, mappedClass)) {
                        if (mappedClass is Descriptor && superDescriptor is Descriptor && mappedClass.getOwnerDescriptor() != null) {
                            val expected = subDescriptor.renderSignature(2)
                            val actual = superDescriptor.getOriginal().renderSignature(2)
                            if (expected != actual) {
                                return 3
                            }
                        } else {
                            return 3
                        }
                    }
                }
            }
        }

        // 오버라이딩 가능 여부 검사 로직 -> 오버라이딩 호환성
        return if (ChannelHelper.isOverrideCompatible(superDescriptor, subDescriptor)) {
            3
        } else {
            4
        }
    }
}
