package dropdown;

/**
 * The value behind a drop-down list.
 */
public interface DropDownModel {

	String getSelected();

	void setSelected(String value);

}
