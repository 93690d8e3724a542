/*
 * CallbackAdapter whose onStop does nothing, while onError and onStart throw NullPointerException.
 */
package unnamed;

public final class StubAdapter extends CallbackAdapter {
    public AdapterState state;

    @Override
    public final void onStop() {
    }

    @Override
    public final void onError(int code, String message, String detail) {
        throw null;
    }

    @Override
    public final void onStart() {
        throw null;
    }
}
