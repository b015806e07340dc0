// Stands in for a shrunk internal of the InMobi SDK (name U6.I1_2), which can't be had here: a parsed response.
package U6;

public class I1_2 {
}
