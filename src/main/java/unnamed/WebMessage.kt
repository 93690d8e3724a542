package unnamed

// The messages a web page sends through the app's web bridge, by family: commands (screen, share,
// navigation, app config, push, analytics), account messages, billing messages and Braze events.

interface WebMessage
