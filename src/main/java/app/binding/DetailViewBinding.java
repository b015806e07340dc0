/*
 * Holds five untyped slots that serve unrelated roles, chosen by the constructor. With five
 * Providers it is a Factory whose get() builds a new DefaultScheduler from whatever each provider
 * returns. With view arguments it is a view holder, filled directly or by bind(), which looks up a
 * fixed list of child ids and stops at the first one missing. With an AdController it keeps
 * per-entry state and registers itself as that controller's listener. Each getter casts a slot, so
 * it only works on an instance from a constructor that put the matching type there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.my.target.E_2;

import diary.journal.lock.mood.daily.view.RoundImageView;

import ads.AdController;
import ads.CallbackListener;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import text.StringDecoder;

/**
 * Dual-use class: either a factory building a DefaultScheduler from five providers, or a view or
 * ad holder whose fields keep other objects, so casts hold only for the constructor used.
 */
public final class DetailViewBinding implements Factory, CallbackListener {
   /**
    * The slots are typed Object because each constructor stores different kinds of objects in
    * them; the getters and get() cast them back and throw ClassCastException if the instance came
    * from another constructor.
    */
   public final Object executorProvider;
   public final Object configProvider;
   public final Object cacheProvider;
   public final Object serviceProvider;
   public final Object storageProvider;

   /**
    * Parameter order differs from field order: the third argument lands in serviceProvider and
    * becomes the WorkScheduler in get(), and the fifth lands in cacheProvider and becomes the
    * SynchronizationGuard. Swapping arguments at a call site changes which dependency the
    * scheduler receives.
    */
   public DetailViewBinding(Provider executorProvider, Provider configProvider, Provider serviceProvider, Provider storageProvider, Provider cacheProvider) {
      this.executorProvider = executorProvider;
      this.configProvider = configProvider;
      this.serviceProvider = serviceProvider;
      this.storageProvider = storageProvider;
      this.cacheProvider = cacheProvider;
   }

   /**
    * The root layout argument is not kept; only the five child views are stored.
    */
   public DetailViewBinding(LinearLayout layout, ImageView iconView, LottieAnimationView firstAnimation, LottieAnimationView secondAnimation, TextView titleText, TextView subtitleText) {
      this.serviceProvider = iconView;
      this.executorProvider = firstAnimation;
      this.configProvider = secondAnimation;
      this.storageProvider = titleText;
      this.cacheProvider = subtitleText;
   }

   /**
    * The root layout is dropped here too, and executorProvider and configProvider hold
    * LinearLayouts, so getCardLayout and getRoundImage fail their casts on such an instance.
    */
   public DetailViewBinding(LinearLayout layout, LinearLayout firstLayout, ImageView iconView, LinearLayout secondLayout, TextView titleText, TextView subtitleText) {
      this.executorProvider = firstLayout;
      this.serviceProvider = iconView;
      this.configProvider = secondLayout;
      this.storageProvider = titleText;
      this.cacheProvider = subtitleText;
   }

   /**
    * This is the form bind() produces and the only one whose slots match all four getters:
    * executorProvider holds the card layout, configProvider the round image, and the two texts
    * fill storageProvider and cacheProvider.
    */
   public DetailViewBinding(ConstraintLayout layout, ImageView iconView, RoundImageView photoView, TextView titleText, TextView subtitleText) {
      this.executorProvider = layout;
      this.serviceProvider = iconView;
      this.configProvider = photoView;
      this.storageProvider = titleText;
      this.cacheProvider = subtitleText;
   }

   /**
    * The root layout is dropped; executorProvider holds the round image rather than a layout, and
    * the divider goes into serviceProvider.
    */
   public DetailViewBinding(ConstraintLayout layout, RoundImageView photoView, RelativeLayout panelLayout, TextView titleText, TextView subtitleText, View dividerView) {
      this.executorProvider = photoView;
      this.configProvider = panelLayout;
      this.storageProvider = titleText;
      this.cacheProvider = subtitleText;
      this.serviceProvider = dividerView;
   }

   /**
    * The list is copied, so later changes to the caller's list do not reach this holder;
    * serviceProvider gets one boolean flag per entry, all false at first, and storageProvider
    * starts as an empty list. Listener registration comes last, after every slot is assigned.
    */
   public DetailViewBinding(AdController controller, ArrayList list, E_2 target) {
      this.executorProvider = controller;
      this.configProvider = target;
      this.cacheProvider = new ArrayList(list);
      this.serviceProvider = new boolean[list.size()];
      this.storageProvider = new ArrayList();
      controller.setListener(this);
   }

   /**
    * Looks up the children in a fixed order and stops at the first null. Before each lookup id is
    * set to the id being searched, so on failure it names that child; for instance, a missing
    * round image leaves id at 2131363216, and that resource's name ends the exception message. The
    * extra images, the three Spaces and the AppCompatTextView only have to exist and are not
    * stored.
    */
   public static DetailViewBinding bind(View view) {
      int id = 2131362030;
      ConstraintLayout layout = (ConstraintLayout)StringDecoder.findChildViewById(2131362030, view);
      if(layout != null) {
         id = 2131362457;
         ImageView iconView = (ImageView)StringDecoder.findChildViewById(2131362457, view);
         if(iconView != null) {
            id = 2131362466;
            if((ImageView)StringDecoder.findChildViewById(2131362466, view) != null) {
               id = 2131362470;
               if((ImageView)StringDecoder.findChildViewById(2131362470, view) != null) {
                  id = 2131362495;
                  if((ImageView)StringDecoder.findChildViewById(2131362495, view) != null) {
                     id = 2131362732;
                     if((ImageView)StringDecoder.findChildViewById(2131362732, view) != null) {
                        id = 2131363216;
                        RoundImageView photoView = (RoundImageView)StringDecoder.findChildViewById(2131363216, view);
                        if(photoView != null) {
                           id = 2131363425;
                           if((Space)StringDecoder.findChildViewById(2131363425, view) != null) {
                              id = 2131363426;
                              if((Space)StringDecoder.findChildViewById(2131363426, view) != null) {
                                 id = 2131363442;
                                 if((Space)StringDecoder.findChildViewById(2131363442, view) != null) {
                                    id = 2131363636;
                                    TextView titleText = (TextView)StringDecoder.findChildViewById(2131363636, view);
                                    if(titleText != null) {
                                       id = 2131363780;
                                       if((AppCompatTextView)StringDecoder.findChildViewById(2131363780, view) != null) {
                                          id = 2131363844;
                                          TextView subtitleText = (TextView)StringDecoder.findChildViewById(2131363844, view);
                                          if(subtitleText != null) {
                                             // The root view must be a RelativeLayout; otherwise
                                             // this cast throws ClassCastException before the
                                             // holder is built.
                                             RelativeLayout rootLayout = (RelativeLayout)view;
                                             return new DetailViewBinding(layout, iconView, photoView, titleText, subtitleText);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the message is a decoded fixed prefix followed
      // by the resource name of the missing child's id.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("IGkjc1FuDiA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "Q1mP8iqL").concat(resourceName));
   }

   /**
    * Valid only for an instance from the Provider constructor; any other form throws
    * ClassCastException on the first cast. The providers are called left to right in argument
    * order: executor, config, service, storage, cache.
    */
   public Object get() {
      // Each call creates a new DefaultScheduler and asks every provider again.
      return new DefaultScheduler((Executor)((Provider)this.executorProvider).get(), (BackendRegistry)((Provider)this.configProvider).get(), (WorkScheduler)((Provider)this.serviceProvider).get(), (EventStore)((Provider)this.storageProvider).get(), (SynchronizationGuard)((Provider)this.cacheProvider).get());
   }

   // The achievement card's views by name (the constructor bind() uses)
   public ConstraintLayout getCardLayout() {
      // Succeeds only for the form built by bind(), that is, the ConstraintLayout, ImageView and
      // RoundImageView constructor; every other form stores a different type in this slot.
      return (ConstraintLayout)this.executorProvider;
   }

   public RoundImageView getRoundImage() {
      // Cast-safe only for that same form; the panel constructor puts a RelativeLayout in this
      // slot.
      return (RoundImageView)this.configProvider;
   }

   public TextView getTitleText() {
      // Every view-holder constructor stores a TextView here, but the AdController form holds an
      // ArrayList and the Provider form a Provider, so the cast fails for them.
      return (TextView)this.storageProvider;
   }

   public TextView getValueText() {
      // The view-holder constructors put a TextView here as well; for the AdController form this
      // slot is the copied entry list.
      return (TextView)this.cacheProvider;
   }
}
