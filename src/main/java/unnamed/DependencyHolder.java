package unnamed;

/**
 * A dependency triple (the app's settings sources, a remote source's runner and services), filled
 * slot by slot. Its disk-cache constructor is library code: DependencyHolderLibraryCopy.
 */
public final class DependencyHolder {
    /** The three parts of a dependency triple (the app's settings sources, a remote source's runner and services), filled slot by slot. */
    public Object first;
    public Object second;
    public Object third;

    /** An empty triple, filled through first, second and third. */
    public DependencyHolder() {
    }

    /** A holder of one dependency (ReflectiveAction case 26: the application component's injected dependency), in the first slot. */
    public DependencyHolder(Object dependency) {
        this.first = dependency;
    }
}
