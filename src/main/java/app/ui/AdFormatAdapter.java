package app.ui;

import app.proto.ProtoBuilder;
import net.ProtoClient;
import proto.RequestMessage;

/** Proto client of the mediation server that leaves call creation to a {@link BuilderFieldSetter}. */
public final class AdFormatAdapter extends ProtoClient {

  public static AdFormatAdapter instance;
  public final BuilderFieldSetter helper;

  public AdFormatAdapter() {
    super(ServerUrls.mediationServer);
    // Every newCall is delegated to this field setter.
    helper = new BuilderFieldSetter(1);
  }

  @Override
  public final ProtoBuilder newCall(RequestMessage adRequest, String adContainerId) {
    return helper.buildDefaultRequest(adRequest, adContainerId);
  }
}
