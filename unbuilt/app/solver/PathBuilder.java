/*
 * Holds a kind number and a few static arithmetic and string helpers used by the solver's toString
 * methods.
 */
package app.solver;

import t0.l_2;

public final class PathBuilder implements l_2.a_2 {

    public final int kind;

    public static float lerp(float a, float t, float b, float returnIfNotFinite) {
        // Computes (a - t) * b + returnIfNotFinite with no finiteness check; for example, a 5, t
        // 2, b 0.5 and 1 give 2.5.
        float f = ((a - t) * b) + returnIfNotFinite;
        return f;
    }

    /**
     * The constructors keep only kind and do not store their other arguments.
     */
    public PathBuilder(y0.b_2.a_2 event, int kind) {
        this.kind = kind;
    }

    public PathBuilder(y0.b_2.a_2 event, q0.e_2 createFromParcel, int kind) {
        this.kind = kind;
    }

    /**
     * This constructor always sets kind to 5.
     */
    public PathBuilder(y0.b_2.a_2 event, q0.l_2 position, x0.f_2 ordering) {
        this.kind = 5;
    }

    public PathBuilder(y0.b_2.a_2 event, boolean value, int kind) {
        this.kind = kind;
    }


    /**
     * Returns a new StringBuilder already holding value, ready for further appends.
     */
    public static StringBuilder wrapString(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder buildLabel(int y_offset, int icon_width, String y_label, String w_label, String h_label) {
        // The parts are appended in argument order label, number, label, number, label; for
        // example, 3, 4, "y=", " w=", ";" gives "y=3 w=4;".
        return new StringBuilder(y_label).append(y_offset).append(w_label).append(icon_width).append(h_label);
    }

    @Override
    public void invoke(Object obj) {
        // Every kind, including the default, only calls getClass on the cast object, so the
        // visible effects are a ClassCastException for a different type and a NullPointerException
        // for null.
        y0.b_2 listener = (y0.b_2) obj;
        switch (this.kind) {
            case 2:
                listener.getClass();
                return;
            case 3:
                listener.getClass();
                return;
            case 4:
                listener.getClass();
                return;
            case 5:
                listener.getClass();
                return;
            case 6:
                listener.getClass();
                return;
            case 7:
                listener.getClass();
                return;
            case 8:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }
}
