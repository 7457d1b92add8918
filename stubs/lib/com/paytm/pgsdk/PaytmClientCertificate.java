package com.paytm.pgsdk;

/**
 * Stand-in for Paytm's PaytmClientCertificate (com.paytm:pgplussdk, not served by the Maven
 * registry): the type of PaytmPGService.initialize's second argument, which the app passes as
 * null.
 */
public class PaytmClientCertificate {
}
