// A chat command (sent or received) as the command handlers take it.
package unnamed

interface ReceivedCommand
