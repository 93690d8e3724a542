/*
 * Static holder of six ComposableLambda objects, built once when the class loads. Each one wraps a
 * content-lambda singleton under its own fixed integer key, with false as the last argument.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
public abstract class ColorTokens2 {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;

    static {
        // The fields are assigned in a static initializer, so all six are set before any other
        // code can read them.
        ContentLambda7 contentLambda7 = ContentLambda7.ONE;
        lambda1 = new ComposableLambda(-1516390438, contentLambda7, false);
        lambda2 = new ComposableLambda(-556584516, ContentLambda8.ZERO, false);
        lambda3 = new ComposableLambda(-295294694, ContentLambda7.TWO, false);
        lambda4 = new ComposableLambda(-1214273397, ContentLambda7.ZERO, false);
        lambda5 = new ComposableLambda(1730597827, ContentLambda9.INSTANCE, false);
        lambda6 = new ComposableLambda(426096472, ContentLambda8.ONE, false);
    }
}
