/*
 * Maps keys to stored models, kept in insertion order by the LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ModelStore {
    public final LinkedHashMap<String, StoredModel> models = new LinkedHashMap<>();
}
