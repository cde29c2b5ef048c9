/*
 * Event holding one country string, which stays null until setCountry is called.
 */
package com.lorrotro.sweetchat.event;

public class ExploreRefreshEvent {
    public String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
