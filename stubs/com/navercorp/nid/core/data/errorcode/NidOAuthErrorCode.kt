// Stand-in for Naver's sign-in SDK error codes (com.navercorp.nid:oauth, not served): the codes the app's sign-in code reports.
package com.navercorp.nid.core.data.errorcode

enum class NidOAuthErrorCode(val code: String, val description: String) {
    NONE("", ""),
    SDK_IS_NOT_INITIALIZED("sdk_is_not_initialized", "Naver sign-in is not initialized"),
    SDK_EXECUTION_ERROR("sdk_execution_error", "Naver sign-in failed"),
    ERROR_NO_CATAGORIZED("error_no_catagorized", "Naver sign-in failed for an unknown reason"),
}
