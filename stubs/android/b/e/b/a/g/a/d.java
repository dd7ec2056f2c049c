// Stand-in for the pie chart library (not served by any registry): what a data set lets the
// app style.
package b.e.b.a.g.a;

public interface d {
    void o(b.e.b.a.e.c formatter);

    void s(float size);

    void R(int color);
}
