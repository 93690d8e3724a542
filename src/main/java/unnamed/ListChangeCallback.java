package unnamed;

/** Receives the changes of a list (BatchingUpdateCallback batches them). */
public interface ListChangeCallback {
    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count);

    void onRemoved(int position, int count);

    void onChangedWithPayload(int position, int count, Object payload);
}
