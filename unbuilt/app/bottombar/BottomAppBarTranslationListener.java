/*
 * Aligns a FloatingActionButton with a BottomAppBar. When a runs, the button's X translation is
 * taken from the bar's B for the position stored at construction. A further a_2 callback is then
 * passed to the button's j, together with true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarTranslationListener extends FloatingActionButton.a_2 {
    public final BottomAppBar appBar;
    public final int position;

    public BottomAppBarTranslationListener(BottomAppBar bottomAppBar, int position) {
        this.appBar = bottomAppBar;
        this.position = position;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
    public final void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.appBar.B(this.position));
        floatingActionButton.j(new FloatingActionButton.a_2() {
            @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
            public final void b() {
                BottomAppBar bottomAppBar = BottomAppBarTranslationListener.this.appBar;
                int index = BottomAppBar.i0;
                bottomAppBar.getClass();
            }
        }, true);
    }
}
