// Stand-in for the ads SDK's close icon resources: platform drawables, a light cross for
// "white" and a dark crossed circle for "black".
package res;

public final class CloseIcons {
    public static final int white = android.R.drawable.ic_menu_close_clear_cancel;
    public static final int black = android.R.drawable.ic_notification_clear_all;

    private CloseIcons() {
    }
}
