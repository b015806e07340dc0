package app.diary.ui;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One writing-prompt card: ids 1..6 are the built-in cards, 7..10 the user's own. It travels between
 * the prompt screens as an intent extra, so it is Serializable.
 */
public final class InspirationItem implements Serializable {
    public int id;
    /** Cover picture, 1..13 (see PrefsHelper.getCoverBackground). */
    public int cover;
    /** The user's title; empty means the card's default title. */
    public String title = "";
    /** The prompt sentences, in order. */
    public ArrayList<String> contents = new ArrayList<>();
    /** Mood the new entry starts with, -1 for none. */
    public int mood = -1;

    public int getId() {
        return id;
    }

    /** The string resource of the default title, shown as the hint while the title is empty. */
    public String getHintKey() {
        return id >= 1 && id <= 6 ? "inspiration_title_" + id : "inspiration_title_custom";
    }

    public String getTitle(Context context) {
        return title == null || title.isEmpty() ? ColorUtils.resolveString(getHintKey(), context) : title;
    }

    public ArrayList<String> getPrompts() {
        return contents;
    }

    public int moodIndex() {
        return mood;
    }
}
