/*
 * A concrete BaseMessageBuilder that adds nothing to its parent's constructor.
 */
package unnamed;

public class GenericMessageBuilder extends BaseMessageBuilder {
    public GenericMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
