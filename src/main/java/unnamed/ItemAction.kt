package unnamed

/** An action on a list item (Play3: play it). */
interface ItemAction
