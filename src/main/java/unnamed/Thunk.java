/*
 * The page bridge actions here implement it, and each returns null.
 */
package unnamed;

/**
 * A deferred piece of work that hands back its result when invoked.
 */
public interface Thunk {
    Object invoke();
}
