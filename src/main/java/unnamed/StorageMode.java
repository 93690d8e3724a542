/*
 * Three constants in the order MEMORY, DB, MEMORY_AND_DB; ordinal() follows that order.
 */
package unnamed;

public enum StorageMode {
	MEMORY,
	DB,
	MEMORY_AND_DB;
}
