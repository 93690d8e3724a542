/*
 * Receive command subclass that only forwards its three constructor arguments.
 */
package unnamed;

public final class ConfiguredTask extends ReceiveSBCommand {
    public ConfiguredTask(CommandType commandType, String lifecycle, boolean id) {
        super(commandType, lifecycle, id);
    }
}
