package app.export.ui;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity;

import java.util.Locale;

public final class LocaleContextWrapper extends ContextWrapper {
    public final Locale locale;

    public LocaleContextWrapper(ExportActivity activity, Locale locale) {
        super(activity);
        this.locale = locale;
    }

    @Override
    public final Resources getResources() {
        Locale locale = this.locale;
        Locale.setDefault(locale);
        Resources resources = super.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
