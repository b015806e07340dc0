// Stand-in for the Drive client's HTTP transport, which can't be had here: it sends nothing.
package transport;

public class HttpTransportImpl {
}
