package com.syrovio.genies.common;

/**
 * Set-up step of the REST client; it holds no state of its own.
 */
public class RestClientSetup {
}
