package unnamed

/** A page's state that a page callback is handed (ItemLambda case 9). */
interface PageState
