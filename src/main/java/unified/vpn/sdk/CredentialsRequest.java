package unified.vpn.sdk;

/**
 * What a credentials call asks for.
 */
class CredentialsRequest {
}
