// Stands in for a shrunk internal of the Pangle mediation adapter (name h3.f_2): told how the SDK's start ended.
package h3;

public interface f_2 {
    void a();

    void b(int code, String message);
}
