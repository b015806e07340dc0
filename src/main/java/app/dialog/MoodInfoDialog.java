/*
 * Shows an information dialog that MoodDialog's tips card opens. onCreate inflates its layout and
 * wires the action and close views to click listeners. It then colours the title, body and action
 * button from the activity's theme, with a neutral tint on one view for dark themes.
 */
package app.dialog;

import app.base.BaseActivity;
import app.base.BaseDialog;
import style.ViewStyler;
import app.settings.ThemeStyle;
import app.util5.ColorTints;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class MoodInfoDialog extends BaseDialog {
    public DiaryActivity.MoodInfoListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558528);
        TextView actionButton = this.findViewById(2131363774);
        actionButton.setOnClickListener(new ClickDispatcher2(this, 2));
        View closeView = this.findViewById(2131363601);
        closeView.setOnClickListener(new ActionClickListener(this, 1));
        if (this.activity.theme.dark) {
            ColorTints.tintNeutral(this.activity.theme, this.findViewById(2131362120));
        }

        BaseActivity baseActivity = this.activity;
        ColorTints.setTextColorFromTheme(baseActivity, baseActivity.theme, (TextView)this.findViewById(2131363545));
        baseActivity = this.activity;
        ThemeStyle theme = baseActivity.theme;
        ((TextView)this.findViewById(2131362111))
                .setTextColor(ColorTints.resolveIconColor(baseActivity, theme));

        ColorTints.tintAccent(this.activity.theme, actionButton);
        ViewStyler.applyStyle(this.activity.theme, actionButton);
    }

    /**
     * Failures while showing are printed and swallowed, so callers never see an exception from
     * show().
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public MoodInfoDialog(BaseActivity act) {
        super(act);
    }
}
