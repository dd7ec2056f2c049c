// Stand-in for the pie chart library (not served by any registry): the chart's data, one set.
package b.e.b.a.d;

import java.util.Collections;
import java.util.List;

public class f {
    public final List<g> i;

    public f(g set) {
        i = Collections.singletonList(set);
    }
}
