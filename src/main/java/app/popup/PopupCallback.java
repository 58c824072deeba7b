/*
 * Callback that receives an AdPopupDialogFragment instance.
 */
package app.popup;

//
// 팝업 콜백
//
public interface PopupCallback {
    void accept(AdPopupDialogFragment popup);
}
