/*
 * Single-method interface exposing an int through getNumber.
 */
package unnamed;

public interface NumberHolder {

  int getNumber();
}
