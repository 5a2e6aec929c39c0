// Stand-in for the ads SDK's close button listener: told when the overlay's close button is tapped.
package app.overlay;

public interface CloseButtonListener {
    void onCloseClicked();
}
