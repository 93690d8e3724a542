package com.ralromex.movie.intent

/** An event of the movie player's controls, handed to NewMoviePlayerViewModel.onEvent. */
sealed interface NewMoviePlayerEvent
