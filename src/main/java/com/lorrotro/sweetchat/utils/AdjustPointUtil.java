/*
 * Sends Adjust SDK events whose token is picked by a channel type string: "1", "2" and "3" select
 * token1, token2 and token3, and any other value, null included, falls back to defaultToken. Each
 * method builds one AdjustEvent, may attach a callback parameter or an order id, and hands it to
 * Adjust.trackEvent. The last three methods only forward to the first two. Exceptions raised while
 * building or sending are printed and swallowed, so callers never see a failure.
 */
package com.lorrotro.sweetchat.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustPointUtil {

    /**
     * Compares with "1".equals(channelType), so a null channelType does not throw and lands in the
     * default branch. Example: channelType "2" sends an event built from token2, while "4" or ""
     * sends one built from defaultToken.
     */
    public static void trackEventByType(String channelType, String defaultToken, String token1, String token2, String token3){
        try{
            if ("1".equals(channelType)){
                AdjustEvent adjustEvent = new AdjustEvent(token1);
                Adjust.trackEvent(adjustEvent);
            }else if ("2".equals(channelType)){
                AdjustEvent adjustEvent = new AdjustEvent(token2);
                Adjust.trackEvent(adjustEvent);
            }else if ("3".equals(channelType)){
                AdjustEvent adjustEvent = new AdjustEvent(token3);
                Adjust.trackEvent(adjustEvent);
            }else {
                AdjustEvent adjustEvent = new AdjustEvent(defaultToken);
                Adjust.trackEvent(adjustEvent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Picks the token the same way as trackEventByType, then adds a single key/value callback
     * parameter to the event before tracking it.
     */
    public static void trackEventWithCallback(String channelType, String defaultToken, String token1, String token2, String token3, String key, String value){
        try{
            if ("1".equals(channelType)){
                AdjustEvent adjustEvent = new AdjustEvent(token1);
                adjustEvent.addCallbackParameter(key,value);
                Adjust.trackEvent(adjustEvent);
            }else if ("2".equals(channelType)){
                AdjustEvent adjustEvent = new AdjustEvent(token2);
                adjustEvent.addCallbackParameter(key,value);
                Adjust.trackEvent(adjustEvent);
            }else if ("3".equals(channelType)){
                AdjustEvent adjustEvent = new AdjustEvent(token3);
                adjustEvent.addCallbackParameter(key,value);
                Adjust.trackEvent(adjustEvent);
            }else {
                AdjustEvent adjustEvent = new AdjustEvent(defaultToken);
                adjustEvent.addCallbackParameter(key,value);
                Adjust.trackEvent(adjustEvent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Picks the token the same way as trackEventByType, then sets orderId on the event before
     * tracking it.
     */
    public static void trackEventWithOrderId(String channelType, String defaultToken, String token1, String token2, String token3, String orderId){
        try{
            if ("1".equals(channelType)){
                AdjustEvent adjustEvent = new AdjustEvent(token1);
                adjustEvent.setOrderId(orderId);
                Adjust.trackEvent(adjustEvent);
            }else if ("2".equals(channelType)){
                AdjustEvent adjustEvent = new AdjustEvent(token2);
                adjustEvent.setOrderId(orderId);
                Adjust.trackEvent(adjustEvent);
            }else if ("3".equals(channelType)){
                AdjustEvent adjustEvent = new AdjustEvent(token3);
                adjustEvent.setOrderId(orderId);
                Adjust.trackEvent(adjustEvent);
            }else {
                AdjustEvent adjustEvent = new AdjustEvent(defaultToken);
                adjustEvent.setOrderId(orderId);
                Adjust.trackEvent(adjustEvent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Alias of trackEventByType with the same arguments and behaviour.
     */
    public static void trackEvent(String channelType, String defaultToken, String token1, String token2, String token3) {
        trackEventByType(channelType, defaultToken, token1, token2, token3);
    }

    public static void trackEventWithParam(String channelType, String defaultToken, String token1, String token2, String token3, String key, String value) {
        trackEventWithCallback(channelType, defaultToken, token1, token2, token3, key, value);
    }

    /**
     * Does exactly what trackEventWithParam does, since both forward to trackEventWithCallback, so
     * value is sent as a callback parameter.
     */
    public static void trackEventWithValue(String channelType, String defaultToken, String token1, String token2, String token3, String key, String value) {
        trackEventWithCallback(channelType, defaultToken, token1, token2, token3, key, value);
    }
}
