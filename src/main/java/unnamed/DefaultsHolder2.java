/*
 * Holds one shared FileFactory instance, created when the interface is initialized.
 */
package unnamed;

public interface DefaultsHolder2 {
   FileFactory DEFAULT_FACTORY = new FileFactory();
}
