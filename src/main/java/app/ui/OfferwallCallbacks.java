/*
 * Callbacks and URL supplier for an offerwall page. get fills a Choice message from the page's
 * orientation, source, arguments and ad options. It wraps the message in a tracker request with
 * tag ow and appends the encoded payload to the base URL. The callbacks warn on show, deliver an
 * AD_CLICKED result on dismiss and close the page on failure.
 */
package app.ui;

import android.text.TextUtils;

import app.api.AdId;
import app.manifest.AdSource;
import app.manifest.Choice;
import app.manifest.ChoiceBuilder;
import app.util.AppBrainUtils;
import imagecache.ValueSupplier;

import java.util.Collections;
import java.util.List;

public final class OfferwallCallbacks implements ValueSupplier, AdCallbacks {
  public final OfferwallPage page;

  public OfferwallCallbacks(final OfferwallPage page) {
    this.page = page;
  }

  @Override
  public final void onShow() {
    AppBrainUtils.reportWarningMessage("AdJavaScriptInterface.showOfferWall() called from offerwall");
  }

  @Override
  public final void onDismiss() {
    RequestIdRegistry.deliverResult(DialogContent.getAid(page.host), AdLifecycleState.AD_CLICKED);
  }

  @Override
  public final Object get() {
    final ChoiceBuilder builder = Choice.newBuilder();
    final OfferwallPage page = this.page;
    final int orientation = page.themedContext.getResources().getConfiguration().orientation;
    // builder.prepare() precedes each direct write to builder.instance.
    builder.prepare();
    final Choice orientationChoice = (Choice) builder.instance;
    orientationChoice.bits |= 0x20;
    orientationChoice.score = orientation;
    final AdSource source = page.source;
    builder.prepare();
    final Choice kindChoice = (Choice) builder.instance;
    kindChoice.bits |= 2;
    kindChoice.kind = source.value;
    // A bt value of -1, the default for a missing key, is never sent. bo is sent only when its key
    // exists, so false stays distinct from absent.
    final int int1 = page.args.getInt("bt", -1);
    if (int1 != -1) {
      builder.prepare();
      final Choice choice = (Choice) builder.instance;
      choice.bits |= 4;
      choice.priority = int1;
    }
    if (page.args.containsKey("bo")) {
      final boolean boolean1 = page.args.getBoolean("bo");
      builder.prepare();
      final Choice choice = (Choice) builder.instance;
      choice.bits |= 8;
      choice.enabled = boolean1;
    }
    final AdId adIdentity = page.intlOptions.adId;
    if (adIdentity != null) {
      builder.prepare();
      final Choice choice = (Choice) builder.instance;
      choice.bits |= 0x40;
      choice.weight = adIdentity.id;
    }
    String hostKind;
    if (page.host.isFullscreen()) {
      hostKind = "full";
    }
    else {
      hostKind = "frag";
    }
    final String tag = page.intlOptions.customAnalytics;
    String title;
    if (!TextUtils.isEmpty(tag)) {
      // With customAnalytics "x" on a fullscreen host the title is "x&full". Without
      // customAnalytics it is just "full" or "frag".
      title = tag + "&" + hostKind;
    }
    else {
      title = hostKind;
    }
    builder.setTitle(title);
    final StringBuilder append = new StringBuilder().append(page.baseUrl);
    String separator;
    // Uses & when the base URL already has a query string and ? otherwise.
    if (!page.baseUrl.contains("?")) {
      separator = "?";
    }
    else {
      separator = "&";
    }
    final StringBuilder append2 = append.append(separator);
    final s.b0_2 build = (s.b0_2) builder.build();
    final RequestFactory requestFactory = page.tracker;
    final String url = append2.append(OfferwallPage.encodePayload(requestFactory.buildRequest(build, "ow", requestFactory.headerBuilder.buildConfig(true, requestFactory.list)))).toString();
    if (requestFactory.list == null) {
      final List list = Collections.EMPTY_LIST;
    }
    return url;
  }

  @Override
  public final void onFailure() {
    this.page.close();
  }
}
