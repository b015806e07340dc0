package app.diary.listeners;

import androidx.viewpager2.widget.ViewPager2;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class DiaryPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final DiaryActivity activity;

    public DiaryPageChangeListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        DiaryActivity act = this.activity;
        act.panelBinding.tab0.setBackgroundResource(0);
        act.panelBinding.tab1.setBackgroundResource(0);
        act.panelBinding.tab2.setBackgroundResource(0);
        act.panelBinding.tab3.setBackgroundResource(0);
        act.panelBinding.tab4.setBackgroundResource(0);
        act.panelBinding.tab5.setBackgroundResource(0);
        act.panelBinding.tab6.setBackgroundResource(0);
        act.panelBinding.tab7.setBackgroundResource(0);
        act.panelBinding.tab8.setBackgroundResource(0);
        switch (position) {
            case 1: {
                act.panelBinding.tab1.setBackgroundResource(R.drawable.shape_btn_yellow_press);
                break;
            }
            case 2: {
                act.panelBinding.tab2.setBackgroundResource(R.drawable.shape_btn_yellow_press);
                break;
            }
            case 3: {
                act.panelBinding.tab3.setBackgroundResource(R.drawable.shape_btn_yellow_press);
                break;
            }
            case 4: {
                act.panelBinding.tab4.setBackgroundResource(R.drawable.shape_btn_yellow_press);
                break;
            }
            case 5: {
                act.panelBinding.tab5.setBackgroundResource(R.drawable.shape_btn_yellow_press);
                break;
            }
            case 6: {
                act.panelBinding.tab6.setBackgroundResource(R.drawable.shape_btn_yellow_press);
                break;
            }
            case 7: {
                act.panelBinding.tab7.setBackgroundResource(R.drawable.shape_btn_yellow_press);
                break;
            }
            case 8: {
                act.panelBinding.tab8.setBackgroundResource(R.drawable.shape_btn_yellow_press);
                break;
            }
            default: {
                act.panelBinding.tab0.setBackgroundResource(R.drawable.shape_btn_yellow_press);
                break;
            }
        }
    }
}
