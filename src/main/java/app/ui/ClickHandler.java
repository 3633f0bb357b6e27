/*
 * Click listener whose kind picks one of three actions: toggling a label with a width animation,
 * launching an offer and logging the click, or acting on an app alert. Its two Object fields are
 * cast according to kind.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.anim.WidthAnimation;
import app.imagecache.Launcher;
import app.manifest.AppAlert;
import app.tasks.LabelExpander;
import app.util.AppBrainUtils;
import imagecache.MainThread;

public final class ClickHandler implements View.OnClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  public ClickHandler(final int kind, final Object o, final Object o2) {
    this.kind = kind;
    this.first = o;
    this.second = o2;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.kind) {
      case 0: {
        final View textView = (TextView) this.first;
        final int visibility = textView.getVisibility();
        final LabelExpander pagerTab = (LabelExpander) this.second;
        // A GONE view is handed to the expander. Any other visibility restarts a 200 ms width
        // animation, but only when no earlier animation is still running.
        if (visibility == 8) {
          pagerTab.expand(textView);
        } else if (textView.getAnimation() == null || textView.getAnimation().hasEnded()) {
          // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the text's natural
          // width.
          textView.measure(0, 0);
          final int size = textView.getMeasuredWidth();
          final Animation animation = new WidthAnimation(textView, size, 1);
          textView.setVisibility(View.VISIBLE);
          animation.setDuration(200L);
          textView.startAnimation(animation);
        }
        return;
      }
      case 1: {
        final ViewFactory viewFactory = (ViewFactory) this.second;
        final Activity activity = MainThread.findActivity(viewFactory.context);
        // The offer's rows: package name (title), tracking flag (enabled), click token (the
        // manifest name), position (size) and click target (tag) are assumed from their types.
        final ListItem offer = viewFactory.imageSpec;
        final String packageName = offer.title;
        final boolean trackClick = offer.enabled;
        final String token = offer.manifestTitle;
        final int position = offer.size;
        final String s = (String) this.first;
        // The string in first goes into the click event and, when tracking is on, into the event
        // log next to the token.
        final ClickEvent clickEvent = new ClickEvent(trackClick, packageName, s, token, position);
        Launcher.launch(activity, offer.tag, clickEvent);
        if (trackClick) {
          AppEventLogHolder.eventLog.recordState(packageName, s, token);
        }
        // The request callback is notified after every click, tracked or not.
        viewFactory.request.notifyCallback();
        return;
      }
      default: {
        final AppAlert alert = (AppAlert)this.first;
        SliderManager.markSeen(alert, true);
        final Activity activity = (Activity)this.second;
        final String title = alert.tagline;
        int match;
        // Alert sizes 0, 1, 3 and 4 map to actions 1 to 4. Size 2 and any other value give 0,
        // which is then sent as 1.
        switch (alert.size) {
          case 0: {
            match = 1;
            break;
          }
          case 1: {
            match = 2;
            break;
          }
          case 3: {
            match = 3;
            break;
          }
          case 4: {
            match = 4;
            break;
          }
          default: {
            match = 0;
            break;
          }
        }
        AppBrainUtils.handleAppAlertAction(activity, title, match != 0 ? match : 1);
        return;
      }
    }
  }

  /**
   * Kind 1 constructor, which stores the view factory in second and the string in first.
   */
  public ClickHandler(final ViewFactory viewFactory, final String s) {
    this.kind = 1;
    this.second = viewFactory;
    this.first = s;
  }
}
