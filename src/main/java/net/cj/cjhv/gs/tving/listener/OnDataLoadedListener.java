package net.cj.cjhv.gs.tving.listener;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

/**
 * The older screens' answer to a request under the name some of them take it by: its request
 * type and its data, handed on from the request's ResultCallback.
 */
public interface OnDataLoadedListener<T> extends ResultCallback<T> {
    void onDataLoaded(int type, T data);

    @Override
    default void onResult(int code, T result) {
        onDataLoaded(code, result);
    }
}
