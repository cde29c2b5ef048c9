/*
 * Wraps a list of Country in one Serializable holder.
 */
package com.lorrotro.sweetchat.model;

import com.sahooz.library.Country;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 国家列表，用于放进 Intent 传给选择页
 */
public class CountryList implements Serializable {
    public ArrayList<Country> countries;

    public CountryList(List<Country> countries) {
        // Copies the caller's list, so later changes to it don't show here; a null list throws
        // NullPointerException.
        this.countries = new ArrayList<>(countries);
    }
}
