/*
 * Abstract checked exception with no members of its own; only subclasses can be instantiated.
 */
package unnamed;

public abstract class FailureException extends Exception {
}
