// Stand-in for the language runtime's shared empty map.
package f.h;

import java.util.Collections;
import java.util.Map;

public class f_2 {
    public static final Map b = Collections.emptyMap();
}
