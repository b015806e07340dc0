package app.binding;

import android.view.View;

/** The animation shown over the editor after a save: the Lottie view and the label under it. */
public final class EditorAnimationBinding {
    public final View root;
    public final View animationView;
    public final View labelLayout;

    public EditorAnimationBinding(View root, View animationView, View labelLayout) {
        this.root = root;
        this.animationView = animationView;
        this.labelLayout = labelLayout;
    }

    public View getRoot() {
        return root;
    }
}
