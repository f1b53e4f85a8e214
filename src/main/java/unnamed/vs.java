package unnamed;

import java.util.Collections;
import java.util.List;

public final class vs {
    public static final List f = Collections.EMPTY_LIST;

    private vs() {
    }
}
