package app.rating;

import android.view.View;

import dialogs.RatingDialog;

public final class DismissOnClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    public DismissOnClickListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialog ratingDialog = this.dialog;
        if (ratingDialog != null && ratingDialog.isShowing()) {
            ratingDialog.dismiss();
        }
    }
}
