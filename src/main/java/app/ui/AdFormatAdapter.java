package app.ui;

import app.adformat.AdController;
import app.format.FormatHandler;

/** Format handler that leaves controller creation to a {@link ControllerFactory}. */
public final class AdFormatAdapter extends FormatHandler {

  public static AdFormatAdapter instance;
  public final ControllerFactory helper;

  public AdFormatAdapter() {
    super(SubManager.INSTANCE);
    // Every createController call is delegated to this factory.
    helper = new ControllerFactory(1);
  }

  @Override
  public final AdController createController(s.b0_2 adRequest, String adContainerId) {
    return helper.create(adRequest, adContainerId);
  }
}
