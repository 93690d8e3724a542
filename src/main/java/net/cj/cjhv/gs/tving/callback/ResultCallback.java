package net.cj.cjhv.gs.tving.callback;

/** The older screens' answer to a request: its request code and its result. */
public interface ResultCallback<T> {
    void onResult(int code, T result);
}
