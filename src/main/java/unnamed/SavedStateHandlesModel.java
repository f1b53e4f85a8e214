/*
 * StoredModel subclass that adds no members, so clearing behaves as in StoredModel.
 */
package unnamed;

public final class SavedStateHandlesModel extends StoredModel {
}
