package app.views;

/**
 * The classes of the settings and about screens, set by the app.
 */
public final class CvRegistry {

	public static Class<?> settingsCvClass;
	public static Class<?> aboutCvClass;

	public static void setSettingsCvClass(Class<?> cvClass) {
		settingsCvClass = cvClass;
	}

	public static void setAboutCvClass(Class<?> cvClass) {
		aboutCvClass = cvClass;
	}

}
