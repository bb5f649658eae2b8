/*
 * Extends ResultCodeCallback without declaring any methods of its own.
 */
package unnamed;

public interface CereateOrderResultCallback extends ResultCodeCallback {
}
