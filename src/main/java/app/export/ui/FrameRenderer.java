package app.export.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import java.io.File;
import java.io.FileInputStream;

import app.cloud.CloudUtil;
import app.diary.media.ScaleUtils;
import app.frame.JsonState;

import app.stream.BufferedInputStreamWrapper;

import locale.LocaleHelper;

import text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameRenderer {
    public static final String RATIO_16_9;
    public static final String RATIO_3_4;
    public static final String RATIO_4_3;
    public static final String RATIO_9_16;
    public static final String RATIO_SQUARE;
    public static final Paint whitePaint;

    static {
        RATIO_16_9 = StringDecoder.decode("", "");
        RATIO_4_3 = StringDecoder.decode("", "");
        RATIO_SQUARE = StringDecoder.decode("", "");
        RATIO_3_4 = StringDecoder.decode("", "");
        RATIO_9_16 = StringDecoder.decode("", "");
        Paint paint = new Paint(1);
        whitePaint = paint;
        paint.setColor(-1);
    }

    public static void drawFrame(Context context, Canvas canvas, Bitmap bitmap, JsonState state, Rect rect, float aspectRatio, TextPaint textPaint) {
        Paint paint = whitePaint;
        switch (state.order) {
            case 0:
                canvas.drawBitmap(bitmap, (Rect) null, rect, (Paint) null);
                return;
            case 1: {
                int insetX = (int) (((float) rect.width()) * 0.04f);
                int insetY = (int) (((float) rect.height()) * 0.04f);
                float radius = context.getResources().getDisplayMetrics().density * 2.0f;
                canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
                RectF innerRect = new RectF((float) (rect.left + insetX), (float) (rect.top + insetY), (float) (rect.right - insetX), (float) (rect.bottom - insetY));
                Path path = new Path();
                path.addRoundRect(innerRect, radius, radius, Path.Direction.CW);
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(bitmap, (Rect) null, innerRect, (Paint) null);
                canvas.restore();
                return;
            }
            case 2: {
                int padding = (int) (((float) rect.width()) * 0.05f);
                int captionHeight = (int) (((float) rect.width()) * 0.15f);
                Rect frameRect = new Rect(rect.left, rect.top, rect.right, rect.bottom + captionHeight);
                paint.setColor(-1);
                canvas.drawRect(frameRect, paint);
                canvas.drawBitmap(bitmap, (Rect) null, new Rect(rect.left + padding, rect.top + padding, rect.right - padding, rect.bottom - padding), (Paint) null);
                try {
                    String caption = new JSONObject(state.payload).optString(StringDecoder.decode("", ""), "");
                    if (!caption.isEmpty()) {
                        Paint captionPaint = new Paint();
                        captionPaint.setColor(-16777216);
                        captionPaint.setTextSize(((float) rect.width()) * 0.05f);
                        captionPaint.setAntiAlias(true);
                        captionPaint.setTypeface(textPaint.getTypeface());
                        boolean isRtl = LocaleHelper.isRtl(context);
                        if (isRtl) {
                            captionPaint.setTextAlign(Paint.Align.RIGHT);
                        }
                        canvas.drawText(caption, isRtl ? (float) (rect.right - padding) : (float) (rect.left + padding), ((float) frameRect.bottom) - (((float) captionHeight) * 0.5f), captionPaint);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 3: {
                int leftInset = (int) (((float) rect.width()) * 0.08f);
                int topInset = (int) (((float) rect.height()) * 0.08f);
                int rightInset = (int) (((float) rect.width()) * 0.11f);
                int bottomInset = (int) (((float) rect.height()) * 0.11f);
                File frameDir = CloudUtil.getOrCreateDir(context, StringDecoder.decode("", ""));
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", ""));
                sb.append(getRatioSuffix(aspectRatio));
                File file = new File(frameDir, sb.toString());
                if (file.exists()) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        Bitmap frameBitmap = BitmapFactory.decodeStream(new BufferedInputStreamWrapper(fileInputStream));
                        canvas.drawBitmap(frameBitmap, (Rect) null, rect, (Paint) null);
                        frameBitmap.recycle();
                        int left = rect.left + leftInset;
                        int top = rect.top + topInset;
                        int right = rect.right - rightInset;
                        int bottom = rect.bottom - bottomInset;
                        canvas.drawBitmap(bitmap, (Rect) null, new Rect(left, top, right, bottom), (Paint) null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    canvas.drawBitmap(bitmap, (Rect) null, rect, (Paint) null);
                    return;
                }
            }
            case 4: {
                int padding = (int) (((float) rect.width()) * 0.05f);
                int footerHeight = (int) (((float) rect.width()) * 0.15f);
                Rect frameRect = new Rect(rect.left, rect.top, rect.right, rect.bottom + footerHeight);
                paint.setColor(-1);
                canvas.drawRect(frameRect, paint);
                Bitmap footerBitmap = BitmapFactory.decodeResource(context.getResources(), 2131231318);
                float footerRatio = (((float) footerBitmap.getHeight()) * 1.0f) / ((float) footerBitmap.getWidth());
                int footerImageHeight = (int) ((((float) (rect.right - rect.left)) - (((float) padding) * 2.0f)) * footerRatio);
                int footerLeft = rect.left + padding;
                int footerTop = rect.bottom + ((footerHeight - footerImageHeight) / 2);
                int footerRight = rect.right - padding;
                int footerBottom = rect.bottom + ((footerHeight + footerImageHeight) / 2);
                canvas.drawBitmap(footerBitmap, (Rect) null, new Rect(footerLeft, footerTop, footerRight, footerBottom), (Paint) null);
                canvas.drawBitmap(bitmap, (Rect) null, rect, (Paint) null);
                return;
            }
            case 5: {
                File frameDir = CloudUtil.getOrCreateDir(context, StringDecoder.decode("", ""));
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", ""));
                sb.append(getRatioSuffix(aspectRatio));
                File file = new File(frameDir, sb.toString());
                if (file.exists()) {
                    try {
                        String ratioKey = getRatioKey(rect.width(), rect.height());
                        int ratioIndex = -1;
                        switch (ratioKey.hashCode()) {
                            case 50861:
                                if (ratioKey.equals(RATIO_3_4)) {
                                    ratioIndex = 2;
                                    break;
                                }
                                break;
                            case 51821:
                                if (ratioKey.equals(RATIO_4_3)) {
                                    ratioIndex = 1;
                                    break;
                                }
                                break;
                            case 1513508:
                                if (ratioKey.equals(RATIO_16_9)) {
                                    ratioIndex = 0;
                                    break;
                                }
                                break;
                            case 1755398:
                                if (ratioKey.equals(RATIO_9_16)) {
                                    ratioIndex = 3;
                                    break;
                                }
                                break;
                        }
                        int leftInset = (int) (((float) rect.width()) * 0.09f);
                        int topInset = (int) (((float) rect.height()) * 0.09f);
                        int rightInset = (int) (((float) rect.width()) * 0.13f);
                        int bottomInset = (int) (((float) rect.height()) * 0.13f);
                        if (ratioIndex == 0) {
                            leftInset = (int) (((float) rect.width()) * 0.09f);
                            topInset = (int) (((float) rect.height()) * 0.1f);
                            rightInset = (int) (((float) rect.width()) * 0.13f);
                            bottomInset = (int) (((float) rect.height()) * 0.17f);
                        } else if (ratioIndex == 1) {
                            leftInset = (int) (((float) rect.width()) * 0.09f);
                            topInset = (int) (((float) rect.height()) * 0.1f);
                            rightInset = (int) (((float) rect.width()) * 0.13f);
                            bottomInset = (int) (((float) rect.height()) * 0.12f);
                        } else if (ratioIndex == 2) {
                            leftInset = (int) (((float) rect.width()) * 0.09f);
                            topInset = (int) (((float) rect.height()) * 0.1f);
                            rightInset = (int) (((float) rect.width()) * 0.14f);
                            bottomInset = (int) (((float) rect.height()) * 0.12f);
                        } else if (ratioIndex == 3) {
                            leftInset = (int) (((float) rect.width()) * 0.1f);
                            topInset = (int) (((float) rect.height()) * 0.1f);
                            rightInset = (int) (((float) rect.width()) * 0.16f);
                            bottomInset = (int) (((float) rect.height()) * 0.13f);
                        }
                        canvas.drawBitmap(bitmap, (Rect) null, new Rect(rect.left + leftInset, rect.top + topInset, rect.right - rightInset, rect.bottom - bottomInset), (Paint) null);
                        FileInputStream fileInputStream = new FileInputStream(file);
                        Bitmap frameBitmap = BitmapFactory.decodeStream(new BufferedInputStreamWrapper(fileInputStream));
                        canvas.drawBitmap(frameBitmap, (Rect) null, rect, paint);
                        frameBitmap.recycle();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    canvas.drawBitmap(bitmap, (Rect) null, rect, (Paint) null);
                    return;
                }
            }
            case 6: {
                File frameDir = CloudUtil.getOrCreateDir(context, StringDecoder.decode("", ""));
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", ""));
                sb.append(getRatioSuffix(aspectRatio));
                File file = new File(frameDir, sb.toString());
                if (file.exists()) {
                    try {
                        String ratioKey = getRatioKey(rect.width(), rect.height());
                        int ratioIndex = -1;
                        switch (ratioKey.hashCode()) {
                            case 50861:
                                if (ratioKey.equals(RATIO_3_4)) {
                                    ratioIndex = 2;
                                    break;
                                }
                                break;
                            case 51821:
                                if (ratioKey.equals(RATIO_4_3)) {
                                    ratioIndex = 1;
                                    break;
                                }
                                break;
                            case 1513508:
                                if (ratioKey.equals(RATIO_16_9)) {
                                    ratioIndex = 0;
                                    break;
                                }
                                break;
                            case 1755398:
                                if (ratioKey.equals(RATIO_9_16)) {
                                    ratioIndex = 3;
                                    break;
                                }
                                break;
                        }
                        int leftInset;
                        int topInset;
                        int rightInset;
                        int bottomInset;
                        if (ratioIndex == 0) {
                            leftInset = (int) (((float) rect.width()) * 0.15f);
                            topInset = (int) (((float) rect.height()) * 0.16f);
                            rightInset = (int) (((float) rect.width()) * 0.18f);
                            bottomInset = (int) (((float) rect.height()) * 0.19f);
                        } else if (ratioIndex == 1) {
                            leftInset = (int) (((float) rect.width()) * 0.14f);
                            topInset = (int) (((float) rect.height()) * 0.15f);
                            rightInset = (int) (((float) rect.width()) * 0.18f);
                            bottomInset = (int) (((float) rect.height()) * 0.17f);
                        } else if (ratioIndex == 2) {
                            leftInset = (int) (((float) rect.width()) * 0.14f);
                            topInset = (int) (((float) rect.height()) * 0.15f);
                            rightInset = (int) (((float) rect.width()) * 0.18f);
                            bottomInset = (int) (((float) rect.height()) * 0.16f);
                        } else if (ratioIndex != 3) {
                            System.out.println();
                            leftInset = (int) (((float) rect.width()) * 0.15f);
                            topInset = (int) (((float) rect.height()) * 0.15f);
                            rightInset = (int) (((float) rect.width()) * 0.17f);
                            bottomInset = (int) (((float) rect.height()) * 0.17f);
                        } else {
                            leftInset = (int) (((float) rect.width()) * 0.14f);
                            topInset = (int) (((float) rect.height()) * 0.15f);
                            rightInset = (int) (((float) rect.width()) * 0.2f);
                            bottomInset = (int) (((float) rect.height()) * 0.18f);
                        }
                        canvas.drawBitmap(bitmap, (Rect) null, new Rect(rect.left + leftInset, rect.top + topInset, rect.right - rightInset, rect.bottom - bottomInset), (Paint) null);
                        FileInputStream fileInputStream = new FileInputStream(file);
                        Bitmap frameBitmap = BitmapFactory.decodeStream(new BufferedInputStreamWrapper(fileInputStream));
                        canvas.drawBitmap(frameBitmap, (Rect) null, rect, paint);
                        frameBitmap.recycle();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    canvas.drawBitmap(bitmap, (Rect) null, rect, (Paint) null);
                    return;
                }
            }
            case 7: {
                int inset = (int) (((float) rect.width()) * 0.07f);
                float radius = context.getResources().getDisplayMetrics().density * 1.0f;
                paint.setColor(-16777216);
                canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
                paint.setColor(-1);
                canvas.drawRoundRect(new RectF(((float) rect.left) + 2.0f, ((float) rect.top) + 2.0f, ((float) rect.right) - 2.0f, ((float) rect.bottom) - 2.0f), radius, radius, paint);
                RectF innerRect = new RectF((float) (rect.left + inset), (float) (rect.top + inset), (float) (rect.right - inset), (float) (rect.bottom - inset));
                Path path = new Path();
                path.addRoundRect(innerRect, radius, radius, Path.Direction.CW);
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(bitmap, (Rect) null, innerRect, (Paint) null);
                canvas.restore();
                return;
            }
            case 8: {
                File frameDir = CloudUtil.getOrCreateDir(context, StringDecoder.decode("", ""));
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", ""));
                sb.append(getRatioSuffix(aspectRatio));
                File file = new File(frameDir, sb.toString());
                if (file.exists()) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        Bitmap frameBitmap = BitmapFactory.decodeStream(new BufferedInputStreamWrapper(fileInputStream));
                        canvas.drawBitmap(frameBitmap, (Rect) null, rect, paint);
                        frameBitmap.recycle();
                        int leftInset = (int) (((float) rect.width()) * 0.08f);
                        int topInset = (int) (((float) rect.height()) * 0.08f);
                        int rightInset = (int) (((float) rect.width()) * 0.11f);
                        int bottomInset = (int) (0.12f * ((float) rect.height()));
                        canvas.drawBitmap(bitmap, (Rect) null, new Rect(rect.left + leftInset, rect.top + topInset, rect.right - rightInset, rect.bottom - bottomInset), (Paint) null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    canvas.drawBitmap(bitmap, (Rect) null, rect, (Paint) null);
                    return;
                }
            }
            default:
                return;
        }
    }

    public static String getRatioKey(int width, int height) {
        String square = RATIO_SQUARE;
        if (width == 0 || height == 0) {
            return square;
        }
        float ratio = ((float) width) / ((float) height);
        if (ratio > 1.0f) {
            return ScaleUtils.pickCloser(ratio, 1.7777778f, 1.3333334f) == 1.7777778f ? RATIO_16_9 : RATIO_4_3;
        }
        if (ratio == 1.0f) {
            return square;
        }
        return ScaleUtils.pickCloser(ratio, 0.75f, 0.5625f) == 0.75f ? RATIO_3_4 : RATIO_9_16;
    }

    public static String getRatioSuffix(float ratio) {
        if (ratio == 1.7777778f) {
            return StringDecoder.decode("", "");
        }
        if (ratio == 1.3333334f) {
            return StringDecoder.decode("", "");
        }
        if (ratio == 0.75f) {
            return StringDecoder.decode("", "");
        }
        return ratio == 0.5625f ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
    }
}
