package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/** What a reflective caller calls: its member, parameter types and return type. */
public interface MethodParameters {
    List getParameters();

    Member getMember();

    Type getReturnType();
}
