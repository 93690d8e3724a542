// The content screen's state before its first page has loaded.
package unnamed

data object InitialContentState
