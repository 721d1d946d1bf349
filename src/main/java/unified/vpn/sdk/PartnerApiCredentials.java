package unified.vpn.sdk;

/**
 * Credentials that the partner API hands out.
 */
class PartnerApiCredentials {
}
