package withdrawal;

/**
 * Reply of CitizenApi.deleteUser. The app reads nothing from it.
 */
public class WithdrawalResult {
}
