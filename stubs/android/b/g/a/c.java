// Stand-in for the bar chart library (not served by any registry): one bar's data, which the
// app's callers pass around but never read.
package b.g.a;

public class c {
}
