/*
 * Declares a Comparable type that also supplies an integer id.
 */
package common;

public interface Orderable extends Comparable {
	public int getId();
}
