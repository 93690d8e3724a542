package unnamed;

/** Receives a flow's values one at a time; EmitContinuation10 re-enters emit when it resumes. */
public interface IndexedEmitter {
    Object emit(Object value, Continuation3 continuation);
}
