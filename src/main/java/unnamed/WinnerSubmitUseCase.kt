package unnamed

/** What WinnerBanner's use-case constructor stores as its submit use case (no member of it is called). */
interface WinnerSubmitUseCase
