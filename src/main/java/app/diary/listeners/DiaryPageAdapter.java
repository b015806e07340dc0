package app.diary.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.base.PageAdapterBase;
import app.backgrounds.DateCellView;
import app.indicator.LineIndicator;
import app.cloud.AppPrefs;
import app.util5.ColorTints;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.ArrayList;

public final class DiaryPageAdapter extends PageAdapterBase {
    public final DiaryActivity activity;
    public final ArrayList<String> titles;
    public final Typeface normalTypeface;
    public final Typeface selectedTypeface;

    public DiaryPageAdapter(DiaryActivity diaryActivity, ArrayList<String> arrayList, Typeface normalTypeface, Typeface selectedTypeface) {
        this.activity = diaryActivity;
        this.titles = arrayList;
        this.normalTypeface = normalTypeface;
        this.selectedTypeface = selectedTypeface;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public LineIndicator createPageView(Context context) {
        LineIndicator indicator = new LineIndicator(context);
        DiaryActivity act = this.activity;
        indicator.setColors(act.theme.accentColor());
        indicator.setMode(2);
        indicator.setLineHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_4));
        indicator.setLineWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_18));
        indicator.setRoundRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_2));
        return indicator;
    }

    @Override
    public DateCellView createItemView(int position, Context context) {
        String title = this.titles.get(position);
        @SuppressLint("RestrictedApi") DateCellView cellView = new DateCellView(context, null);
        LayoutInflater.from(cellView.getContext()).inflate(R.layout.layout_date_indicator, cellView, true);
        cellView.textView = (TextView) cellView.findViewById(R.id.title);
        cellView.textView.setText(title);
        cellView.newImageView = (ImageView) cellView.findViewById(R.id.cv_new);
        cellView.textView.setGravity(17);
        String customTitle = this.activity.getString(R.string.bg_custom);
        boolean isCustomTab = title.equals(customTitle);
        if (isCustomTab) {
            boolean showRedPoint = AppPrefs.get(this.activity)
                    .getBoolean("show_custom_bg_red_point", true);
            cellView.getNewImageView().setVisibility(showRedPoint ? View.VISIBLE : View.INVISIBLE);
        } else {
            cellView.getNewImageView().setVisibility(View.INVISIBLE);
        }
        int normalColor = ColorTints.getTitleColor(this.activity, this.activity.theme);
        cellView.setNormalColor(normalColor);
        cellView.setNormalTypeface(this.normalTypeface);
        cellView.setSelectedColor(normalColor);
        cellView.setSelectedTypeface(this.selectedTypeface);
        cellView.setOnClickListener(new PageTabClickListener(this, position));
        return cellView;
    }
}
