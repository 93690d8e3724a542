/*
 * Creates a Block from a class id holder and block parameters.
 */
package unnamed;

public interface BlockFactory {
    Block create(ClassIdHolder classId, BlockParams params);
}
