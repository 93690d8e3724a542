package unnamed;

import java.util.Set;

/** Supplies the names, values and options of a scope. */
public abstract class AbstractSetProvider {
    public abstract Set getNames();

    public abstract Set getValues();

    public abstract Set getOptions();
}
