/*
 * Abstract callback with no-op start, stop and reset hooks; onRetry ignores its page argument and
 * delegates to onReset.
 */
package unnamed;

public abstract class Callback3 {
    public void onStart() {
    }

    public void onStop() {
    }

    public void onReset() {
    }

    public void onRetry(int startPage) {
        onReset();
    }

    public abstract void onPageChanged(int startPage);

    public abstract void onItemSelected(int index);
}
