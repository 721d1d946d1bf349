/*
 * Receives the outcome of an API request: success gets the request and its typed response, and
 * failure gets the exception.
 */
package unified.vpn.sdk;

interface ApiCallback<T> {

    void success(ApiRequest apiRequest, T response);

    void failure(PartnerRequestException exception);

    ApiCallback EMPTY = new ApiCallback() {
        @Override
        public void success(ApiRequest apiRequest, Object response) {}

        @Override
        public void failure(PartnerRequestException exception) {}
    };
}
