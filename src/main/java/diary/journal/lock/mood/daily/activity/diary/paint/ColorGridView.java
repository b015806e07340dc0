/*
 * Draws a color picker as a grid of swatches, twelve columns by ten rows, and applies a tapped
 * color to the owning PaintActivity. onMeasure fixes the whole-pixel cell size that both onDraw
 * and onTouchEvent use to convert between swatch index and position. selectedColor is shared by
 * drawing and touch: the swatch whose value equals it gets a white frame. A tap updates
 * selectedColor, pushes the color to the activity according to its colorMode, and redraws.
 */
package diary.journal.lock.mood.daily.activity.diary.paint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import diary.journal.lock.mood.daily.R;
import app.paint.support.PaintColorListener;

public class ColorGridView extends View{
    public final Paint paint = new Paint();
    public ColorPickListener listener;
    public int selectedColor = Color.WHITE;
    public ColorGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the grid's four outer corner cells get one rounded corner each, so the whole grid looks
     * like a single rounded rectangle. The radii array holds x,y pairs in the order top-left,
     * top-right, bottom-right, bottom-left. All other cells are plain rectangles.
     */
    public final void drawCell(Canvas canvas, int i, int j, RectF rectF, int cornerRadius) {
        if(i == 0 && j == 0) {
            Path shape = new Path();
            shape.addRoundRect(rectF, new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, 0, 0}, Path.Direction.CW);
            canvas.drawPath(shape, paint);
        }
        else if(i==0 && j==11) {
            Path shape = new Path();
            shape.addRoundRect(rectF, new float[]{0, 0, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CW);
            canvas.drawPath(shape, paint);
        }
        else if(i==9 && j==11) {
            Path shape = new Path();
            shape.addRoundRect(rectF, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0}, Path.Direction.CW);
            canvas.drawPath(shape, paint);
        }
        else if(i==9 && j==0) {
            Path shape = new Path();
            shape.addRoundRect(rectF, new float[]{0, 0, 0, 0, 0, 0, cornerRadius, cornerRadius}, Path.Direction.CW);
            canvas.drawPath(shape, paint);
        }
        else {
            canvas.drawRect(rectF, paint);
        }
    }
    @Override
    public final void onDraw(Canvas canvas) {
        final Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setShader(null);
        int cornerRadius = getResources().getDimensionPixelOffset(R.dimen.ui_15);
        int h = getResources().getDimensionPixelOffset(R.dimen.ui_2);

        for (int k = 0; k < colors.length; k++) {
            // Colors are laid out row-major: index k sits in row k / 12 and column k % 12, so k =
            // 25 lands in row 2, column 1.
            int i = (int) (k / 12);
            int j = k - (i * 12);
            boolean selected = selectedColor == colors[k];
            RectF rectF = new RectF(cellWidth * j, cellHeight * i, cellWidth * (j+1), cellHeight * (i+1));
            // The selected swatch is first filled white, then its own color is drawn in a
            // rectangle inset by h on every side, leaving a white frame h wide. With 30 px cells
            // and h of 4 px, the color covers 4 to 26 px of the cell.
            if(selected) {
                paint.setColor(Color.WHITE);
                drawCell(canvas, i, j, rectF, cornerRadius);
                rectF = new RectF(cellWidth * j + h, cellHeight * i + h, cellWidth * (j+1) - h, cellHeight * (i+1) - h);
            }
            paint.setColor(colors[k]);
            drawCell(canvas, i, j, rectF, cornerRadius);
        }
    }
    public int cellWidth, cellHeight;
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int measuredHeight = getDefaultSize( getSuggestedMinimumHeight(),heightMeasureSpec);
        // Integer division rounds the cell size down, and the measured size shrinks to an exact
        // multiple of it. A width of 1000 px gives 83 px cells and a measured width of 996 px.
        cellWidth = (int) (measuredWidth / 12);
        cellHeight = (int) (measuredHeight / 10);
        setMeasuredDimension(cellWidth * 12, cellHeight * 10);
    }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {

            // Only the initial press picks a color. The touch point is divided by the cell size,
            // truncated to a column and row, and turned back into the same row-major index used by
            // onDraw.
            case MotionEvent.ACTION_DOWN:
                if(listener != null) {
                    final int widthIndex = Float.valueOf(event.getX() / cellWidth).intValue();
                    final int heightIndex = Float.valueOf(event.getY() / cellHeight).intValue();
                    int i = widthIndex + heightIndex * 12;
                    // The range check drops presses that map past the last swatch.
                    if (listener != null && i >= 0 && i < colors.length) {
                        selectedColor = colors[i];
                        // The listener has to be a PaintColorListener at runtime, because this
                        // cast is the only path to the activity.
                        PaintColorListener map = (PaintColorListener) listener;
                        PaintActivity activity = map.activity;

                        // Background mode sends white and the picked color to the activity and
                        // refreshes its preview. Tint mode stores the color, sets tintMode to 1,
                        // tints the preview icon and passes the mode to the adapter. In any other
                        // mode only selectedColor changes before the UI refresh.
                        if(activity.colorMode == PaintActivity.ColorMode.BACKGROUND) {
                            activity.setPaintColor(Color.WHITE, selectedColor);
                            activity.refreshPreview();
                        }
                        else if(activity.colorMode == PaintActivity.ColorMode.TINT) {
                            activity.tintMode = 1;
                            activity.tintColor = selectedColor;
                            activity.binding.colorPreview.setImageResource(R.drawable.ic_color_tint);
                            activity.binding.colorPreview.setImageTintList(ColorStateList.valueOf(activity.tintColor));
                            activity.adapter.setMode(activity.tintMode);
                        }
                        activity.updateUi();
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture on this view.
        return true;
    }

    public void setListener(ColorPickListener listener) {
        this.listener = listener;
    }

    /**
     * If no swatch equals the given value exactly, no cell is framed.
     */
    public void setSelectColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    /**
     * The interface declares nothing, so it serves only as a type for setListener.
     */
    public interface ColorPickListener {}

    /**
     * Packed ARGB ints in row-major grid order; onDraw and touch lookup both index this array
     * directly.
     */
    public final int[] colors = new int[]{
        -65538, -1315861, -2697514, -4013374, -5395027, -6710887, -8026747, -9408400, -10724260,
        -12105913, -13421773, -16777216, -16763062, -16704169, -15661765, -13760963, -12843237, -10746111,
        -10871808, -10996992, -11125504, -10067712, -11578108, -14270961, -16757403, -16699525, -15070638,
        -12251815, -11202519, -8187648, -8705792, -8762880, -8890368, -7502334, -9472502, -13084902, -16683377,
        -16760151, -13891209, -10413956, -8840643, -4908544, -5423616, -5675008, -5866751, -3884032, -6576882,
        -11634137, -16741196, -16754986, -13165932, -8773218, -6740913, -1956864, -2469632, -2915583, -3039999,
        -660480, -3944169, -10052300, -16735784, -16752131, -11722062, -6804804, -4641443, -49131, -38400, -21759,
        -211200, -66751, -2495433, -8996032, -16660484, -12941315, -10604309, -4310797, -1688710, -105904, -96696,
        -84929, -79042, -2197, -1773723, -6892705, -11348228, -9132033, -7974915, -2926594, -1150562, -29566,
        -88707, -80009, -75401, -1644, -1379697, -5120629, -7085060, -5781761, -5141250, -1928450, -744256, -19025,
        -14933, -75352, -138072, -1095, -919625, -3282763, -3411713, -2956546, -2569730, -1062146, -404512, -9512,
        -7466, -70444, -69163, -132131, -591141, -2167084
    };
}
