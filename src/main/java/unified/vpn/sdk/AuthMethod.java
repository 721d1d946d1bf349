package unified.vpn.sdk;

/**
 * How a login authenticates the user.
 */
class AuthMethod {
}
