package app.view;

/**
 * The mediator of a mediated ad view.
 */
public final class ViewState {
}
