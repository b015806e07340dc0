// Stands in for a shrunk internal of the InMobi SDK (name Ca.a_2), which can't be had here.
package Ca;

public class a_2 {
}
