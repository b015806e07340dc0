// Stands in for a shrunk internal of Material's time picker (name c_2, unidentified in the library); no time
// picker here posts it.
package com.google.android.material.timepicker;

public class c_2 {
    public void h() {
    }
}
