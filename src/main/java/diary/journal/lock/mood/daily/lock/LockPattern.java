package diary.journal.lock.mood.daily.lock;


import pattern.CompleteListener;
import pattern.LockDot;

import res.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util5.ToastHelper;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LockPattern extends View {
    /**
     * 默认圆形颜色-里面
     */
    public int innerColor = 0x8A6563A4;

    /**
     * 选中以后圆形颜色-里面
     */
    public int selectedInnerColor = 0xFF6563A4;

    public int errorInnerColor = 0xFFFE51B1;

    public Paint linePaint;
    public Paint idlePaint;
    public Paint activePaint;
    public Paint errorPaint;

    public void setSelectedInnerColor(int color) {
        selectedInnerColor = color;
        this.invalidate();
    }

    public void setInnerColor(int color) {
        this.innerColor = color;
        this.invalidate();
    }

    public void setErrorInnerColor(int color) {
        this.errorInnerColor = color;
        this.invalidate();
    }

    public void setSelectedOuterColor(int color) {
        selectedOuterColor = color;
        this.invalidate();
    }

    /**
     * 选中以后圆形颜色-外面
     */
    public int selectedOuterColor = 0x7A6563A4;

    public float hitRadius;// 区域半径
    public float ringRadius;// 圆环半径
    public float dotRadius;// 点的半径

    public final LockDot[][] dots = new LockDot[3][3];
    /**
     * 方格的行数/列数，默认为3
     */
    public final int gridSize = 3;

    public static final int CircleR = 0;

    /**
     * 当绘制失败或完成时，指定当前的控件在多少 毫秒之后被清楚,默认为1秒
     */
    public final long clearDelayMs = 1000;

    public float touchX;
    public float touchY;

    public CompleteListener completeListener;

    public boolean inProgress = false;// 正在绘制
    public boolean autoClear = true;// 是否自动清除绘制的图案

    public final Context context;

    public LockPattern(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.LockPattern, 0, 0);
        if (a != null) {

            if (a.hasValue(1)) {// inner circle color
                innerColor = a.getColor(1, Color.parseColor(StringDecoder.decode("", "")));
            } else {
                innerColor = Color.parseColor(StringDecoder.decode("", ""));
            }


            if (a.hasValue(2)) {// inner circle color selected
                selectedInnerColor = a.getColor(2, Color.parseColor(StringDecoder.decode("", "")));
            } else {
                selectedInnerColor = Color.parseColor(StringDecoder.decode("", ""));
            }

            if (a.hasValue(0)) {
                errorInnerColor = a.getColor(0, Color.parseColor(StringDecoder.decode("", "")));
            } else {
                errorInnerColor = Color.parseColor(StringDecoder.decode("", ""));
            }


            if (a.hasValue(3)) {// outer circle color selected
                selectedOuterColor =
                        a.getColor(3, Color.parseColor(StringDecoder.decode("", "")));
            } else {
                selectedOuterColor = Color.parseColor(StringDecoder.decode("", ""));
            }

            a.recycle();
        }
    }

    private String getPassword() {
        StringBuilder sb = new StringBuilder();
        for (LockDot dot : (ArrayList<LockDot>) selectedDots) {
            sb.append(dot.number);
        }
        return sb.toString().trim();
    }

    /**
     * 在一些情况下，比如：想要清除状态，但是不想立即清除，这时可以设置 一个清除的延迟时间
     */
    public final void clearWithDelay(long delay) {
        if (delay > 1) {
            // 如果延迟时间大于1毫秒，则延迟清除
            postInvalidate();
            if (null == clearTimer) {
                clearTimer = new Timer();
            }
            clearTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    resetSelection();
                    postInvalidate();
                }
            }, delay);
        } else {
            resetSelection();
            postInvalidate();
        }

    }

    /**
     * 选中的点所在的容器
     */
    public final ArrayList selectedDots = new ArrayList();

    /**
     * 设置这个bit将不允许用户输入，直到重置之后才可以
     */
    public boolean inputEnabled = true;
    /**
     * Maximum allowed dot connected in an unlock code
     */
    public final int maxLength = 9;
    /**
     * Minimum allowed dot connected in an unlock code
     */
    public final int minLength = 4;
    /*
     * 是否绘制从最后一个选中点到当前触摸点的连线
     */
    public boolean trailing = false;

    public Timer clearTimer = new Timer();
    public final Handler handler = new Handler();
    public boolean layoutDone = false;

    /**
     * 返回触摸位置所在的点，没有则返回 null
     */
    public final LockDot findDotAt(final float x, final float y) {
        for (LockDot[] dotRow : dots) {
            if (dotRow != null) {
                for (LockDot dot : dotRow) {
                    if (dot != null) {
                        double dx = (double) dot.x - x;
                        double dy = (double) dot.y - y;
                        double radius = hitRadius;
                        if (dy * dy + dx * dx < radius * radius) {
                            return dot;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 重置控件,清楚所有选中的点
     */
    public final void resetSelection() {
        for (Object selectedDot : selectedDots) {
            ((LockDot) selectedDot).state = 0;
        }
        selectedDots.clear();
        inputEnabled = true;
    }

    /**
     * 给定一个点，并动画
     */
    public final void animateDot(final LockDot dot, final boolean againstAnim) {
        try {
            if (againstAnim) {
                if ((dot.scale = dot.scale + 0.08f) < 1.5) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            animateDot(dot, true);
                        }
                    }, 1);
                } else {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            animateDot(dot, false);
                        }
                    }, 1);
                }
            } else {
                if ((dot.scale = dot.scale - 0.08f) < 1f) {
                    dot.scale = 1f;
                } else {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            animateDot(dot, false);
                        }
                    }, 1);
                }
            }
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (!layoutDone) {
            // 首次绘制时计算各点的位置并初始化画笔
            float width = getWidth(), height = getHeight();
            float vMargin = (height - width) / (gridSize + 1);
            float cellSize = width / (gridSize * 3 + 1);
            float hMargin = 0;

            if (width > height) {
                cellSize = height / (gridSize * 3 + 1);
                vMargin = 0;
                hMargin = (width - height) / (gridSize + 1);
            }
            int k = 1;
            for (int i = 0; i < dots.length; i++) {
                final float y = cellSize * (2 + i * 3) + (1 + i) * vMargin;
                for (int j = 0; j < dots[i].length; j++) {
                    final float x = cellSize * (2 + j * 3) + (1 + j) * hMargin;
                    LockDot dot = new LockDot();
                    dot.state = 0;
                    dot.scale = 1f;
                    dot.x = x;
                    dot.y = y;
                    dot.number = k++;

                    dots[i][j] = dot;
                }
            }
            layoutDone = true;
            this.hitRadius = cellSize;
            ringRadius = cellSize / 2;
            dotRadius = cellSize / 4;

            linePaint = new Paint();
            linePaint.setColor(selectedInnerColor);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(hitRadius / 10);

            activePaint = new Paint();
            activePaint.setStyle(Paint.Style.FILL);
            activePaint.setAntiAlias(true);
            activePaint.setStrokeWidth(hitRadius / 6);

            errorPaint = new Paint();
            errorPaint.setStyle(Paint.Style.FILL);
            errorPaint.setAntiAlias(true);
            errorPaint.setStrokeWidth(hitRadius / 6);

            idlePaint = new Paint();
            idlePaint.setStyle(Paint.Style.FILL);
            idlePaint.setAntiAlias(true);
            idlePaint.setStrokeWidth(hitRadius / 9);
        }
        try {
            boolean err = false;

            for (LockDot[] dotRow : dots) {
                for (LockDot dot : dotRow) {
                    float cx = dot.x, cy = dot.y;
                    switch (dot.state) {
                        case 1: // 选中
                            int prevColor = innerColor;
                            innerColor = selectedInnerColor;
                            activePaint.setColor(selectedOuterColor);
                            canvas.drawCircle(cx, cy, ringRadius * dot.scale, activePaint);
                            activePaint.setColor(innerColor);
                            canvas.drawCircle(cx, cy, dotRadius * dot.scale, activePaint);
                            innerColor = prevColor;
                            break;
                        case 0: // 未选中
                            idlePaint.setColor(innerColor);
                            canvas.drawCircle(cx, cy, dotRadius, idlePaint);
                            break;
                        case 2: // 错误
                            prevColor = innerColor;
                            innerColor = errorInnerColor;
                            errorPaint.setColor(innerColor);
                            canvas.drawCircle(cx, cy, dotRadius, errorPaint);
                            innerColor = prevColor;
                            err = true;
                            break;
                        default:
                            break;

                    }
                }
            }
            // 绘制选中点之间的连线
            int color = err ? errorInnerColor : selectedInnerColor;
            linePaint.setColor(color);
            if (!selectedDots.isEmpty()) {
                LockDot lastDot = (LockDot) selectedDots.get(0);
                for (int j = 1; j < selectedDots.size(); j++) {
                    LockDot currDot = (LockDot) selectedDots.get(j);
                    final double distance =
                            Math.sqrt(((double) lastDot.x - currDot.x) * ((double) lastDot.x - currDot.x)
                                    + ((double) lastDot.y - currDot.y)
                                    * ((double) lastDot.y - currDot.y));
                    final float fractionX = (float) ((currDot.x - lastDot.x) / distance) * dotRadius;
                    final float fractionY = (float) ((currDot.y - lastDot.y) / distance) * dotRadius;
                    canvas.drawLine(lastDot.x + fractionX, lastDot.y + fractionY, currDot.x - fractionX,
                            currDot.y - fractionY, linePaint);
                    lastDot = currDot;
                }
                if (trailing) {
                    double distance =
                            Math.sqrt(((double) lastDot.x - touchX) * ((double) lastDot.x - touchX)
                                    + ((double) lastDot.y - touchY)
                                    * ((double) lastDot.y - touchY));
                    float dx = lastDot.x;
                    float dy = lastDot.y;
                    float fractionX = (float) ((touchX - dx) / distance) * dotRadius;
                    final float fractionY = (float) ((touchY - dy) / distance) * dotRadius;
                    canvas.drawLine(dx + fractionX, dy + fractionY, touchX - fractionX, touchY
                            - fractionY, linePaint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final ArrayList pattern = selectedDots;
        final Context context = this.context;
        if (!inputEnabled) {
            return false;
        }

        trailing = false;

        final float x = event.getX();
        final float y = event.getY();
        LockDot hitDot = null;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (clearTimer != null) {
                    clearTimer.cancel();
                }
                clearTimer = null;
                resetSelection();
                hitDot = findDotAt(x, y);
                if (hitDot != null) {
                    inProgress = true;
                }
                completeListener.onDotTouched(context);
                animateDot(hitDot, true);
                break;
            case MotionEvent.ACTION_UP:
                hitDot = findDotAt(x, y);
                inProgress = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    hitDot = findDotAt(x, y);
                    if (hitDot == null) {
                        trailing = true;
                        touchX = x;
                        touchY = y;
                    }
                }
                break;
        }

        if (inProgress && hitDot != null) {
            if (!pattern.contains(hitDot)) {
                if (!pattern.isEmpty()) {
                    LockDot prevHitDot = (LockDot) StringDecoder.getLast(pattern);
                    for (LockDot[] dotRow : dots) {
                        if (dotRow != null) {
                            for (LockDot dot : dotRow) {
                                if (dot != null && prevHitDot != null) {
                                    if ((dot.x - prevHitDot.x) * (dot.x - hitDot.x) >= 0 && (dot.y - hitDot.y)
                                            * (dot.y - prevHitDot.y) >= 0) {
                                        // 不在两点之间，跳过
                                    } else if ((prevHitDot.y - hitDot.y) * (dot.x - prevHitDot.x) == (dot.y - prevHitDot.y)
                                            * (prevHitDot.x - hitDot.x) && !pattern.contains(dot)) {
                                        dot.state = 1;
                                        pattern.add(dot);
                                    }
                                }
                            }
                        }
                    }
                }
                hitDot.state = 1;
                pattern.add(hitDot);
                completeListener.onDotTouched(context);
                animateDot(hitDot, true);
            } else {
                trailing = true;
                touchX = x;
                touchY = y;
            }
        }
        if (!inProgress && completeListener != null) {
            if (pattern.isEmpty()) {
                return true;
            }

            inputEnabled = false;

            if (pattern.size() >= minLength && pattern.size() <= maxLength) {
                completeListener.onComplete(getPassword());

                if (autoClear) {
                    clearWithDelay(clearDelayMs);
                }
            } else {
                ToastHelper toastHelper = new ToastHelper();
                completeListener.onMismatchedPassword(toastHelper);
                for (Object selectedDot : pattern) {
                    ((LockDot) selectedDot).state = 2;
                }
                postInvalidate();
                clearWithDelay(clearDelayMs);
            }
        }

        postInvalidate();

        return true;
    }

    public void setAutoClear(boolean autoClear) {
        this.autoClear = autoClear;
    }

    public void setOnCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }
}
