package app.rating;

import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.StarCheckView;

import app.base.BaseActivity;
import app.util5.RateHelper;

import dialogs.RatingDialog;

import settings.RatingConfig;

import indicator.RatingProgress;

import java.util.Locale;

public abstract class RatingDialogBase {
    public StarCheckView star1;
    public StarCheckView star2;
    public StarCheckView star3;
    public StarCheckView star4;
    public StarCheckView star5;
    public TextView titleView;
    public TextView headlineView;
    public TextView messageView;
    public ImageView faceView;
    public TextView buttonText;
    public LinearLayout buttonLayout;
    public RatingDialog dialog;
    public RatingProgress progress;
    public int rating;

    public final class StarRatingListener implements View.OnClickListener {
        public final RatingDialogBuilder builder;
        public final RatingConfig config;
        public final RateHelper.RateRequest request;

        public StarRatingListener(RatingDialogBuilder ratingDialogBuilder, RatingConfig ratingConfig, RateHelper.RateRequest rateRequest) {
            this.builder = ratingDialogBuilder;
            this.config = ratingConfig;
            this.request = rateRequest;
        }

        @Override
        public final void onClick(View view) {
            int id = view.getId();
            RatingConfig ratingConfig = this.config;
            boolean rtl = ratingConfig.rtl;
            RateHelper.RateRequest rateRequest = this.request;
            RatingDialogBase owner = this.builder;
            if (rtl && !ratingConfig.flipLayout) {
                // Right-to-left layout: the first star view stands for the highest rating
                StarCheckView first = owner.star1;
                synchronized (first) {
                    first.b = first.c;
                    first.postInvalidate();
                }
                if (id == 2131363174) {
                    if (owner.rating == 5) {
                        owner.rating = 4;
                        owner.star1.setCheck(false);
                    } else {
                        owner.rating = 5;
                        owner.star1.setCheck(true);
                        owner.star2.setCheck(true);
                        owner.star3.setCheck(true);
                        owner.star4.setCheck(true);
                        owner.star5.setCheck(true);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                } else if (id == 2131363175) {
                    if (owner.rating == 4) {
                        owner.rating = 3;
                        owner.star2.setCheck(false);
                    } else {
                        owner.rating = 4;
                        owner.star1.setCheck(false);
                        owner.star2.setCheck(true);
                        owner.star3.setCheck(true);
                        owner.star4.setCheck(true);
                        owner.star5.setCheck(true);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                } else if (id == 2131363176) {
                    if (owner.rating == 3) {
                        owner.rating = 2;
                        owner.star3.setCheck(false);
                    } else {
                        owner.rating = 3;
                        owner.star1.setCheck(false);
                        owner.star2.setCheck(false);
                        owner.star3.setCheck(true);
                        owner.star4.setCheck(true);
                        owner.star5.setCheck(true);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                } else if (id == 2131363177) {
                    if (owner.rating == 2) {
                        owner.rating = 1;
                        owner.star4.setCheck(false);
                    } else {
                        owner.rating = 2;
                        owner.star1.setCheck(false);
                        owner.star2.setCheck(false);
                        owner.star3.setCheck(false);
                        owner.star4.setCheck(true);
                        owner.star5.setCheck(true);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                } else if (id == 2131363178) {
                    if (owner.rating == 1) {
                        owner.rating = 0;
                        owner.star5.setCheck(false);
                    } else {
                        owner.rating = 1;
                        owner.star1.setCheck(false);
                        owner.star2.setCheck(false);
                        owner.star3.setCheck(false);
                        owner.star4.setCheck(false);
                        owner.star5.setCheck(true);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                }
            } else {
                StarCheckView last = owner.star5;
                synchronized (last) {
                    last.b = last.c;
                    last.postInvalidate();
                }
                if (id == 2131363174) {
                    if (owner.rating == 1) {
                        owner.rating = 0;
                        owner.star1.setCheck(false);
                    } else {
                        owner.rating = 1;
                        owner.star1.setCheck(true);
                        owner.star2.setCheck(false);
                        owner.star3.setCheck(false);
                        owner.star4.setCheck(false);
                        owner.star5.setCheck(false);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                } else if (id == 2131363175) {
                    if (owner.rating == 2) {
                        owner.rating = 1;
                        owner.star2.setCheck(false);
                    } else {
                        owner.rating = 2;
                        owner.star1.setCheck(true);
                        owner.star2.setCheck(true);
                        owner.star3.setCheck(false);
                        owner.star4.setCheck(false);
                        owner.star5.setCheck(false);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                } else if (id == 2131363176) {
                    if (owner.rating == 3) {
                        owner.rating = 2;
                        owner.star3.setCheck(false);
                    } else {
                        owner.rating = 3;
                        owner.star1.setCheck(true);
                        owner.star2.setCheck(true);
                        owner.star3.setCheck(true);
                        owner.star4.setCheck(false);
                        owner.star5.setCheck(false);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                } else if (id == 2131363177) {
                    if (owner.rating == 4) {
                        owner.rating = 3;
                        owner.star4.setCheck(false);
                    } else {
                        owner.rating = 4;
                        owner.star1.setCheck(true);
                        owner.star2.setCheck(true);
                        owner.star3.setCheck(true);
                        owner.star4.setCheck(true);
                        owner.star5.setCheck(false);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                } else if (id == 2131363178) {
                    if (owner.rating == 5) {
                        owner.rating = 4;
                        owner.star5.setCheck(false);
                    } else {
                        owner.rating = 5;
                        owner.star1.setCheck(true);
                        owner.star2.setCheck(true);
                        owner.star3.setCheck(true);
                        owner.star4.setCheck(true);
                        owner.star5.setCheck(true);
                    }
                    owner.updateRating(view.getContext(), ratingConfig, rateRequest);
                }
            }
        }
    }

    // True for an Indonesian country or language
    public static boolean isIndonesian(Locale locale) {
        if (locale != null) {
            try {
                String country = locale.getCountry();
                String language = locale.getLanguage();
                if (!TextUtils.isEmpty(country) && country.equalsIgnoreCase("ID")) {
                    return true;
                }
                if (!TextUtils.isEmpty(language) && language.toLowerCase().startsWith("in")) {
                    return true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isIndonesianLocale(BaseActivity baseActivity) {
        if (RatingDialogBase.isIndonesian(Locale.getDefault())) {
            return true;
        }
        Configuration configuration = baseActivity.getResources().getConfiguration();
        return configuration != null && RatingDialogBase.isIndonesian(configuration.locale);
    }

    // Shrinks the face image, swaps it and grows it back
    public final void animateFace(final int i) {
        View view = this.faceView;
        if (view != null) {
            view.animate().scaleX(0.2f).scaleY(0.2f).alpha(0.2f).setDuration(120L).setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    try {
                        faceView.setImageResource(i);
                        faceView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(120L);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    public final void updateRating(Context context, RatingConfig ratingConfig, RateHelper.RateRequest rateRequest) {
        int rating = this.rating;
        int face = 2131231610;
        if (rating != 0) {
            int message = 2131886688;
            int headline = 2131886691;
            int button = 2131886684;
            if (rating != 1) {
                if (rating != 2) {
                    if (rating != 3) {
                        headline = 2131886689;
                        message = 2131886694;
                        if (rating != 4) {
                            if (rating == 5) {
                                progress.setStep(4);
                                face = 2131231615;
                                button = 2131886683;
                            }
                        } else {
                            progress.setStep(3);
                            face = 2131231614;
                        }
                    } else {
                        progress.setStep(2);
                        face = 2131231613;
                    }
                } else {
                    progress.setStep(1);
                    face = 2131231612;
                }
            } else {
                progress.setStep(0);
                face = 2131231611;
            }
            animateFace(face);
            titleView.setVisibility(4);
            headlineView.setVisibility(0);
            messageView.setVisibility(0);
            headlineView.setText(headline);
            messageView.setText(message);
            TextView headlineText = headlineView;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 27) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(headlineText, 1);
            } else if (headlineText instanceof AutoSizeableTextView) {
                ((AutoSizeableTextView) headlineText).setAutoSizeTextTypeWithDefaults(1);
            }
            TextView messageText = messageView;
            if (sdk >= 27) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(messageText, 1);
            } else if (messageText instanceof AutoSizeableTextView) {
                ((AutoSizeableTextView) messageText).setAutoSizeTextTypeWithDefaults(1);
            }
            buttonText.setText(button);
            buttonText.setEnabled(true);
            buttonText.setAlpha(1.0f);
            buttonLayout.setAlpha(1.0f);
        } else {
            animateFace(2131231610);
            titleView.setVisibility(0);
            headlineView.setVisibility(4);
            messageView.setVisibility(4);
            buttonText.setEnabled(false);
            buttonText.setAlpha(0.5f);
            buttonLayout.setAlpha(0.5f);
        }
    }
}
