package unnamed

/** A detail screen's holder: its repository is queried by key (id 20). */
interface DetailHolder {
    val repository: ItemRepository
}
