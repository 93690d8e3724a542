package unnamed

// What a content list's items and header ask their view model, the list's logs and its error state.

interface ListItemAction
