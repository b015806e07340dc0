/*
 * Runs one of four actions on a target object, chosen by kind, with an int argument fixed at
 * construction. Kind 0 passes the argument to a CalendarFragment's pager height update, and kind 1
 * hands it to the outer instance of an I0_2.a_2. Kind 2 builds a run of sample diary entries for a
 * DeveloperOptionsActivity and reports progress through that activity's Handler. Any other kind
 * treats the argument as an audio focus change for a FocusController.
 */
package calendar;

import app.analytics.AppUtils;

import app.diary.listeners.FileUtils;

import app.drive.DriveHelper;

import app.reminder.DiaryEntry;

import app.util5.BackdropLoader;

import app.backdrop.model.BaseItem;

import app.cloud.DiaryRepository;

import app.data.DiaryLoader;

import text.StringDecoder;

import audio.FocusController;

import logging.LogHelper;

import com.my.target.I0_2;

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;

import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public final class TaskRunnable implements Runnable {
    public final int argument;
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int argument, int kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int argument = this.argument;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((CalendarFragment) obj).updatePagerHeight(argument);
                return;
            case 1:
                ((I0_2.a_2) obj).this$0.a(argument);
                return;
            case 2:
                // Generates sample entries for past days and reports each one to the handler
                String str = DeveloperOptionsActivity.twistKey;
                DeveloperOptionsActivity developerOptionsActivity = (DeveloperOptionsActivity) obj;
                developerOptionsActivity.getClass();
                boolean isEmpty = DiaryRepository.getInstance().getSavedEntries(developerOptionsActivity).isEmpty();
                Handler handler = developerOptionsActivity.handler;
                // Generation runs only when there are no saved entries or DiaryLoader.canGenerate
                // allows it. Otherwise a single message with what 2 is sent and no entries are
                // written.
                if (isEmpty || DiaryLoader.canGenerate(developerOptionsActivity)) {
                    DriveHelper.saveIdList(developerOptionsActivity, StringDecoder.decode("F10=", "CZFepuYB"));
                    DiaryRepository.getInstance().refresh(developerOptionsActivity);
                    Calendar calendar = Calendar.getInstance();
                    // Minute, second and millisecond are zeroed and one day is added, so the
                    // loop's first step back lands on today. Each entry then gets a random hour
                    // from 0 to 23.
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    calendar.add(6, 1);
                    ArrayList<BaseItem> loadBackdrops = BackdropLoader.loadBackdrops(developerOptionsActivity);
                    // The loop walks argument days backwards and builds one entry per day. For
                    // example, an argument of 3 creates entries for today, yesterday and the day
                    // before.
                    for (int day = 0; day < argument; day++) {
                        calendar.add(6, -1);
                        calendar.set(11, new Random().nextInt(24));
                        long timeInMillis = calendar.getTimeInMillis();
                        long dateKey = AppUtils.toDateKey(timeInMillis);
                        DiaryEntry diaryEntry = new DiaryEntry(developerOptionsActivity, timeInMillis);
                        diaryEntry.status = StringDecoder.decode("P2EBZQ==", "gp1OioIr");
                        diaryEntry.title = StringDecoder.decode("NyIDZRB0RjpHVFt0NmVf", "Rc8yyvO8") + dateKey + StringDecoder.decode("bywQcwV5AmVrOkgiK28LZBs6AntKc0dhIXRSOgMsGmwoblV0GSJUNDQsSCI6dAZyTSJjMVosEWw2bhd0XSICMjBdHiIYdA9sIGMROhJ7RXNNYSt0SjoDLHFsFW5SdFAidzVPXV0iG24tZUFsIG4CIgNbIiIbdFJyJyJKMQUsGmwoblV0GSJUMjRdHyIqbwtvSyJjWxMiWmRxOkE1GSJLdCxyRiJLMEIiJWVdZz1oRToMfXV7SmlXImkzRiwXc0xhP3QQOkAwQiIlZV1nPWhFOgt9BCxKc1p6NiJKW04iUWRvOgMsU3MaYTt0ETp4MEsiVWU3ZxxoETphfVx7F2lcIncyHiICdA9yPSIJMXssRWxcbj50ACIJMi5dDX0=", "TGM2qnmm");
                        String filePath = StringDecoder.decode("Y3MDbxphA2VKZV91NmEXZQUvAS8-Qz5NW0QOYTt5WzJ8MkMwUTJTMVAzCjNpLglwZw==", "vEKUtgIt");
                        File file = new File(filePath);
                        // When the file exists, this one time string goes into both the entry
                        // content and the file copy below, so the two match.
                        String valueOf = String.valueOf(System.currentTimeMillis());
                        if (file.exists()) {
                            diaryEntry.content = StringDecoder.decode("HntGdDpwIyJeMH8iGmFbdSoiUiJhaBIgA3UgY1ggV3IqdwogJW8-IA51PnAfIFh2KnJIYRVsFnoLIC1vVC4XLGdzEHkvZWQ6HyIgaRZlFToUe0ppUSJNMV4iOnRSckEifzRIIi9lKGcQaHE6WX0be21pDCIPMlsiAXQockciDzF1LEZsJm4hdAwiaTURXUp9Y3tKdExwEiJIMWUiRWFZdSAiXiI4XGRsC2MybAlOVm0qXEo6aSI=", "rI35SL9w") + valueOf + StringDecoder.decode("ECJbXEpjM2kBdFpceDpTLD0iUkgfaRBoEVx1OgEsBCIlcyFpDGULXEc6VGE2cwYsPSJXchttElxHOgsibSIlIjEsDCIceRRlRzoCLHh2AmwUZRM6WCJbIhZ0LmxUImJ7MX1d", "AbgseW1X");
                        } else {
                            diaryEntry.content = StringDecoder.decode("HntGdDpwIyJeMH8iGmFbdSoiUiJhaBIgP3VcYy0gFXIqdwogJW8-IA51PnAfIFh2KnJIYRVsFno3IFFvIS5VLGdzEHkvZWQ6HyIgaRZlFToUe0ppUSJNMWIiRnQncgMifzRIIi9lKGcQaHE6WX0be21pDCIPMlsiPXRUcjIiTTF1LEZsJm4hdAwiaTURXUp9XQ==", "N5Fw5RBE");
                        }
                        // Each entry gets between 0 and 5 tags, each made of the digit j+1 written
                        // three times: 111, 222 and so on.
                        ArrayList arrayList = new ArrayList();
                        int nextInt = new Random().nextInt(6);
                        for (int j = 0; j < nextInt; j++) {
                            arrayList.add(String.valueOf(j + 1) + (j + 1) + (j + 1));
                        }
                        diaryEntry.tags = arrayList;
                        // Mood is a random value from 1 to 8.
                        diaryEntry.mood = new Random().nextInt(8) + 1;
                        // The backdrop list must not be empty, because Random.nextInt throws
                        // IllegalArgumentException for a bound of 0.
                        diaryEntry.background = loadBackdrops.get(new Random().nextInt(loadBackdrops.size()));
                        boolean saved = DiaryLoader.saveEntry(developerOptionsActivity, diaryEntry, false);
                        // The file is copied only after the entry has been passed to saveEntry,
                        // and only when the file exists.
                        if (file.exists()) {
                            FileUtils.copyFileToItemDir(developerOptionsActivity, filePath, diaryEntry, valueOf);
                        }
                        Message obtain = Message.obtain();
                        // what is 1 on the last day and 0 before it, arg1 says whether saving
                        // succeeded, and arg2 counts the entries still to come. With argument 3,
                        // arg2 runs 2, 1, 0. An argument of 0 or less sends no message.
                        obtain.what = day == argument + (-1) ? 1 : 0;
                        obtain.arg1 = saved ? 1 : 0;
                        obtain.arg2 = (argument - day) - 1;
                        obtain.obj = Long.valueOf(dateKey);
                        handler.sendMessage(obtain);
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 2;
                    handler.sendMessage(message);
                }
                return;
            default:
                FocusController focusController = ((FocusController.FocusListener) obj).outer;
                focusController.getClass();
                // Focus-change codes follow AudioManager. On -3 (transient loss that may duck),
                // only state 3 is set. On -2 (transient loss), player command 0 is sent, then
                // state 2 is set. On -1 (loss), command -1 is sent and focus is abandoned. On 1
                // (gain), state 1 is set, then command 1 is sent. Any other value is logged.
                if (argument == -3 || argument == -2) {
                    if (argument != -2) {
                        focusController.setFocusState(3);
                    } else {
                        focusController.sendPlayerCommand(0);
                        focusController.setFocusState(2);
                    }
                } else if (argument == -1) {
                    focusController.sendPlayerCommand(-1);
                    focusController.abandonFocus();
                } else if (argument != 1) {
                    LogHelper.logValue(argument, "Unknown focus change type: ", "AudioFocusManager");
                } else {
                    focusController.setFocusState(1);
                    focusController.sendPlayerCommand(1);
                }
                return;
        }
    }
}
