package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A failed partner API request, with the HTTP code of its reply.
 */
public class PartnerRequestException extends Exception {

    /**
     * 0 when no HTTP code was given, as in the public constructor.
     */
    private final int httpCode;

    public PartnerRequestException() {
        this(null, null, 0);
    }

    private PartnerRequestException(@Nullable String message, @Nullable Throwable cause, int httpCode) {
        super(message, cause);
        this.httpCode = httpCode;
    }

    /**
     * The reply was read but not accepted; the response is null when its body was empty.
     */
    @NonNull
    static PartnerRequestException fromApi(@NonNull ApiRequest request, int httpCode,
                                           @Nullable BaseResponse response) {
        // The message is the reply's "result" text, e.g. "NOT_AUTHORIZED"; it is null when the
        // response or its result is null. No cause is kept.
        return new PartnerRequestException(response == null ? null : response.getResult(), null, httpCode);
    }

    /**
     * The reply's body could not be read.
     */
    @NonNull
    static PartnerRequestException fromJsonParser(@NonNull ApiRequest request, @NonNull Exception cause,
                                                  int httpCode, @NonNull String body) {
        // The message is cause.toString(); the cause is kept, so callers can see the parser
        // exception.
        return new PartnerRequestException(cause.toString(), cause, httpCode);
    }

    public int getHttpCode() {
        return httpCode;
    }
}
