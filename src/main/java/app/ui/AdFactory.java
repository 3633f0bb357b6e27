package app.ui;

import app.factory.AbstractAdFactory;
import app.proto.ProtoBuilder;
import app.proto.runtime.Message;

public final class AdFactory extends AbstractAdFactory {
  public static AdFactory instance;
  /**
   * Ad creation is passed straight to this delegate. The factory only gives its base the default
   * server URLs.
   */
  public final AdFactoryDelegate adFactory = new AdFactoryDelegate(0);

  public AdFactory() {
    super(ServerUrls.DEFAULT);
  }

  @Override
  public final ProtoBuilder createAd(Message data, String adActionInfo) {
    return adFactory.createAd(data, adActionInfo);
  }

}
