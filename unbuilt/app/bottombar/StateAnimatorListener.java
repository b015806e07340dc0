/*
 * Clears state on a target when an animation ends, chosen by kind. Kind 0 sets a BottomAppBar's W
 * to null, and kind 1 marks a ChipController's delegate as no longer animating. Any other kind
 * sets a StarCheckView's h to null. No kind changes state when the animation starts: kind 0 only
 * calls getClass on the bar, and the other kinds call the empty adapter method.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.StarCheckView;

import com.google.android.material.bottomappbar.BottomAppBar;

import chip.ChipController;

public final class StateAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public StateAnimatorListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                BottomAppBar bottomAppBar = (BottomAppBar) this.target;
                bottomAppBar.getClass();
                bottomAppBar.W = null;
                return;
            case 1:
                ((ChipController) this.target).delegate.setAnimating(false);
                return;
            default:
                super.onAnimationEnd(animator);
                ((StarCheckView) this.target).h = null;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((BottomAppBar) obj).getClass();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
