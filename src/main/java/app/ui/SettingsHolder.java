/*
 * Holds the one shared ConfigStore, created when this class initializes.
 */
package app.ui;

public abstract class SettingsHolder {

	public final static ConfigStore settings = new ConfigStore();

}
