package listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import app.views.ActivityHost;
import dropdown.DropDownModel;

/**
 * A drop-down list: a click opens the list of titles; the picked title goes into the text field
 * and its value into the model.
 */
public final class DropDownListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final String[] values;
	final String[] titles;
	final EditText editText;
	final DropDownModel model;
	final String dialogTitle;

	/** The fifth argument is passed empty by every caller and not used. */
	public DropDownListener(String[] values, String[] titles, EditText editText, DropDownModel model, String[] unused, String dialogTitle) {
		this.values = values;
		this.titles = titles;
		this.editText = editText;
		this.model = model;
		this.dialogTitle = dialogTitle;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(ActivityHost.getActivity())
				.setTitle(dialogTitle)
				.setItems(titles, this)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		editText.setText(titles[which]);
		model.setSelected(values[which]);
	}

}
