/*
 * Callback that receives either a successful CallResponse or the Throwable for an ApiCall.
 */
package unnamed;

public interface ResultCallback3 {
    void onResponse(ApiCall call, CallResponse ok);

    void onFailure(ApiCall call, Throwable error);
}
