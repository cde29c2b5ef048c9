/*
 * Callback for reporting a changed filter key/value pair or a selected filter name.
 */
package com.lorrotro.sweetchat.drift_bottle.inter;

public interface BottleFilterCallBack {
    public void onFilterChanged(String filterKey, String filterValue);

    public void onFilterSelected(String filterName);
}
