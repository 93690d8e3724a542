package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The social login's failure stream: each SDK failure, mapped to a SocialLoginException
 * (KakaoLoginCallback), goes out on [value] before the waiting login resumes with it.
 */
class SocialLoginErrorHolder(
    @JvmField val value: MutableSharedFlow<SocialLoginException> = MutableSharedFlow(extraBufferCapacity = 8),
)
