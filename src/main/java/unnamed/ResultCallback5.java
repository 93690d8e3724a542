/*
 * Declares a success callback with no value and a failure callback that takes the Throwable.
 */
package unnamed;

public abstract class ResultCallback5 {
    public abstract void onSuccess();

    public abstract void onFailure(Throwable t);
}
