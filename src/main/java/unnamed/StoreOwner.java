/*
 * Anything that can hand out its ModelStore.
 */
package unnamed;

public interface StoreOwner {
    ModelStore getStore();
}
