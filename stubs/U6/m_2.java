// Stands in for a shrunk internal of the InMobi SDK (name U6.m_2), which can't be had here: its SDK flags.
package U6;

public class m_2 {
    public static final Object a = 0;
}
