package unnamed;

/** A value that stands for another and gives it back on resolve (serialization proxies). */
public interface ResolvableValue {
    Object resolve();
}
