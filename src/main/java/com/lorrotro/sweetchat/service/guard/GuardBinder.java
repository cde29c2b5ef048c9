/*
 * Holds a weak reference to the GuardService so bound clients can reach it without the binder
 * itself keeping the service from being garbage collected.
 */
package com.lorrotro.sweetchat.service.guard;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class GuardBinder extends Binder {

    public WeakReference<GuardService> serviceRef;

    public void setService(GuardService service) {
        serviceRef = new WeakReference<>(service);
    }

    public GuardService getService() {

        // Returns null both before setService is called and after the service has been collected.
        return (serviceRef == null ? null : serviceRef.get());
    }


}
