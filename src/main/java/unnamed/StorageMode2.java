/*
 * Four storage modes: none, database only, memory only, or both.
 */
package unnamed;

public enum StorageMode2 {
    NONE,
    DB_ONLY,
    MEMORY_ONLY,
    DB_AND_MEMORY
}
