/*
 * A PartnerRequestException subtype that adds no fields or behavior of its own.
 */
package unified.vpn.sdk;

public class EmptyBaseUrlException extends PartnerRequestException {

}
