package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keep partner api credentials
 */
interface CredentialsRepository {
    /**
     * Get stored credentials
     *
     * @return credentials object or null, if there is no credentials.
     */
    @Nullable
    PartnerApiCredentials credentials();

    /**
     * Specify scope for saved credentials
     */
    void store(@NonNull CredentialsRequest r, @NonNull PartnerApiCredentials credentials);
    /**
     * Overload without a request; the scoped variant above takes a CredentialsRequest.
     */
    void store(@NonNull PartnerApiCredentials credentials);

    /**
     * Remove old credentials
     */
    void reset();

    /**
     * Get credentials by request
     */
    @Nullable
    PartnerApiCredentials credentials(@NonNull CredentialsRequest r);

    /**
     * Set shared credentials scope
     */
    void willLoadFor(@NonNull CredentialsRequest r);
}
