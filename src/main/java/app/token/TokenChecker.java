package app.token;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.Clock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Decides whether a stored token record must be fetched again.
 */
public final class TokenChecker {
    /**
     * "A" followed by 38 word or hyphen characters.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static final long HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);

    public static TokenChecker instance;

    public final Clock clock;

    public TokenChecker(Clock clock) {
        this.clock = clock;
    }

    /**
     * True when the auth token is empty or null, or when its expiry, creation time + expires-in in
     * seconds, falls within the next hour.
     * A null rec throws.
     */
    public final boolean needsRefresh(PersistedInstallationEntry rec) {
        if (TextUtils.isEmpty(rec.getAuthToken())) return true;

        long expiration = rec.getTokenCreationEpochInSecs() + rec.getExpiresInSecs();
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Example: creation + expires-in = 10000 and now = 7000 gives 10000 < 10600, so a refresh is
        // due.
        return expiration < now + HOUR_SECONDS;
    }
}
