// Stand-in for the pie chart library (not served by any registry): the slices and how they look.
package b.e.b.a.d;

import b.e.b.a.e.c;
import java.util.List;

public class g implements b.e.b.a.g.a.d {
    public final List<h> entries;
    public final String label;
    /** Selection shift, whether values are drawn, slice spacing and value line offset. */
    public float m;
    public boolean k = true;
    public float u;
    public float t;
    /** Slice colours (colour ints). */
    public List<Integer> a_5;
    public c formatter;
    public float valueTextSize;
    public int valueTextColor;

    public g(List<h> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public void o(c formatter) {
        this.formatter = formatter;
    }

    @Override
    public void s(float size) {
        valueTextSize = size;
    }

    @Override
    public void R(int color) {
        valueTextColor = color;
    }
}
