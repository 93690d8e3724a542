package unnamed

/** Search suggestions for typed text; no caller reads its fields. */
class SearchAutoCompleteResponseBody
