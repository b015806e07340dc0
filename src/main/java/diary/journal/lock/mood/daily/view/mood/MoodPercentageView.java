/*
 * Shows how three mood counts split, as a half-circle gauge of three coloured arcs with each
 * share's rounded percentage on its arc, plus a caption and the total count near the bottom.
 * initLabels turns firstCount, secondCount and thirdCount into ratios and percentage strings, and
 * it must be rerun after those counts change. onDraw reads only its results plus progress.
 * progress, between 0 and 1, scales the arcs and the shown total and fades the labels in; its
 * default of 1 draws the finished chart.
 */
package diary.journal.lock.mood.daily.view.mood;

import text.StringDecoder;

import app.cloud.DiaryRepository;

import locale.LocaleHelper;

import androidx.core.content.res.ResourcesCompat;

import app.settings.ThemeStyle;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MoodPercentageView extends View {

    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public String firstPercentText;
    public String secondPercentText;
    public String thirdPercentText;
    public String centerLabel;
    /**
     * Stays 0 when its count or the total is zero; the third ratio is not stored, and onDraw
     * derives it from these two.
     */
    public float firstRatio;
    public float secondRatio;
    public int firstCount;
    public int secondCount;
    public int thirdCount;
    public int totalCount;
    public int textColor;
    public ThemeStyle palette;
    public DecimalFormat percentFormat;
    public final Paint paint;
    public float progress = 1.0F;
    /**
     * Cancelled on detach if it is still running.
     */
    public ValueAnimator animator;

    public MoodPercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.centerLabel = "";
        this.firstPercentText = "";
        this.secondPercentText = "";
        this.thirdPercentText = "";
        this.paint = new Paint();
        this.context = context;
        this.initLabels();
    }

    /**
     * Centres the text on the point angleDeg degrees around (centerX, centerY) at distance
     * arcRadius, in white, with alpha mapped from the 0 to 1 range onto 0 to 255.
     */
    public final void drawLabel(Canvas canvas, String text, float sweep, float angleDeg, float centerX, float
            centerY, float arcRadius, float alpha) {
        // Labels are skipped for arcs too narrow to hold the text
        if (!text.isEmpty() && !(sweep < 23.5F)) {

            Paint paint = this.paint;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1);
            paint.setAlpha((int) (alpha * 255));

            Context context = this.context;
            paint.setTypeface(ResourcesCompat.getFont(context, 2131296261));
            paint.setTextSize((float) context.getResources().getDimensionPixelSize(2131166666));

            // Canvas angles run clockwise from the positive x axis, so -90 degrees points straight
            // up from the centre.
            float angleRad = (float) Math.toRadians(angleDeg);
            float labelX = centerX + arcRadius * (float) Math.cos(angleRad);
            float labelY = centerY + arcRadius * (float) Math.sin(angleRad);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Adding half of this to y centres the glyphs vertically on the point: with top -30
            // and bottom 8, the baseline sits 11 px below it.
            float spacingUnits = -fontMetrics.bottom - fontMetrics.top;
            float textWidth = paint.measureText(text);
            canvas.drawText(text, labelX - textWidth / 2.0F, labelY + spacingUnits / 2.0F, paint);
            // Restores full opacity for later drawing with the shared paint.
            paint.setAlpha(255);
        }
    }

    public final void initLabels() {
        Context context = this.context;
        Locale locale = LocaleHelper.getLocaleConfig(context).locale;
        this.percentFormat = new DecimalFormat(StringDecoder.decode("MA==","3fKwavV2"), new DecimalFormatSymbols(locale));
        DiaryRepository controller = DiaryRepository.getInstance();
        this.palette = controller.getThemeStyle(context);
        // -1 is opaque white, used on dark themes.
        this.textColor = this.palette.isDark() ? -1 : -10922667;
        // The constructor calls this while every count is still 0, which leaves all labels empty
        // and the total at 0.
        this.totalCount = this.firstCount + this.secondCount + this.thirdCount;
        // One of two strings is chosen, depending on whether the total is exactly one.
        this.centerLabel = context.getString(this.totalCount == 1 ? 2131886420 : 2131886418);
        this.firstPercentText = "";
        this.secondPercentText = "";
        this.thirdPercentText = "";
        this.firstRatio = 0.0F;
        this.secondRatio = 0.0F;
        float denominator = (float) this.totalCount;
        // Skipping a zero count leaves that label empty, and the total check keeps the division
        // from being by zero.
        if (this.firstCount != 0 && this.totalCount != 0) {
            this.firstRatio = (float) this.firstCount * 1.0F / denominator;
            // Rounded to whole percent: counts of 1, 1 and 1 each give 33, so the labels need not
            // add up to 100.
            this.firstPercentText = this.percentFormat.format((long) Math.round(this.firstRatio * 100.0F)) + StringDecoder.decode("JQ==","0bzAh65e");
        }
        if (this.secondCount != 0 && this.totalCount != 0) {
            this.secondRatio = (float) this.secondCount * 1.0F / denominator;
            this.secondPercentText = this.percentFormat.format((long) Math.round(this.secondRatio * 100.0F)) + StringDecoder.decode("JQ==","7zO037KV");
        }
        if (this.thirdCount != 0 && this.totalCount != 0) {
            this.thirdPercentText = this.percentFormat.format((long) Math.round(((float) this.thirdCount * 1.0F / denominator) * 100.0F)) + StringDecoder.decode("JQ==","L9TudbgU");
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
    }

    @SuppressLint({"DrawAllocation"})
    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setShader(null);

        Context context = this.context;

        // The gauge's bounding square starts chartTopOffset from the top, so its centre lies one
        // radius below that offset.
        float chartDiameter = (float) context.getResources().getDimensionPixelSize(2131165795);
        float chartTopOffset = (float) context.getResources().getDimensionPixelSize(2131165726);
        float centerX = (float) getWidth() / 2.0F;
        float radius = chartDiameter / 2.0F;
        float centerY = chartTopOffset + radius;

        float arcStroke = (float) context.getResources().getDimensionPixelSize(2131165888);
        paint.setStrokeWidth(arcStroke);
        int i = this.totalCount;
        float arcLabelRadius;
        // With no data, one faint half ring is drawn instead; the mask keeps the primary colour's
        // RGB and sets its alpha to 0x30, which is 48 of 255.
        if (i == 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.palette.getPrimaryColorInt() & 16777215 | 805306368);
            float halfStroke = arcStroke / 2.0F;
            // The oval is inset by half the stroke on every side so the stroke stays within
            // chartDiameter. Starting at -180 and sweeping 180 covers the upper half, from left to
            // right.
            canvas.drawArc(centerX - radius + halfStroke, chartTopOffset + halfStroke, centerX + radius - halfStroke, chartTopOffset + chartDiameter - halfStroke, -180.0F, 180.0F, false, paint);
        } else {
            // Half-circle gauge in three segments; each following segment starts one degree earlier to hide seams
            arcLabelRadius = (chartDiameter - arcStroke) / 2.0F;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(this.palette.getSelectedColor()));

            float firstSweep = this.firstRatio * 180.0F * this.progress;
            float halfStroke = arcStroke / 2.0F;
            canvas.drawArc(centerX - radius + halfStroke, chartTopOffset + halfStroke, centerX + radius - halfStroke, chartTopOffset + chartDiameter - halfStroke, -180.0F, firstSweep, false, paint);
            paint.setColor(Color.parseColor(this.palette.getCheckedColor()));

            // The one-degree overlap is added only when the segment has a share.
            float secondGap = this.secondRatio > 0.0F ? 1 : 0;
            float secondStartAngle = -180.0F + firstSweep - secondGap;
            // Worked case: ratios 0.5 and 0.25 at progress 1 give firstSweep 90 and a second arc
            // from -91 sweeping 46. The third ratio is then 0.25, drawn from -46 sweeping 46,
            // which ends exactly at 0.
            float secondSweep = (this.secondRatio * 180.0F + secondGap) * this.progress;
            canvas.drawArc(centerX - radius + halfStroke, chartTopOffset + halfStroke, centerX + radius - halfStroke, chartTopOffset + chartDiameter - halfStroke, secondStartAngle, secondSweep, false, paint);


            paint.setColor(Color.parseColor(this.palette.getPressedColor()));

            // Clamped at 0 so that float rounding cannot produce a negative sweep.
            float thirdRatio = Math.max(0.0F, 1.0F - this.firstRatio - this.secondRatio);
            float thirdGap = thirdRatio > 0.0F ? 1 : 0;
            float thirdStartAngle = secondStartAngle + secondSweep - thirdGap;
            float thirdSweep = (thirdRatio * 180.0F + thirdGap) * this.progress;
            canvas.drawArc(centerX - radius + halfStroke, chartTopOffset + halfStroke, centerX + radius - halfStroke, chartTopOffset + chartDiameter - halfStroke, thirdStartAngle, thirdSweep, false, paint);

            // Labels begin to appear at progress 0.3 and reach full opacity at 1; at progress 0.65
            // the alpha is 0.5.
            if (this.progress > 0.3F) {
                float alpha = (this.progress - 0.3F) / 0.7F;
                float firstLabelAngle = -180.0F + firstSweep / 2.0F;
                // Each label sits at the middle angle of its segment, on the stroke's centre line
                // at arcLabelRadius.
                this.drawLabel(canvas, this.firstPercentText, firstSweep, firstLabelAngle, centerX, centerY, arcLabelRadius, alpha);
                float secondLabelAngle = secondStartAngle + secondSweep / 2.0F;
                // Sweeps include the one-degree overlap, which counts toward drawLabel's 23.5
                // degree minimum.
                this.drawLabel(canvas, this.secondPercentText, secondSweep, secondLabelAngle, centerX, centerY, arcLabelRadius, alpha);
                float thirdLabelAngle = thirdStartAngle + thirdSweep / 2.0F;
                this.drawLabel(canvas, this.thirdPercentText, thirdSweep, thirdLabelAngle, centerX, centerY, arcLabelRadius, alpha);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.textColor);
        // 204 of 255 draws the caption at 80 percent opacity. Both bottom texts are centred
        // horizontally and placed by fixed offsets up from the view's bottom edge.
        paint.setAlpha(204);
        paint.setTextSize((float) context.getResources().getDimensionPixelSize(2131166662));
        paint.setTypeface(ResourcesCompat.getFont(context, 2131296259));
        float labelWidth = paint.measureText(this.centerLabel);
        canvas.drawText(this.centerLabel, ((float) getWidth() - labelWidth) / 2.0F, (float) getHeight() - (float) context.getResources().getDimensionPixelSize(2131165812), paint);
        paint.setAlpha(255);

        paint.setTextSize((float) context.getResources().getDimensionPixelSize(2131166674));
        paint.setTypeface(ResourcesCompat.getFont(context, 2131296260));
        // The shown total grows with progress: a total of 10 at progress 0.45 is 4.5, which
        // Math.round shows as 5.
        float valueWidth = paint.measureText(this.percentFormat.format((long) Math.round((float) this.totalCount * this.progress)));
        canvas.drawText(this.percentFormat.format((long) Math.round((float) this.totalCount * this.progress)), ((float) getWidth() - valueWidth) / 2.0F, (float) getHeight() - (float) context.getResources().getDimensionPixelSize(2131165874), paint);
    }
}
