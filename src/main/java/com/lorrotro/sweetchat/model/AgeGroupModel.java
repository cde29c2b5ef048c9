/*
 * Holds one age_group string, set either through the one-argument constructor or through the
 * setter.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

public class AgeGroupModel extends BaseModel {
    /**
     * age_group : Disabed Group
     */

    public String age_group;


    /**
     * Leaves age_group null until the setter runs.
     */
    public AgeGroupModel() {
        super();
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }


    /**
     * Sets age_group directly. The BaseModel no-argument constructor still runs implicitly.
     */
    public AgeGroupModel(String age_group) {
        this.age_group = age_group;
    }
}
