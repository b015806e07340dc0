// Stands in for a shrunk internal of the InMobi SDK (name c7.a_2), which can't be had here: tracking arguments.
package c7;

public class a_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
}
