package unnamed;

abstract public class AbstractSource implements Source, Closeable2 {
}
