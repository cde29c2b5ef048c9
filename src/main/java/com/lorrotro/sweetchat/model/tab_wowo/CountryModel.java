/*
 * Holds a country's name, locale and image as strings.
 */
package com.lorrotro.sweetchat.model.tab_wowo;

import com.lorrotro.sweetchat.base.BaseModel;

public class CountryModel extends BaseModel {
    public String name;
    public String locale;
    public String image;

    public String getName() {
        return name;
    }

    public String getLocale() {
        return locale;
    }

    public String getImage() {
        return image;
    }
}
