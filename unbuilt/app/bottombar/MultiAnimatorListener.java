/*
 * One listener serves two targets, chosen by kind. Kind 0 sets a BottomAppBar's V to null when the
 * animation ends. Any other kind marks a ChipController's delegate as animating when the animation
 * starts. StateAnimatorListener with kind 1 sets that flag back to false on end.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import chip.ChipController;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public MultiAnimatorListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                BottomAppBar bottomAppBar = (BottomAppBar) this.target;
                bottomAppBar.getClass();
                bottomAppBar.V = null;
                return;
            default:
                // For the ChipController kind, the end is left to AnimatorListenerAdapter, whose
                // methods are empty. The animating flag therefore stays true here.
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((BottomAppBar) this.target).getClass();
                return;
            default:
                ((ChipController) this.target).delegate.setAnimating(true);
                return;
        }
    }
}
