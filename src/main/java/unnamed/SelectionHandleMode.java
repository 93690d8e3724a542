/*
 * Lists three handle modes: None, Selection and Cursor.
 */
package unnamed;

public enum SelectionHandleMode {
   None,
   Selection,
   Cursor;
}
