package app.agreement;

/**
 * Base of the agreement, login and permission screens: injected by Hilt, with the error dialog
 * and back handling of ErrorHandlingActivity.
 */
public abstract class BaseAgreementActivity extends HiltBaseActivity {
}
