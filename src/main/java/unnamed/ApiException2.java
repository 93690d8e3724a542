package unnamed;

import java.util.Map;

/**
 * The chat SDK's error: a message, a numeric error code (e.g. 400111 invalid changelog token,
 * 800110 no session key, 800190 connection timeout, 800220 upload failure, 800221 busy) and,
 * for a BUSY response, the fields it carried (retry_after, message, reason_code).
 */
public class ApiException2 extends Exception {
    public final int code;

    public final Map<String, Object> data;

    public ApiException2(String message, int code) {
        this(message, code, null);
    }

    public ApiException2(String message, int code, Map<String, Object> data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    /** Wraps another failure under the given code, keeping its message. */
    public ApiException2(int code, Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
        this.code = code;
        this.data = null;
    }

    @Override
    public String toString() {
        return "ApiException2{code=" + this.code + ", message=" + getMessage() + '}';
    }
}
