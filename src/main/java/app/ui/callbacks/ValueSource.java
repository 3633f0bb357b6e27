package app.ui.callbacks;

/**
 * A setting as text, for binding it to a view.
 */
public interface ValueSource {

	String getValue();

	void setValue(String value);

}
