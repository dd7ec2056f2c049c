// Stand-in for the pie chart library (not served by any registry): one slice's entry.
package b.e.b.a.d;

public class h {
}
