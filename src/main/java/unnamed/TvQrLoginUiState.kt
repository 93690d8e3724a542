package unnamed

// States of the TV QR login: idle, loading, code ready for confirmation, failed, unknown error.

sealed interface TvQrLoginUiState

data object TvQrLoginIdle : TvQrLoginUiState

data object TvQrLoginLoading : TvQrLoginUiState

data class TvQrLoginCodeReady(val code: String) : TvQrLoginUiState

data object TvQrLoginError : TvQrLoginUiState

data object TvQrLoginUnknownError : TvQrLoginUiState
