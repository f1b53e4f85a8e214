package unnamed;

import java.util.List;

public interface mr1 extends List {
}
