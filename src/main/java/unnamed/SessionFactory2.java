/*
 * Declares one factory method that builds a session from two content types, a list and a pair.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

public interface SessionFactory2 extends SessionFactoryBase {
    SessionFactory2 createSession(ContentType type, ArrayList list, ContentType type2, Pair pair);
}
