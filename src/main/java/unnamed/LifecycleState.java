/*
 * Lifecycle stages in declaration order, from INITIALIZED through RESUMED, then DESTROYED.
 */
package unnamed;

public enum LifecycleState {
    INITIALIZED, CREATED, STARTED, RESUMED, DESTROYED
}
