package unnamed

/** Stores the pay flags of a valid-ticket answer (the sharing repository's savePlaybackFlagSafely): setPayYn. */
fun PaymentRepository.savePlaybackFlags(update: ValidTicketInfo) = setPayYn(update)
