/*
 * Adds a single dispatch method that receives a SelectableMediaPeriod to the loader callback.
 */
package unnamed;

public interface MessageListener2 extends SequenceableLoaderCallback {

    void dispatch(SelectableMediaPeriod source);

}
