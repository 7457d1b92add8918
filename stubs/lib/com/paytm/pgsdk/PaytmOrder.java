package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Paytm's PaytmOrder (com.paytm:pgplussdk, not served by the Maven registry): the
 * order's request parameters (MID, ORDER_ID, TXN_AMOUNT, ...).
 */
public class PaytmOrder {

    private final Map<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = new HashMap<>(requestParamMap);
    }

    Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
