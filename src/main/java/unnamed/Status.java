package unnamed;

/** A named status with one flag (see UnknownStatus). */
public class Status {
    public final String name;
    public final boolean flag;

    public Status(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return name;
    }
}
