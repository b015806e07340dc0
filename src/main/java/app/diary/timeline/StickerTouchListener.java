package app.diary.timeline;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.AnalyticsTracker;
import app.dispatch.TaskRunnable;
import app.util5.ScreenUtils;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryPickerCallback;
import diary.journal.lock.mood.daily.activity.diary.sticker.PositionView;
import text.StringDecoder;

public final class StickerTouchListener implements View.OnTouchListener {
    public final PhotoItemView sticker;

    public StickerTouchListener(PhotoItemView photoItemView) {
        this.sticker = photoItemView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PhotoItemView sticker = this.sticker;
        if (sticker.previewMode) {
            return false;
        }
        Object tag = view.getTag();
        if (sticker.locked) {
            return true;
        }
        if (sticker.selected) {
            if (tag.equals(StringDecoder.decode("", ""))) {
                int action = motionEvent.getAction();
                if (action == 0) {
                    sticker.animatePress(view);
                    if (sticker.listener != null) {
                        DiaryActivity diaryActivity = ((DiaryPickerCallback) sticker.listener).activity;
                        diaryActivity.binding.scrollView.setNoScroll(true);
                        diaryActivity.selectedSticker = sticker;
                    }
                    sticker.lastTouchX = motionEvent.getRawX();
                    sticker.lastTouchY = motionEvent.getRawY();
                    int[] iArr = new int[2];
                    sticker.getLocationOnScreen(iArr);
                    int i = iArr[0];
                    int i2 = iArr[1];
                    float width = sticker.getWidth();
                    float height = sticker.getHeight();
                    double toRadians = Math.toRadians(sticker.getRotation());
                    float cos = (float) Math.cos(toRadians);
                    float sin = (float) Math.sin(toRadians);
                    float halfWidth = width / 2.0f;
                    float halfHeight = height / 2.0f;
                    sticker.centerX = halfWidth * cos + i - halfHeight * sin;
                    sticker.centerY = halfHeight * cos + (halfWidth * sin + i2);
                } else if (action == 1) {
                    sticker.animateRestore(view);
                    if (sticker.listener != null) {
                        ((DiaryPickerCallback) sticker.listener).activity.binding.scrollView.setNoScroll(false);
                        ((DiaryPickerCallback) sticker.listener).onTouchEnd();
                    }
                } else if (action == 2) {
                    float x = sticker.getX();
                    float newX = motionEvent.getRawX() - sticker.lastTouchX + x;
                    float y = sticker.getY();
                    float newY = motionEvent.getRawY() - sticker.lastTouchY + y;
                    float minX = -sticker.size / 2.0f + 1.0f;
                    if (newX < minX) {
                        newX = minX;
                    } else if (newX > ScreenUtils.getScreenWidth(sticker.getContext()) - sticker.size / 2.0f) {
                        newX = ScreenUtils.getScreenWidth(sticker.getContext()) - sticker.size / 2.0f + 1.0f;
                    }
                    int parentHeight = ((ViewGroup) sticker.getParent()).getHeight();
                    int size = sticker.size;
                    float minY = -size / 2.0f + 1.0f;
                    if (newY < minY) {
                        newY = minY;
                    } else {
                        float maxY = parentHeight - size / 2.0f + 1.0f;
                        if (newY > maxY) {
                            newY = maxY;
                        }
                    }
                    sticker.setX(newX);
                    sticker.setY(newY);
                    sticker.lastTouchX = motionEvent.getRawX();
                    sticker.lastTouchY = motionEvent.getRawY();
                    if (sticker.listener != null) {
                        DiaryPickerCallback callback = (DiaryPickerCallback) sticker.listener;
                        int measuredHeight = sticker.getMeasuredHeight();
                        PositionView positionView = callback.activity.binding.positionView;
                        int left = (int) sticker.getX();
                        int half = measuredHeight / 2;
                        int centerY = (int) sticker.getY() + half;
                        positionView.centerX = left + half;
                        positionView.centerY = centerY;
                        positionView.gap = measuredHeight;
                        positionView.invalidate();
                    }
                }
            } else if (tag.equals(StringDecoder.decode("", ""))) {
                int action = motionEvent.getAction();
                if (action == 0) {
                    sticker.animatePress(view);
                    if (sticker.listener != null) {
                        DiaryActivity diaryActivity2 = ((DiaryPickerCallback) sticker.listener).activity;
                        diaryActivity2.binding.scrollView.setNoScroll(true);
                        diaryActivity2.selectedSticker = sticker;
                    }
                    sticker.lastTouchX = motionEvent.getRawX();
                    sticker.lastTouchY = motionEvent.getRawY();
                    int[] iArr3 = new int[2];
                    sticker.getLocationOnScreen(iArr3);
                    int i = iArr3[0];
                    int i2 = iArr3[1];
                    float width4 = sticker.getWidth();
                    float height4 = sticker.getHeight();
                    double toRadians3 = Math.toRadians(sticker.getRotation());
                    float cos3 = (float) Math.cos(toRadians3);
                    float sin3 = (float) Math.sin(toRadians3);
                    float halfWidth = width4 / 2.0f;
                    float halfHeight = height4 / 2.0f;
                    sticker.centerX = halfWidth * cos3 + i - halfHeight * sin3;
                    sticker.centerY = halfHeight * cos3 + (halfWidth * sin3 + i2);
                } else if (action == 1) {
                    sticker.animateRestore(view);
                    if (sticker.listener != null) {
                        ((DiaryPickerCallback) sticker.listener).activity.binding.scrollView.setNoScroll(false);
                        ((DiaryPickerCallback) sticker.listener).onTouchEnd();
                    }
                } else if (action == 2) {
                    double abs = Math.abs(motionEvent.getRawX() - sticker.lastTouchX);
                    double abs2 = Math.abs(motionEvent.getRawY() - sticker.lastTouchY);
                    if (abs != 0.0d || abs2 != 0.0d) {
                        double sqrt = Math.sqrt(Math.pow(sticker.lastTouchY - sticker.centerY, 2.0d) + Math.pow(sticker.lastTouchX - sticker.centerX, 2.0d));
                        double sqrt2 = Math.sqrt(Math.pow(motionEvent.getRawY() - sticker.centerY, 2.0d) + Math.pow(motionEvent.getRawX() - sticker.centerX, 2.0d));
                        // Resize by the change of the finger's distance from the center
                        int newSize = sticker.getLayoutParams().width + (int) ((sqrt2 - sqrt) * 1.44f);
                        int clampedSize = Math.min(Math.max(sticker.minSize, newSize), sticker.maxSize);
                        int delta = clampedSize - sticker.getLayoutParams().width;
                        sticker.getLayoutParams().width = clampedSize;
                        sticker.getLayoutParams().height = clampedSize;
                        sticker.size = clampedSize;
                        float x = sticker.getX();
                        float halfDelta = delta / 2.0f;
                        sticker.setX(x - halfDelta);
                        sticker.setY(sticker.getY() - halfDelta);
                        float f2 = (float) (Math.atan2(motionEvent.getRawY() - sticker.centerY, motionEvent.getRawX() - sticker.centerX) * 180.0
                                / Math.PI) - 45.0f;
                        // Snap to an upright rotation
                        if (Math.abs(f2) < 3.0f) {
                            if (sticker.getRotation() != 0.0f) {
                                AnalyticsTracker.getInstance().track(sticker.getContext());
                            }
                            f2 = 0.0f;
                        }
                        if (sticker.listener != null) {
                            boolean snapped = f2 == 0.0f;
                            DiaryPickerCallback callback = (DiaryPickerCallback) sticker.listener;
                            int measuredHeight = sticker.getMeasuredHeight();
                            DiaryActivity diaryActivity = callback.activity;
                            PositionView positionView = diaryActivity.binding.positionView;
                            int left = (int) sticker.getX();
                            int half = measuredHeight / 2;
                            int centerY = (int) sticker.getY() + half;
                            positionView.centerX = left + half;
                            positionView.centerY = centerY;
                            positionView.gap = measuredHeight;
                            positionView.invalidate();
                            diaryActivity.binding.positionView.setVisibility(snapped ? 0 : 4);
                        }
                        sticker.setRotation(f2);
                        sticker.lastTouchX = motionEvent.getRawX();
                        sticker.lastTouchY = motionEvent.getRawY();
                        sticker.postInvalidate();
                        sticker.requestLayout();
                    }
                }
            }
        } else if (tag.equals(StringDecoder.decode("", ""))) {
            if (motionEvent.getAction() == 0) {
                // Only accept a touch on an opaque pixel of the main view
                boolean hit;
                View mainView = sticker.getMainView();
                if (mainView != null) {
                    try {
                        mainView.getLocationOnScreen(new int[2]);
                        float width2 = mainView.getWidth();
                        float height2 = mainView.getHeight();
                        if (width2 > 0.0f && height2 > 0.0f) {
                            int dimensionPixelSize = sticker.getContext().getResources().getDimensionPixelSize(2131165782);
                            float margin = dimensionPixelSize;
                            double x3 = motionEvent.getX() - margin;
                            double y2 = motionEvent.getY() - margin;
                            if (x3 >= 0.0d && x3 < width2 && y2 >= 0.0d && y2 < height2) {
                                Bitmap createBitmap = null;
                                try {
                                    createBitmap = Bitmap.createBitmap((int) width2, (int) height2, Bitmap.Config.ARGB_8888);
                                    mainView.draw(new Canvas(createBitmap));
                                    hit = Color.alpha(createBitmap.getPixel((int) x3, (int) y2)) != 0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    hit = true;
                                } finally {
                                    if (createBitmap != null && !createBitmap.isRecycled()) {
                                        createBitmap.recycle();
                                    }
                                }
                            } else {
                                hit = false;
                            }
                        } else {
                            hit = false;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        hit = false;
                    }
                } else {
                    hit = false;
                }
                if (!hit && sticker.stickerId < 1000000000000L) {
                    return false;
                }
            }
            if (motionEvent.getAction() == 1 && motionEvent.getX() > 0.0f && motionEvent.getX() < sticker.getWidth()
                    && motionEvent.getY() > 0.0f && motionEvent.getY() < sticker.getHeight()) {
                sticker.setSelect(true);
                if (sticker.listener != null) {
                    DiaryActivity diaryActivity = ((DiaryPickerCallback) sticker.listener).activity;
                    diaryActivity.hidePanels();
                    diaryActivity.clearSelection();
                    diaryActivity.hideKeyboard();
                    diaryActivity.switchTool(23);
                    diaryActivity.setEditMode(true);
                    View focusedView = diaryActivity.focusedView;
                    if (focusedView != null) {
                        focusedView.clearFocus();
                    }
                    sticker.setSelect(true);
                    diaryActivity.selectedSticker = sticker;
                    if (diaryActivity.binding.stickerContainer.getChildCount() > 3) {
                        diaryActivity.binding.stickerContainer.bringChildToFront(diaryActivity.selectedSticker);
                        diaryActivity.binding.layerLayout.setVisibility(0);
                        diaryActivity.binding.layerUpButton.setAlpha(0.5f);
                        diaryActivity.binding.layerDownButton.setAlpha(1.0f);
                        diaryActivity.layerController.state = diaryActivity.getLayerState(diaryActivity);
                    }
                }
                sticker.animatePress(view);
                view.postDelayed(new TaskRunnable(26, this, view), 100L);
            }
        }
        return true;
    }

}
