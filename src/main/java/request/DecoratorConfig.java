package request;

/**
 * Settings of a RequestDecorator; none are set in the app.
 */
public final class DecoratorConfig {
}
