package app.popup;

/**
 * Marks the screen a SettingDialog belongs to.
 */
public interface PopupListener {
}
