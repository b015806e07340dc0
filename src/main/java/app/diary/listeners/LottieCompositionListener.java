package app.diary.listeners;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import text.StringDecoder;
import callbacks.ListUtils;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.Iterator;

public final class LottieCompositionListener implements LottieOnCompositionLoadedListener {
    public final DiaryActivity activity;

    public LottieCompositionListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition lottieComposition) {
        Iterator it = ((LottieAnimationView) this.activity.lottieBinding.secondaryAnimation).resolveKeyPath(new KeyPath(StringDecoder.decode("byo=", "ASerccB4"))).iterator();
        while (it.hasNext()) {
            ((LottieAnimationView) this.activity.lottieBinding.secondaryAnimation).addValueCallback((KeyPath) it.next(), LottieProperty.COLOR, new ListUtils(17));
        }
    }
}
