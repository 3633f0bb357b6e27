/*
 * Passes each finished edit to a ValueSource as a String. The other two TextWatcher callbacks do
 * nothing.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.callbacks.ValueSource;

/**
 * Writes a text field's text into its setting after each change.
 */
public final class TextWatcherAdapter implements TextWatcher {

	final ValueSource source;

	public TextWatcherAdapter(ValueSource source) {
		this.source = source;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The whole text is written each time, not just the changed range.
		source.setValue(s.toString());
	}

}
