package unnamed

/** An action that asks for another page. */
interface PagingAction
