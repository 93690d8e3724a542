package unnamed;

/** Takes one value: the callback of an activity result registration and its adapters. */
public interface Consumer2<T> {
    void accept(T value);
}
