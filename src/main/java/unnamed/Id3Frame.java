/*
 * Abstract base that gives each ID3 metadata frame its identifier.
 */
package unnamed;

/** Base of ID3 metadata frames. */
public abstract class Id3Frame {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }
}
