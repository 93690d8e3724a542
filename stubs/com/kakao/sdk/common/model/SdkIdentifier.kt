// Stand-in for Kakao SDK's SdkIdentifier (not served): the calling SDK's tag for Kakao's headers.
package com.kakao.sdk.common.model

class SdkIdentifier(val identifier: String? = null)
