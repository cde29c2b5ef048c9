/*
 * Bundles a greeting count, held as a String, with a list of MatchModel users from the
 * drift_bottle package.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.drift_bottle.model.MatchModel;

import java.util.List;

public class MatchAllModel extends BaseModel {

    // 打招呼的数量
    public String greeting_number;

    /**
     * setUsers stores the caller's list by reference, so later changes to that list show through
     * getUsers.
     */
    public List<MatchModel> users;

    public String getGreeting_number() {
        return greeting_number;
    }

    public List<MatchModel> getUsers() {
        return users;
    }

    public void setGreeting_number(String greeting_number) {
        this.greeting_number = greeting_number;
    }

    public void setUsers(List<MatchModel> users) {
        this.users = users;
    }
}
