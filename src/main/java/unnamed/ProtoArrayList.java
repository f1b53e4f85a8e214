/*
 * List type built on AbstractProtoList; EMPTY is a shared immutable instance.
 */
package unnamed;

public final class ProtoArrayList extends AbstractProtoList implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(false);

    public ProtoArrayList(boolean isMutable) {
        super(isMutable);
    }
}
