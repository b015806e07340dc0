package app.view.effects;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

import kotlin.jvm.functions.Function1;

/**
 * One row of an option list: a title, a check mark for the chosen row and a divider under it. A
 * tap hands the row's title to the item click listener.
 */
public class OptionItemView extends LinearLayout {
    public final TextView titleView;
    public final ImageView checkIcon;
    public final View divider;

    public OptionItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * density);
        row.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        checkIcon = new ImageView(context);
        checkIcon.setImageResource(R.drawable.icon_check);
        int iconSize = (int) (20 * density);
        row.addView(checkIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
        dividerParams.setMarginStart(padding);
        addView(divider, dividerParams);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The title's size in pixels. */
    public void setTitleSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setOnItemClickListener(Function1<Object, Object> listener) {
        setOnClickListener(v -> listener.invoke(getTitle()));
    }
}
