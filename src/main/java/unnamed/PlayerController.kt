package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.AnimationVector3D

/**
 * [typeConverter]로 값과 벡터를 오가며 값을 애니메이션하는 컨트롤러이다.
 * 애니메이션이 실행되지 않으면 초기값을 유지한다.
 */
class PlayerController<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TypeConverter<T, V>,
    val visibilityThreshold: T? = null
){
    val animationState = Config(
        typeConverter,
        initialValue
    )

    private val isRunning = mutableStateOf<Boolean>(false)


    val valueState = mutableStateOf(initialValue)

    internal val mutatorMutex = MutatorMutex()

    // animateTo 에서 사양을 지정하지 않을 때 쓰는 기본 스프링 사양
    internal val defaultSpringSpec = SpringSpec(visibilityThreshold)

    /**
     * 속도 벡터의 차원에 맞는 애니메이션 하한
     */
    private val lowerBound: AnimationVector = when (animationState.velocityVector) {
        is AnimationVector1D -> MIN_ONE_DIM
        is AnimationVector2D -> MIN_TWO_DIM
        is AnimationVector3D -> MIN_THREE_DIM
        else -> MIN_FOUR_DIM
    }

    /**
     * 속도 벡터의 차원에 맞는 애니메이션 상한
     */
    private val upperBound: AnimationVector = when (animationState.velocityVector) {
        is AnimationVector1D -> MAX_ONE_DIM
        is AnimationVector2D -> MAX_TWO_DIM
        is AnimationVector3D -> MAX_THREE_DIM
        else -> MAX_FOUR_DIM
    }

    private var currentLowerBound: AnimationVector = lowerBound
    private var currentUpperBound: AnimationVector = upperBound

    val value: T get() = animationState.value


    private fun coerceToBounds(target: T): T {
        return typeConverter.run {
            val upperBound = currentUpperBound
            val lowerBound = currentLowerBound

            // The vector round trip runs only when the current bounds differ from the full-range
            // defaults for this dimension count.
            if (lowerBound != this@PlayerController.lowerBound
                        || upperBound != this@PlayerController.upperBound
            ) {
                val vectorTarget = convertToVector(target)
                var isCurrentVectorChanged = false
                // Each dimension is clamped on its own. For example, a 2D target (5, -3) with
                // bounds [0, 4] becomes (4, 0).
                repeat(vectorTarget.size) {
                    if (vectorTarget[it] < lowerBound[it] || vectorTarget[it] > upperBound[it]) {
                        vectorTarget[it] = vectorTarget[it]
                            .coerceIn(lowerBound[it], upperBound[it])
                        isCurrentVectorChanged = true
                    }
                }
                // Converting back happens only if a component was clamped. Otherwise the caller's
                // own target object is returned.
                if (isCurrentVectorChanged) {
                    convertFromVector(vectorTarget)
                } else {
                    target
                }
            } else {
                target
            }
        }
    }


    internal fun resetState() {
        // AnimationVector.reset() is internal to Compose: a zero vector of the same size replaces it.
        animationState.velocityVector = when (animationState.velocityVector) {
            is AnimationVector1D -> AnimationVector(0f)
            is AnimationVector2D -> AnimationVector(0f, 0f)
            is AnimationVector3D -> AnimationVector(0f, 0f, 0f)
            else -> AnimationVector(0f, 0f, 0f, 0f)
        } as V
        // Long.MIN_VALUE marks that no frame time is set. The next animateTo passes it on as its
        // start time.
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        this.isRunning.value = false
    }

    /**
     * 현재 값에서 [targetValue]까지 [animationSpec]으로 애니메이션한다.
     *
     * @param [targetValue] 이 애니메이션의 타깃 값
     * @param [animationSpec] 애니메이션의 사양
     * @param [initialVelocity] 애니메이션의 초기 속도
     * @param [block] 애니메이션 과정 중 프레임마다 호출되는 콜백
     */
    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = defaultSpringSpec,
        initialVelocity: T = typeConverter.convertFromVector(animationState.velocityVector),
        block: (PlayerController<T, V>.() -> Unit)? = null
    ) {
        // Built at call time from the current value. By default the initial velocity is the live
        // velocity vector, so a new target carries the present speed over.
        val animation = TargetBasedAnimation(
            animationSpec,
            typeConverter,
            value,
            targetValue,
            typeConverter.convertToVector(initialVelocity)
        )
        // Read before entering the mutex, so the start time comes from before any reset done
        // inside it.
        val startTime = animationState.lastFrameTimeNanos
        return mutatorMutex.mutate {
            // valueState holds the target from the start, not the value of each frame. Use value
            // for the in-flight value.
            valueState.value = animation.targetValue
            isRunning.value = true
            // The finally block resets velocity, frame time and isRunning even on cancellation or
            // error, so isRunning never stays true afterwards.
            try {
                animationState.animate(animation, startTime) {
                    block?.invoke(this@PlayerController)
                }
            } finally {
                resetState()
            }
        }
    }

    /**
     * 애니메이션 없이 값을 [targetValue]로 즉시 바꾼다.
     *
     * @param [targetValue] 스냅후의 목표값이다
     */
    suspend fun snapTo(targetValue: T) {
        mutatorMutex.mutate {
            // Velocity and the running flag are cleared first. The clamped value then goes to both
            // fields, so they agree.
            resetState()
            val clamped = coerceToBounds(targetValue)
            animationState.value = clamped
            valueState.value = clamped
        }
    }

    /**
     * 애니메이션이 실행 중이면 true를 반환한다
     */
    fun isRunning(): Boolean = isRunning.value

    /**
     * 진행 중인 애니메이션을 중단시키도록 요청한다.
     */
    suspend fun stopAnimation() {
        mutatorMutex.mutate {
            resetState()
        }
    }
}
