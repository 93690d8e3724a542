package com.ralromex.movie.intent

/** An event of the movie player's controls, handed to NewMoviePlayerViewModel.onEvent. */
sealed interface NewMoviePlayerEvent

/**
 * A click on a content card of the movie player: the card's [id], [title], [subtitle] and [imageUrl],
 * the caller's [flag], and [isMatchingType], whether the card's content type matched (DeferredAction kind 3).
 */
data class ContentCardClick(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val flag: Boolean,
    val isMatchingType: Boolean,
) : NewMoviePlayerEvent
