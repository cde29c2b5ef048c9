/*
 * Reads device ids and SIM-ready flags for up to two SIM slots and keeps them in one shared
 * instance. getInstance fills the fields once. It first takes the single-slot values from the
 * public TelephonyManager calls. It then tries per-slot methods by reflection, the
 * getDeviceIdGemini/getSimStateGemini pair before the getDeviceId/getSimState pair. Both
 * reflection helpers turn any failure into GeminiMethodNotFoundException, which getInstance
 * catches to move to the next pair or to keep what it already has. Later calls return the cached
 * values and ignore their context argument.
 */
package com.lorrotro.sweetchat.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class TelephonyInfo {
    /**
     * Thrown by the reflection helpers for any failure, not only a missing method; its message is
     * the name of the method that was tried.
     */
    public static class GeminiMethodNotFoundException extends Exception {
        public static final long serialVersionUID = -996812356902545308L;
        public GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }
    /**
     * Created by the first getInstance call; later calls reuse it while it is non-null.
     */
    public static TelephonyInfo instance;
    public String deviceId;
    public String secondDeviceId;

    public boolean simReady;
    public boolean secondSimReady;

    public String getDeviceId() {
        return deviceId;
    }
    public String getSecondDeviceId() {
        return secondDeviceId;
    }
    /**
     * True only when a reflective call for slot 1 returned a non-null value, because
     * secondDeviceId starts as null.
     */
    public boolean hasSecondDevice() {
        return secondDeviceId != null;
    }
    public static TelephonyInfo getInstance(Context context) {
        if (instance == null) {
            instance = new TelephonyInfo();

            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            instance.deviceId = telephonyManager.getDeviceId();
            instance.secondDeviceId = null;

            try {
                // Slot 0 is written before slot 1 is tried, so if slot 1 throws, deviceId already
                // holds this pair's slot-0 value when the fallback pair starts. A null result also
                // replaces the id from the public API.
                instance.deviceId = getDeviceIdFromMethod(context, "getDeviceIdGemini", 0);
                instance.secondDeviceId = getDeviceIdFromMethod(context, "getDeviceIdGemini", 1);
            } catch (GeminiMethodNotFoundException e) {
                e.printStackTrace();
                try {
                    instance.deviceId = getDeviceIdFromMethod(context, "getDeviceId", 0);
                    instance.secondDeviceId = getDeviceIdFromMethod(context, "getDeviceId", 1);
                } catch (GeminiMethodNotFoundException e1) {
                    e1.printStackTrace();
                }
            }

            // Same fallback order as the ids: the public single-SIM state first, then slots 0 and
            // 1 through the reflective methods. A slot whose method returns null counts as not
            // ready.
            instance.simReady = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
            instance.secondSimReady = false;

            try {
                instance.simReady = isSimReadyFromMethod(context, "getSimStateGemini", 0);
                instance.secondSimReady = isSimReadyFromMethod(context, "getSimStateGemini", 1);
            } catch (GeminiMethodNotFoundException e) {
                e.printStackTrace();
                try {
                    instance.simReady = isSimReadyFromMethod(context, "getSimState", 0);
                    instance.secondSimReady = isSimReadyFromMethod(context, "getSimState", 1);
                } catch (GeminiMethodNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return instance;
    }
    public static boolean isSimReadyFromMethod(Context context, String methodName, int parameter) throws
            GeminiMethodNotFoundException {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        try {
            // Resolving the runtime class rather than TelephonyManager.class lets getMethod find
            // public methods declared by the subclass that the system service returns.
            Class<?> telephonyClass  = Class.forName(telephonyManager.getClass().getName());
            Class<?>[] parameter1 = new Class[1];
            parameter1[0] = int.class;
            Method getSimStateGemini = telephonyClass .getMethod(methodName, parameter1);

            Object[] obParameter = new Object[1];
            obParameter[0] = parameter;
            Object ob_phone = getSimStateGemini.invoke(telephonyManager, obParameter);

            if (ob_phone != null) {
                // The boxed result is read through its text form, e.g. Integer 5 becomes "5" and
                // then 5. A non-numeric result throws NumberFormatException, which the catch below
                // turns into the checked exception.
                int simState = Integer.parseInt(ob_phone.toString());
                return simState == TelephonyManager.SIM_STATE_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception is reported as the checked exception, whether it comes from a
            // missing method, an access error or the invoked method itself.
            throw new GeminiMethodNotFoundException(methodName);
        }

        return false;
    }

    public static String getDeviceIdFromMethod(Context context, String methodName, int parameter) throws
            GeminiMethodNotFoundException {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        String imei = null;

        try {
            Class<?> telephonyClass  = Class.forName(telephonyManager.getClass().getName());
            Class<?>[] parameter1 = new Class[1];
            parameter1[0] = int.class;
            Method getSimID = telephonyClass.getMethod(methodName, parameter1);

            Object[] obParameter = new Object[1];
            obParameter[0] = parameter;
            Object ob_phone = getSimID.invoke(telephonyManager, obParameter);

            // A null return leaves imei null, so the caller stores null for that slot.
            if (ob_phone != null) {
                imei = ob_phone.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new GeminiMethodNotFoundException(methodName);
        }

        return imei;
    }
}
