package unnamed;

import java.util.Map;

/** A chat API request's headers and query parameters. */
public interface RequestConfig {
    Map getHeaders();

    Map getParams();
}
