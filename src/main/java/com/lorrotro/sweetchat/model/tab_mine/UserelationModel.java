/*
 * Holds two strings, tabone and tabtwo. Both are null until set and can be read as public fields
 * or through getters and setters.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

public class UserelationModel extends BaseModel {
    public String tabone;
    public String tabtwo;

    public String getTabone() {
        return tabone;
    }

    public void setTabone(String tabone) {
        this.tabone = tabone;
    }

    public String getTabtwo() {
        return tabtwo;
    }

    public void setTabtwo(String tabtwo) {
        this.tabtwo = tabtwo;
    }
}
