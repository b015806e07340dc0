package app.binding;

import android.widget.LinearLayout;

/** The editor's row of tool tabs (layout activity_diary, tool_tabs). */
public final class ToolTabsBinding {
    public final LinearLayout rootView;

    public ToolTabsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
