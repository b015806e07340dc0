/*
 * Completes a BottomAppBar menu change when an animation ends. Unless the animation was cancelled,
 * the ActionMenuView, the mode and the animate flag captured at construction are passed to the
 * bar's E, with false as the last argument.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuVisibilityListener extends AnimatorListenerAdapter {
    public final boolean animate;
    public final BottomAppBar bar;
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final int menuMode;

    public MenuVisibilityListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int menuMode, boolean animate) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.menuMode = menuMode;
        this.animate = animate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag is what keeps a
        // cancelled run from reaching E. It is never cleared, so a cancelled listener stays inert.
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bar;
            bottomAppBar.getClass();
            bottomAppBar.E(this.menuView, this.menuMode, this.animate, false);
        }
    }
}
