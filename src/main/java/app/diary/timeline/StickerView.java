package app.diary.timeline;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;

import app.base.BaseActivity;
import app.callback.ClickListener;
import app.callback.SwitchClickListener;
import app.dialog.ActionClickListener;
import app.util5.ScreenUtils;
import text.StringDecoder;

public abstract class StickerView extends FrameLayout {

    public double centerX;
    public double centerY;
    public StickerListener listener;
    public boolean selected = true;
    public long stickerId;
    public float lastTouchX;
    public float lastTouchY;
    public final int baseSize;
    public boolean canEdit;
    public boolean locked;
    public boolean previewMode;

    public final ImageView borderView;
    public final ImageView topLeftButton;
    public final ImageView topRightButton;
    public final ImageView bottomLeftButton;
    public final ImageView bottomRightHandle;

    public int size;
    public final int maxSize;
    public final int minSize;

    public interface StickerListener {
    }

    public abstract View getMainView();

    public StickerView(BaseActivity context, long stickerId) {
        super(context);
        this.stickerId = 0L;
        this.lastTouchX = 0.0f;
        this.lastTouchY = 0.0f;
        baseSize = getContext().getResources().getDimensionPixelSize(2131165747);
        this.canEdit = true;
        this.locked = false;
        this.previewMode = false;

        PhotoItemView photoItemView;
        StickerTouchListener stickerTouchListener = new StickerTouchListener(photoItemView = (PhotoItemView) this);
        this.stickerId = stickerId;
        setLayoutDirection(0);

        this.borderView = new ImageView(context);
        this.topLeftButton = new ImageView(context);
        this.topRightButton = new ImageView(context);
        this.bottomLeftButton = new ImageView(context);
        this.bottomRightHandle = new ImageView(context);

        this.borderView.setImageResource(2131231502);
        this.topLeftButton.setImageResource(2131231507);
        this.topRightButton.setImageResource(2131231509);
        this.bottomLeftButton.setImageResource(2131231501);
        this.bottomRightHandle.setImageResource(2131231508);

        setTag(StringDecoder.decode("", ""));
        this.borderView.setTag(StringDecoder.decode("", ""));
        this.topLeftButton.setTag(StringDecoder.decode("", ""));
        this.topRightButton.setTag(StringDecoder.decode("", ""));
        this.bottomLeftButton.setTag(StringDecoder.decode("", ""));
        this.bottomRightHandle.setTag(StringDecoder.decode("", ""));

        this.size = baseSize;

        this.maxSize = getContext().getResources().getDimensionPixelSize(2131165849);
        this.minSize = getContext().getResources().getDimensionPixelSize(2131165956);
        int dimensionPixelSize2 = getContext().getResources().getDimensionPixelSize(2131165844);
        LayoutParams layoutParams2 = new LayoutParams(this.size, this.size);
        layoutParams2.gravity = 17;
        LayoutParams contentLayoutParams = new LayoutParams(-1, -1);
        int dimensionPixelSize3 = getContext().getResources().getDimensionPixelSize(2131165782);
        contentLayoutParams.setMargins(dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3);

        android.widget.FrameLayout.LayoutParams borderLayoutParams = new LayoutParams(-1, -1);
        dimensionPixelSize3 = getContext().getResources().getDimensionPixelSize(2131165732);
        borderLayoutParams.setMargins(dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3);

        LayoutParams topLeftLayoutParams = new LayoutParams(dimensionPixelSize2, dimensionPixelSize2);
        topLeftLayoutParams.gravity = (GravityCompat.START | Gravity.TOP);

        LayoutParams topRightLayoutParams = new LayoutParams(dimensionPixelSize2, dimensionPixelSize2);
        topRightLayoutParams.gravity = (GravityCompat.END | Gravity.TOP);

        LayoutParams bottomLeftLayoutParams = new LayoutParams(dimensionPixelSize2, dimensionPixelSize2);
        bottomLeftLayoutParams.gravity = 8388691;

        LayoutParams bottomRightLayoutParams = new LayoutParams(dimensionPixelSize2, dimensionPixelSize2);
        bottomRightLayoutParams.gravity = (GravityCompat.END | Gravity.BOTTOM);

        setLayoutParams(layoutParams2);
        addView(getMainView(), contentLayoutParams);
        addView(this.borderView, borderLayoutParams);
        addView(this.topLeftButton, topLeftLayoutParams);
        addView(this.topRightButton, topRightLayoutParams);
        addView(this.bottomLeftButton, bottomLeftLayoutParams);
        addView(this.bottomRightHandle, bottomRightLayoutParams);

        this.topLeftButton.setOnClickListener(new ActionClickListener(photoItemView, 15));
        this.topRightButton.setOnClickListener(new ClickListener(photoItemView, 16));
        this.bottomLeftButton.setOnClickListener(new SwitchClickListener(photoItemView, 15));
        setOnTouchListener(stickerTouchListener);
        this.bottomRightHandle.setOnTouchListener(stickerTouchListener);
        updateHandlesVisibility();
    }

    public final void animateRestore(View view) {
        if (this.canEdit) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{1.0f});
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{1.0f});
            ofFloat.setDuration(100);
            ofFloat2.setDuration(100);
            ofFloat.start();
            ofFloat2.start();
        }
    }

    public final PhotoInfo getStickerInfo(Context context, boolean z) {
        double d = this.baseSize / 144.0d;
        if (!z) {
            d = 1.0d;
        }
        long stickerId = this.stickerId;
        boolean flipped = getMainView().getRotationY() == -180.0f;
        double rotation = getRotation();
        float x = getX();
        double relativeX = (this.size / 2.0f + x + 1.0f) / ScreenUtils.getScreenWidth(context);
        double scaledSize = this.size / d;
        float x1 = getX();
        float centerX = this.size / 2.0f + x1 + 1.0f;
        float y = getY();
        double scaledCenterY = (this.size / 2.0f + y + 1.0f) / d;
        return new PhotoInfo(stickerId, flipped, rotation, relativeX, scaledSize, scaledSize, centerX / d, scaledCenterY);
    }

    public final void animatePress(View view) {
        if (this.canEdit) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{0.8f});
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), new float[]{0.8f});
            ofFloat.setDuration(100);
            ofFloat2.setDuration(100);
            ofFloat.start();
            ofFloat2.start();
        }
    }

    public final void updateHandlesVisibility() {
        if (this.selected) {
            this.borderView.setVisibility(View.VISIBLE);
            this.topLeftButton.setVisibility(View.VISIBLE);
            this.topRightButton.setVisibility(View.VISIBLE);
            this.bottomLeftButton.setVisibility(View.VISIBLE);
            this.bottomRightHandle.setVisibility(View.VISIBLE);
            return;
        }
        this.borderView.setVisibility(View.GONE);
        this.topLeftButton.setVisibility(View.GONE);
        this.topRightButton.setVisibility(View.GONE);
        this.bottomLeftButton.setVisibility(View.GONE);
        this.bottomRightHandle.setVisibility(View.GONE);
    }

    public void setCanEdit(boolean z) {
        this.canEdit = z;
    }

    public void setFlip(boolean z) {
        View mainView = getMainView();
        mainView.setRotationY(z ? -180.0f : 0.0f);
        mainView.invalidate();
    }

    public void setLock(boolean z) {
        this.locked = z;
    }

    public void setPreViewMode(boolean z) {
        this.previewMode = z;
    }

    public void setSelect(boolean z) {
        this.selected = z;
        updateHandlesVisibility();
    }

    public void setStickerListener(StickerListener stickerListener) {
        this.listener = stickerListener;
    }

    public void setViewSize(int i) {
        this.size = i;
        getLayoutParams().width = i;
        getLayoutParams().height = i;
        requestLayout();
    }

}
