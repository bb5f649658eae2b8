/*
 * Extends FinishCallback and adds no methods of its own.
 */
package unnamed;

public interface AlipayFinishCallback extends FinishCallback {
}
