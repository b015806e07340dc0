// Stand-in for a shrunk library internal (a transport context) that can't be had here.
package H3;

public class j_2 {
}
