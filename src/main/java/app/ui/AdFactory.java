/*
 * Request client bound to the main server URL, whose newCall hands the request building for each
 * call to a BuilderFieldSetter created with argument 0.
 */
package app.ui;

import app.proto.ProtoBuilder;
import net.ProtoClient;
import proto.RequestMessage;

public final class AdFactory extends ProtoClient {
  public static AdFactory instance;
  public final BuilderFieldSetter adFactory = new BuilderFieldSetter(0);

  public AdFactory() {
    super(ServerUrls.mainServer);
  }

  @Override
  public final ProtoBuilder newCall(RequestMessage data, String adActionInfo) {
    return adFactory.buildDefaultRequest(data, adActionInfo);
  }

}
