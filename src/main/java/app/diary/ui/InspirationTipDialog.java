package app.diary.ui;

import app.binding.ListItemBinding;
import app.callback.DispatchCallback;
import app.settings.ThemeStyle;
import app.util5.ColorTints;
import style.ViewStyler;
import text.StringDecoder;
import click.ClickListener;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationListActivity;

public final class InspirationTipDialog extends AlertDialog {
    public ListItemBinding binding;
    public final DiaryActivity state;
    public final DispatchCallback activity;

    public InspirationTipDialog(DiaryActivity state, DispatchCallback activity) {
        super(state, 2131951916);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = this.getLayoutInflater().inflate(2131558515, null, false);
        int id = 2131362516;
        ImageView image = (ImageView) StringDecoder.findChildViewById(2131362516, view);
        if (image != null) {
            id = 2131362610;
            ImageView image_dark = (ImageView) StringDecoder.findChildViewById(2131362610, view);
            if (image_dark != null) {
                id = 2131363634;
                TextView text = (TextView) StringDecoder.findChildViewById(2131363634, view);
                if (text != null) {
                    id = 2131363795;
                    TextView text2 = (TextView) StringDecoder.findChildViewById(2131363795, view);
                    if (text2 != null) {
                        id = 2131363844;
                        TextView text3 = (TextView) StringDecoder.findChildViewById(2131363844, view);
                        if (text3 != null) {
                            id = 2131363878;
                            View view2 = StringDecoder.findChildViewById(2131363878, view);
                            if (view2 != null) {
                                id = 2131363942;
                                View view3 = StringDecoder.findChildViewById(2131363942, view);
                                if (view3 != null) {
                                    ConstraintLayout b2 = (ConstraintLayout) view;
                                    this.binding = new ListItemBinding(b2, image, image_dark, text, text2, text3, view2, view3);
                                    this.setContentView(b2);
                                    DiaryActivity state = this.state;
                                    ThemeStyle themeStyle = state.theme;
                                    if (themeStyle.dark) {
                                        ColorTints.tintBackground(themeStyle, this.binding.container);
                                    }
                                    TextView text4 = (TextView) this.binding.recyclerList;
                                    ColorTints.setTextColorFromTheme(state, state.theme, text4);
                                    TextView text5 = this.binding.label;
                                    ColorTints.setTextColorFromTheme(state, state.theme, text5);
                                    TextView text6 = (TextView) this.binding.card;
                                    ThemeStyle themeStyle2 = state.theme;
                                    ColorTints.tintAccent(themeStyle2, text6);
                                    ((ImageView) this.binding.root).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public final void onGlobalLayout() {
                                            int ivWidth = ((ImageView) InspirationTipDialog.this.binding.root).getMeasuredWidth();
                                            ViewGroup.MarginLayoutParams layout_ivPhoto = (ConstraintLayout.LayoutParams) ((ImageView) InspirationTipDialog.this.binding.root).getLayoutParams();
                                            int ivHeight = ivWidth * 388 / 654;
                                            layout_ivPhoto.height = ivHeight;
                                            ((ImageView) InspirationTipDialog.this.binding.root).setLayoutParams(layout_ivPhoto);
                                            ViewGroup.MarginLayoutParams layout_card = (ConstraintLayout.LayoutParams) InspirationTipDialog.this.binding.container.getLayoutParams();
                                            layout_card.topMargin = layout_ivPhoto.height / 2;
                                            InspirationTipDialog.this.binding.container.setLayoutParams(layout_card);
                                            ((ImageView) InspirationTipDialog.this.binding.root).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                                    TextView card = (TextView) this.binding.card;
                                    ViewStyler.styleButton(state.theme, card);
                                    ((TextView) this.binding.card).setOnClickListener(new ClickListener() {
                                        @Override
                                        public final void onClicked(View v) {
                                            InspirationTipDialog.this.dismiss();
                                            DiaryActivity statex = (DiaryActivity) InspirationTipDialog.this.activity.target;
                                            int code = 2012;
                                            InspirationListActivity.start(statex, true, code);
                                        }
                                    });
                                    this.binding.icon.setOnClickListener(new ClickListener() {
                                        @Override
                                        public final void onClicked(View v) {
                                            InspirationTipDialog.this.dismiss();
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        String message = StringDecoder.decode("", "").concat(name);
        NullPointerException exception = new NullPointerException(message);
        throw exception;
    }

    @Override
    public final void show() {
        try {
            super.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
