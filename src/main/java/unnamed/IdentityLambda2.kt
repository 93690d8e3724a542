package unnamed

/**
 * 입력값을 그대로 돌려주는 함수
 */
object IdentityLambda2 : (Descriptor2) -> Descriptor2 {
    /**
     * Returns the same instance it was given.
     */
    override fun invoke(value: Descriptor2) = value
}
