/*
 * Invokes a public method by name through reflection, returning null on any failure.
 */
package com.lorrotro.sweetchat.msg.share;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class ReflectionUtil {
	
    public static Object invokeMethod(Object obj, String methodName, Object[] params) {
        // Types are inferred from the arguments' runtime classes, so a primitive parameter such as
        // int is not matched by a boxed Integer, and a null argument throws inside the try and
        // gives null.
        return invokeMethod(obj, methodName, null, params);
    }

	public static Object invokeMethod(Object obj, String methodName, Class<?>[] paramTypes, Object[] params) {
        if (obj == null || TextUtils.isEmpty(methodName)) {
            return null;
        }
        Class<?> objClass = obj.getClass();
        try {
            if (paramTypes == null && params != null) {
                paramTypes = new Class<?>[params.length];
                for (int index = 0; index < params.length; index++) {
                    paramTypes[index] = params[index].getClass();
                }
            }
            // getMethod finds only public methods, inherited ones included; null paramTypes with
            // null params looks up a no-argument method.
            Method method = objClass.getMethod(methodName, paramTypes);
            method.setAccessible(true);
            return method.invoke(obj, params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
