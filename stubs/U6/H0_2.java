// Stands in for a shrunk internal of the InMobi SDK (name U6.H0_2), which can't be had here: a parse error.
package U6;

public class H0_2 {
}
