package app.sorting;

import achievement.Achievement;
import app.reminder.MediaFileInfo;
import app.settings.ThemeStyle;

import java.util.Comparator;

/**
 * kind selects what is ordered: 1 an entry's media (photos before videos), 4 themes (by their list
 * position), 5 achievements (new ones first, then the one closest to its goal). The items must have
 * the type that kind expects, or compare throws ClassCastException.
 */
public final class SortByOrder implements Comparator {
    public final int kind;

    public SortByOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 1:
                return Boolean.compare(((MediaFileInfo) first).isVideo, ((MediaFileInfo) second).isVideo);
            case 4:
                return Integer.compare(((ThemeStyle) first).order, ((ThemeStyle) second).order);
            case 5:
                Achievement firstAchievement = (Achievement) first;
                Achievement secondAchievement = (Achievement) second;
                if (firstAchievement.isNew != secondAchievement.isNew) {
                    return firstAchievement.isNew ? -1 : 1;
                }
                // Higher percent first.
                return Integer.compare(secondAchievement.percentOf(secondAchievement.getProgress()),
                        firstAchievement.percentOf(firstAchievement.getProgress()));
            default:
                return 0;
        }
    }
}
