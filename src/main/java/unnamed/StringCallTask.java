/*
 * A ReceiveSBCommand subclass that adds nothing; it forwards the command type, text and flag to
 * the superclass constructor.
 */
package unnamed;

public final class StringCallTask extends ReceiveSBCommand {
    public StringCallTask(CommandType commandType, String text, boolean flag) {
        super(commandType, text, flag);
    }
}
