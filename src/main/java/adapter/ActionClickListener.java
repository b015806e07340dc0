package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base.BaseActivity;
import app.reminder.BackupFile;
import app.connectivity.ConnectivityUtils;
import app.util5.ChallengeManager;
import click.ClickListener;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.diary.ViewImageActivity;
import diary.journal.lock.mood.daily.activity.setting.PrivacyActivity;
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity;

import java.util.ArrayList;

import text.StringDecoder;

public final class ActionClickListener extends ClickListener {
    public final int selector;
    public final Object outerInstance;
    public final Object fieldValue;

    public ActionClickListener(BaseActivity thisObj, Object fragmentManagerObj, int selector) {
        super();
        this.selector = selector;
        fieldValue = thisObj;
        outerInstance = fragmentManagerObj;
    }

    @Override
    public final void handleClick(View v) {
        switch (selector) {
            case 0:
                Activity activity = ((DiaryPreviewAdapter) outerInstance).activity;
                BackupFile photo = (BackupFile) fieldValue;
                String id = ViewImageActivity.EXTRA_ID;
                Intent intent = new Intent(activity, ViewImageActivity.class);
                intent.putExtra(ViewImageActivity.EXTRA_IMAGE_PATH, photo.name);
                intent.putExtra(ViewImageActivity.EXTRA_SHOW_SAVE, false);
                activity.startActivity(intent);
                break;
            case 1:
                ArrayList<Integer> ids = new ArrayList<>();
                BaseActivity host = (BaseActivity) fieldValue;
                if (host instanceof TabActivity) {
                    ids = ChallengeManager.factory.get(host).getChallengeIds();
                } else {
                    ids.add(Integer.valueOf(0));
                }
                String pageTag = HabitChallengeActivity.PAGE_TAG;
                HabitChallengeActivity.start(host, ids, (String) outerInstance);
                break;
            default:
                Context context = (PrivacyActivity) fieldValue;
                String title = context.getString(R.string.success);
                int color = ((View) outerInstance).getResources().getColor(R.color.e2e0e0);
                String description = StringDecoder.decode("", "");
                ConnectivityUtils.showTip(context, title, description, color);
        }
    }

    // Opens the image of the given frame
    public ActionClickListener(DiaryPreviewAdapter adapter, BackupFile message) {
        super();
        selector = 0;
        outerInstance = adapter;
        fieldValue = message;
    }
}
