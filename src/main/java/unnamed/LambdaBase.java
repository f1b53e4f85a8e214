/*
 * Abstract base that stores one int arity, fixed by the subclass constructor.
 */
package unnamed;

public abstract class LambdaBase {
    public final int arity;

    protected LambdaBase(int arity) {
        this.arity = arity;
    }
}
