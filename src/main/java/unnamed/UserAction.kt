package unnamed

/** An action the user takes on a content (see Like). */
interface UserAction
