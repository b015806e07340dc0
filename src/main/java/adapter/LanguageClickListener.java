package adapter;

import android.content.Intent;
import android.view.View;

import diary.journal.lock.mood.daily.activity.setting.LanguageActivity;

import app.cloud.AppPrefs;
import listener.LanguageSelectListener;
import locale.LocaleHelper;
import text.StringDecoder;
import click.ClickListener;

public final class LanguageClickListener extends ClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void handleClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter.selectedPosition == position) {
            return;
        }
        languageAdapter.selectedPosition = position;
        languageAdapter.notifyDataSetChanged();
        LanguageSelectListener languageSelectListener = languageAdapter.selectionCallback;
        if (languageSelectListener != null) {
            int i = languageAdapter.selectedPosition;
            LanguageActivity fragment = (LanguageActivity) languageSelectListener.target;
            fragment.getClass();
            int languageIndex = languageSelectListener.currentIndex;
            if (languageIndex == i) {
                return;
            }
            LocaleHelper.applyLanguage(i, fragment);
            AppPrefs.saveBoolean(fragment, "set_language_by_app", false);
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode("", ""), languageIndex == 15 || i == 15);
            fragment.setResult(-1, intent);
            fragment.finish();
        }
    }
}
