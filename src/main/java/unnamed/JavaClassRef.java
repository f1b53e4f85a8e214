/*
 * Immutable wrapper around a Class object, which getJavaClass returns unchanged.
 */
package unnamed;

public final class JavaClassRef {
    private final Class<?> javaClass;

    public JavaClassRef(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    public Class<?> getJavaClass() {
        return javaClass;
    }
}
