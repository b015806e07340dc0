package click;

import android.view.View;

/** A ClickListener whose subclasses put their work in onAction. */
public abstract class ActionListener extends ClickListener {

    public abstract void onAction(View view);

    @Override
    public void onSingleClick(View view) {
        onAction(view);
    }
}
