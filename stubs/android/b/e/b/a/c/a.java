// Stand-in for the pie chart library (not served by any registry): a chart part (description,
// legend) that can be switched off.
package b.e.b.a.c;

public class a {
    public boolean a = true;
}
