/*
 * Draws a bar chart of how many diary entries carry each of eight fixed mood ids, with a
 * placeholder and a mood icon for each column. setData copies the entries and calls initData,
 * which rebuilds one MoodBar per mood, counts the entries into them and sets axisMax. It then
 * either starts an 800 ms animator or sets animProgress to 1 and redraws. onDraw reads axisMax,
 * bars and animProgress to lay out five axis labels, nine grid lines and bars whose heights are
 * multiplied by animProgress.
 */
package diary.journal.lock.mood.daily.view.mood;

import app.cloud.AppPrefs;

import app.cloud.DiaryRepository;

import androidx.core.content.res.ResourcesCompat;

import app.reminder.DiaryEntry;

import app.settings.ThemeStyle;

import app.util5.MoodIcons;

import app.animation.BarAnimationListener;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import locale.LocaleHelper;

import text.StringDecoder;

public class MoodStatisticsView extends View {

    public static final int DEFAULT_COUNT = 0;
    public final Context context;
    public Bitmap placeholderIcon;
    public int textColor;
    public int gridColor;
    public int axisMax;
    public ThemeStyle palette;
    /**
     * Starts at 0, so a draw that comes before setData shows bars of zero height.
     */
    public float animProgress;
    public ArrayList<DiaryEntry> records;
    /**
     * List order sets the column order from left to right; bars is keyed by these same ids.
     */
    public ArrayList<Integer> moodIds;
    public HashMap<Integer, MoodBar> bars;
    public DecimalFormat numberFormat;
    public final Paint paint;
    public ValueAnimator animator;

    public MoodStatisticsView(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.axisMax = 4;
        this.animProgress = 0.0F;
        this.paint = new Paint();
        this.context = context;
        this.initData();
    }

    public final void initData() {
        Context context = this.context;
        Locale locale = LocaleHelper.getLocaleConfig(context).locale;
        this.numberFormat = new DecimalFormat(StringDecoder.decode("MA==","qW5hbMXm"), new DecimalFormatSymbols(locale));
        this.axisMax = 4;
        DiaryRepository controller = DiaryRepository.getInstance();
        this.palette = controller.getThemeStyle(context);
        this.textColor = this.palette.isDark() ? -1 : -10922667;
        this.gridColor = this.palette.isDark() ? 402653183 : 385875968;
        this.placeholderIcon = BitmapFactory.decodeResource(context.getResources(), 2131231412);
        // These eight ids fix the chart's columns; colSpacing in onDraw divides by the same count,
        // 8.
        this.moodIds = new ArrayList();
        this.moodIds.add(1);
        this.moodIds.add(2);
        this.moodIds.add(6);
        this.moodIds.add(3);
        this.moodIds.add(7);
        this.moodIds.add(4);
        this.moodIds.add(5);
        this.moodIds.add(8);
        // Rebuilt on every call, so counts never carry over from earlier data.
        this.bars = new HashMap();

        int moodStyleId = AppPrefs.getMoodStyleId(context);
        for (int i = 0; i < this.moodIds.size(); ++i) {
            int moodId = this.moodIds.get(i);
            MoodBar bar = new MoodBar();
            bar.icon = MoodIcons.loadMoodBitmap(context, moodStyleId, moodId);
            bar.count = 0;
            this.bars.put(moodId, bar);
        }
        // Null only on the constructor's call, before any setData.
        if (this.records == null) {
            this.records = new ArrayList();
        }
        for (int i = 0; i < this.records.size(); ++i) {
            DiaryEntry record = this.records.get(i);
            // Entries with mood 0, or with an id that is not in moodIds, are not counted.
            if (record.mood != 0 && this.bars.get(record.mood) != null) {
                ++(this.bars.get(record.mood)).count;
            }
        }
        Iterator iterator = this.bars.keySet().iterator();
        while (iterator.hasNext()) {
            int moodId = (Integer) iterator.next();
            MoodBar bar = this.bars.get(moodId);
            if (bar != null) {
                // axisMax was reset to 4 above, so it never drops below 4.
                this.axisMax = Math.max(bar.count, this.axisMax);
            }
        }
        // Round the axis maximum up to a multiple of the four grid steps
        this.axisMax = Double.valueOf(Math.ceil((float) this.axisMax / 4.0F)).intValue() * 4;
    }

    public final void setData(ArrayList<DiaryEntry> data, boolean animated) {
        // The copy means later changes to the caller's list do not change the counts.
        this.records = new ArrayList<>(data);
        this.initData();
        if (animated) {
            // A running animation is cancelled before a new one replaces it.
            if (this.animator != null && this.animator.isRunning()) {
                this.animator.cancel();
            }
            this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            this.animator.setDuration(800L);
            this.animator.setInterpolator(new DecelerateInterpolator());
            this.animator.addUpdateListener(new BarAnimationListener(this));
            this.animator.start();
        } else {
            this.animProgress = 1.0F;
            this.invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override

    public final void onDraw(Canvas canvas) {
        Context context = this.context;
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setShader(null);
        paint.setStrokeCap(Paint.Cap.ROUND);

        float gridStep = (float) context.getResources().getDimensionPixelSize(2131165860);
        float chartBaseY = (float) context.getResources().getDimensionPixelSize(2131165755);
        float left = (float) context.getResources().getDimensionPixelSize(2131165870);
        float colW = (float) context.getResources().getDimensionPixelSize(2131165719);
        float top = (float) context.getResources().getDimensionPixelSize(2131165843);
        float chartHeight = (float) context.getResources().getDimensionPixelSize(2131165752);
        // Pixels per entry: a chart height of 200 with axisMax 12 gives about 16.7 px per entry.
        float unitHeight = 1.0F * chartHeight / (float) this.axisMax;
        // The width left after the fixed margin is split into eight column slots.
        float colSpacing = (float) (getWidth() - context.getResources().getDimensionPixelSize(2131165933)) / 8.0F;
        float rounded = (float) context.getResources().getDimensionPixelSize(2131165860);
        float bottom = (float) context.getResources().getDimensionPixelSize(2131165758);
        float maxBarH = (float) context.getResources().getDimensionPixelSize(2131165753);
        float iconTop = (float) context.getResources().getDimensionPixelSize(2131165765);
        float placeholderTop = (float) context.getResources().getDimensionPixelSize(2131165771);

        paint.setColor(this.textColor);
        paint.setTextSize((float) context.getResources().getDimensionPixelSize(2131166662));
        paint.setTypeface(ResourcesCompat.getFont(context, 2131296260));

        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = -fm.bottom - fm.top;

        int gridLines = 5;
        // The division is exact because axisMax is a multiple of 4: with axisMax 12, the labels
        // read 0, 3, 6, 9 and 12.
        int valueStep = this.axisMax / (gridLines - 1);

        // Axis labels; the top one shows the exact maximum
        int v;
        for (v = 0; v < gridLines; ++v) {
            String valueStr = this.numberFormat.format(v == gridLines - 1 ? this.axisMax : v * valueStep);
            float textWidth = paint.measureText(valueStr);
            float currentY = chartBaseY - (float) v * gridStep;
            // Each label is centred horizontally on a fixed x and vertically on its grid line's y.
            canvas.drawText(valueStr, (float) context.getResources().getDimensionPixelSize(2131165782) - textWidth / 2.0F, textHeight / 2.0F + currentY, paint);
        }

        paint.setColor(this.gridColor);
        paint.setStrokeWidth(colW);

        // There is one line more than there are moods, so every column has a line on both sides.
        for (v = 0; v < this.moodIds.size() + 1; ++v) {
            float startX = (colSpacing + colW) * (float) v + left;
            float currentY = chartBaseY;
            canvas.drawLine(startX, top, startX, currentY, paint);
        }

        // The icon and placeholder are capped at the column slot width.
        float placeholderSz = Math.min(colSpacing, context.getResources().getDimensionPixelSize(2131165768));
        float iconSize = Math.min(colSpacing, context.getResources().getDimensionPixelSize(2131165830));
        float barW = Math.min(colSpacing - (float) context.getResources().getDimensionPixelSize(2131165756), (float) context.getResources().getDimensionPixelSize(2131165782));

        for (int moodId = 0; moodId < this.moodIds.size(); ++moodId) {
            int moodIdVal = this.moodIds.get(moodId);
            MoodBar bar = this.bars.get(moodIdVal);
            if (bar != null) {
                // Column i's centre lies past i+1 grid lines plus i and a half slots, so column 0
                // sits at left + colW + colSpacing/2.
                float currentX = (moodId + 0.5F) * colSpacing + ((float) (moodId + 1) * colW + left);
                float placeLeft = currentX - placeholderSz / 2.0F;
                float placeRight = currentX + placeholderSz / 2.0F;

                RectF placeRect = new RectF(placeLeft, placeholderTop, placeRight, placeholderTop + placeholderSz);
                // Opaque white, so the bitmaps are drawn at the paint's full alpha.
                paint.setColor(-1);
                canvas.drawBitmap(this.placeholderIcon, null, placeRect, paint);

                float iconLeft = currentX - iconSize / 2.0F;
                float iconRight = currentX + iconSize / 2.0F;

                RectF iconRect = new RectF(iconLeft, iconTop, iconRight, iconTop + iconSize);
                canvas.drawBitmap(bar.icon, null, iconRect, paint);

                // A count of 6 at 16.7 px per entry and full progress puts the top 100 px above
                // the base.
                float barTop = chartBaseY - (float) bar.count * unitHeight * this.animProgress;
                // Bars are clamped so they are never taller than maxBarH.
                barTop = Math.max(chartBaseY - maxBarH, barTop);
                // Bars end at a fixed bottom dimension rather than at chartBaseY, and the gradient
                // spans from barTop to that bottom, so it stretches with the bar.
                float barBottom = bottom;

                // Moods 3 and 7 share one colour pair, moods 4, 5 and 8 share another, and every
                // other mood (1, 2 and 6) uses the default pair.
                switch (moodIdVal) {
                    case 3:
                    case 7:
                        paint.setShader(new LinearGradient(currentX, barTop, currentX, barBottom, Color.parseColor(this.palette.getCheckedColor()), Color.parseColor(this.palette.getDisabledColor()), Shader.TileMode.CLAMP));
                        break;
                    case 4:
                    case 5:
                    case 8:
                        paint.setShader(new LinearGradient(currentX, barTop, currentX, barBottom, Color.parseColor(this.palette.getPressedColor()), Color.parseColor(this.palette.getHoverColor()), Shader.TileMode.CLAMP));
                        break;
                    default:
                        paint.setShader(new LinearGradient(currentX, barTop, currentX, barBottom, Color.parseColor(this.palette.getSelectedColor()), Color.parseColor(this.palette.getFocusedColor()), Shader.TileMode.CLAMP));
                        break;
                }

                float barLeft = currentX - barW / 2.0F;
                float barRight = currentX + barW / 2.0F;

                RectF barRect = new RectF(barLeft, barTop, barRight, barBottom);
                canvas.drawRoundRect(barRect, rounded, rounded, paint);
                // Cleared so the shader does not carry over into the next column's drawing.
                paint.setShader(null);
            }
        }
    }

    /**
     * Icon and entry count for one mood, rebuilt on each initData call.
     */
    public final class MoodBar {
        public Bitmap icon;
        public int count;
    }
}
