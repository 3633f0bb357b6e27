package listeners;

import android.widget.CompoundButton;

import app.ui.callbacks.ValueSource;

/**
 * Writes a checkbox's state into its setting ("true" or "false").
 */
public final class CheckListener implements CompoundButton.OnCheckedChangeListener {

	final ValueSource source;

	public CheckListener(ValueSource source) {
		this.source = source;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		source.setValue(isChecked + "");
	}

}
