package app.contacts;

/**
 * An installed app as listed on the select-apps screen: its label and package name.
 */
public class AppEntry {
    private String appName;
    private String packageName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The app name set by setAppName.
     */
    public String getLabel() {
        return appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
