/*
 * Carries room robot data as a count plus a list of UserModel entries.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.user.UserModel;

import java.util.List;

public class GetRoomRobotModel extends BaseModel {
    /**
     * The explicit 0 equals Java's int default, so a missing value reads as 0.
     */
    public int           robot_leave_num = 0;
    public List<UserModel> robot_list;

    public int getRobot_leave_num() {
        return robot_leave_num;
    }

    public void setRobot_leave_num(int robot_leave_num) {
        this.robot_leave_num = robot_leave_num;
    }

    public List<UserModel> getRobot_list() {
        return robot_list;
    }

    public void setRobot_list(List<UserModel> robot_list) {
        this.robot_list = robot_list;
    }
}
