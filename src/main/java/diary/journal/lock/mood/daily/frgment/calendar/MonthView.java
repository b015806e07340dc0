package diary.journal.lock.mood.daily.frgment.calendar;

import app.reminder.DiaryEntry;

import app.cloud.AppPrefs;

import app.util5.MoodIcons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import calendar.MonthGestureListener;

import diary.journal.lock.mood.daily.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * One month of the calendar tab: a grid of seven columns, one row per week, each day showing its
 * number and, when entries exist for it, the mood of its first entry. Tapping a day selects it.
 */
@SuppressLint("ViewConstructor")
public final class MonthView extends View {

    /**
     * Told the start-of-day millis of the day that was tapped.
     */
    public interface OnDateClickListener {
        default void onDateClick(long dateMillis) {
        }
    }

    public final int year;
    public final int month;
    public final int weekStartDay;
    public final int daysInMonth;
    public final int firstColumn;
    public final int cellHeight;
    /**
     * Entries keyed by their yyyyMMdd day key.
     */
    public final HashMap<Long, ArrayList<DiaryEntry>> entriesByDate;
    public final OnDateClickListener listener;
    public final int textColor;
    public final int accentColor;
    public final int moodStyleId;
    public final HashMap<Integer, Bitmap> moodBitmaps = new HashMap<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GestureDetector gestureDetector;
    public final long todayMillis;
    public long selectedMillis;

    public MonthView(Context context, int year, int month, int weekStartDay,
                     HashMap<Long, ArrayList<DiaryEntry>> entriesByDate, long selectedMillis,
                     int textColor, int accentColor, OnDateClickListener listener) {
        super(context);
        this.year = year;
        this.month = month;
        this.weekStartDay = weekStartDay;
        this.entriesByDate = entriesByDate == null ? new HashMap<>() : entriesByDate;
        this.selectedMillis = selectedMillis;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.listener = listener;
        this.cellHeight = context.getResources().getDimensionPixelSize(R.dimen.month_view_cell_height);
        this.moodStyleId = AppPrefs.getMoodStyleId(context);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        this.daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.firstColumn = firstDayOffset(weekStartDay, year, month) - 1;
        this.todayMillis = dayStart(System.currentTimeMillis());
        this.gestureDetector = new GestureDetector(context, new MonthGestureListener(this));
    }

    /**
     * Column (1 to 7) of the first day of the month for the week setting: 1 starts the week on
     * Monday, 2 on Sunday, any other value on Saturday.
     */
    public static int firstDayOffset(int weekStartDay, int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (weekStartDay == 1) {
            return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
        }
        if (weekStartDay == 2) {
            return dayOfWeek;
        }
        return dayOfWeek == Calendar.SATURDAY ? 1 : dayOfWeek + 1;
    }

    public static long dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public final long dayMillis(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public final int rowCount() {
        return (int) Math.ceil((firstColumn + daysInMonth) / 7.0f);
    }

    /**
     * Selects the day under the point, if any, and tells the listener.
     */
    public static void handleTouch(MonthView view, int x, int y) {
        if (view.getWidth() <= 0 || view.cellHeight <= 0) {
            return;
        }
        int column = x * 7 / view.getWidth();
        int row = y / view.cellHeight;
        if (column < 0 || column > 6 || row < 0) {
            return;
        }
        int day = row * 7 + column - view.firstColumn + 1;
        if (day < 1 || day > view.daysInMonth) {
            return;
        }
        long millis = view.dayMillis(day);
        view.selectedMillis = millis;
        view.invalidate();
        if (view.listener != null) {
            view.listener.onDateClick(millis);
        }
    }

    public final void setSelectedMillis(long millis) {
        this.selectedMillis = dayStart(millis);
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, cellHeight * rowCount());
    }

    public final Bitmap moodBitmap(int mood) {
        if (!moodBitmaps.containsKey(mood)) {
            moodBitmaps.put(mood, MoodIcons.loadMoodBitmap(getContext(), moodStyleId, mood));
        }
        return moodBitmaps.get(mood);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7.0f;
        float textSize = cellHeight * 0.22f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        long selectedDay = dayStart(selectedMillis);
        for (int day = 1; day <= daysInMonth; day++) {
            int index = firstColumn + day - 1;
            int row = index / 7;
            int column = index % 7;
            float left = column * cellWidth;
            float top = row * cellHeight;
            float centerX = left + cellWidth / 2.0f;
            long millis = dayMillis(day);

            ArrayList<DiaryEntry> entries = entriesByDate.get((long) year * 10000 + (month + 1) * 100 + day);
            float iconSize = Math.min(cellWidth, cellHeight) * 0.5f;
            float iconTop = top + cellHeight * 0.08f;
            RectF iconRect = new RectF(centerX - iconSize / 2.0f, iconTop, centerX + iconSize / 2.0f, iconTop + iconSize);
            if (millis == selectedDay) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(accentColor);
                paint.setAlpha(60);
                float radius = Math.min(cellWidth, cellHeight) * 0.45f;
                canvas.drawCircle(centerX, top + cellHeight / 2.0f, radius, paint);
                paint.setAlpha(255);
            }
            if (entries != null && !entries.isEmpty()) {
                Bitmap bitmap = entries.get(0).mood != 0 ? moodBitmap(entries.get(0).mood) : null;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, iconRect, paint);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(accentColor);
                    canvas.drawCircle(centerX, iconRect.centerY(), iconSize / 4.0f, paint);
                }
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.0f);
                paint.setColor(textColor);
                paint.setAlpha(40);
                canvas.drawCircle(centerX, iconRect.centerY(), iconSize / 2.0f - 1.0f, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(millis == todayMillis ? accentColor : textColor);
            paint.setFakeBoldText(millis == todayMillis || millis == selectedDay);
            canvas.drawText(String.valueOf(day), centerX, top + cellHeight * 0.88f, paint);
        }
        paint.setFakeBoldText(false);
    }
}
