/*
 * Declares one method through which an Attachable receives another Attachable.
 */
package unnamed;

public interface Attachable {

    void attach(Attachable v);
}
