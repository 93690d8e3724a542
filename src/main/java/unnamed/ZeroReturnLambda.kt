package unnamed

/**
 * 어떤 값에도 0을 돌려주는 함수
 */
object GrouppingLambda : (ClassId) -> Int {
    /**
     * Every ClassId maps to zero, so all fall into one group.
     */
    override fun invoke(classId: ClassId): Int = 0
}
