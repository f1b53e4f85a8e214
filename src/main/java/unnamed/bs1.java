package unnamed;

public abstract class bs1 {
}
