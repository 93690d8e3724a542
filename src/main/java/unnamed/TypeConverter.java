/*
 * Turns a Retrofit call into another object and reports the Java type that this conversion is for.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeConverter {

    Object adapt(retrofit2.Call call);

    Type getJavaType();
}
