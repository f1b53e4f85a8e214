/*
 * Immutable record of the model class an initializer is for.
 */
package unnamed;

public final class ModelInitializer {
    public final Class<?> modelClass;

    public ModelInitializer(Class<?> modelClass) {
        this.modelClass = modelClass;
    }
}
