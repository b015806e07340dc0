package app.callback3;

import app.cloud.DiaryRepository;
import app.util5.PrefsHelper;
import app.diary.listeners.FileUtils;
import app.reminder.DiaryEntry;
import diary.journal.lock.mood.daily.activity.TabActivity;

import java.util.ArrayList;

public final class DraftPhotoCleaner implements Runnable {
   public final TabActivity activity;
   public final long draftId;

   public DraftPhotoCleaner(TabActivity activity, long draftId) {
      this.activity = activity;
      this.draftId = draftId;
   }

   @Override
   public final void run() {
      String tag = TabActivity.TAG;
      TabActivity activity = this.activity;
      ArrayList<DiaryEntry> entries = DiaryRepository.getInstance().getEntries(activity);

      for(int i = 0; i < entries.size(); ++i) {
         DiaryEntry entry = entries.get(i);
         if (entry != null && entry.entryId == this.draftId) {
            FileUtils.deleteUnusedFiles(activity, entry);
            PrefsHelper.getPrefs(activity).edit().putLong("sp_need_check_draft_photo", -1L).apply();
            break;
         }
      }

   }
}
