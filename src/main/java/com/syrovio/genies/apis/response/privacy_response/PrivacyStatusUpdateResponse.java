/*
 * Type with no fields; parsing a reply into it keeps nothing.
 */
package com.syrovio.genies.apis.response.privacy_response;

public class PrivacyStatusUpdateResponse {
}
