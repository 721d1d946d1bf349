package unified.vpn.sdk;

/**
 * One request to the partner API, handed to its callbacks.
 */
class ApiRequest {
}
