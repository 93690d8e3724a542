/*
 * Parses an EROR command's JSON payload into a CommandError, with 0 and an empty string as the
 * defaults for code and message.
 */
package unnamed;

public final class ErrorCommand extends ReceiveSBCommand {
    public final CommandError error;

    public ErrorCommand(String str) {
        super(CommandType.EROR, str, false);
        int code = JSON2.intOrZero(this.payloadJson, "code", 0);
        this.error = new CommandError(JSON2.stringOrDefault(this.payloadJson, "message", ""), code);
    }
}
