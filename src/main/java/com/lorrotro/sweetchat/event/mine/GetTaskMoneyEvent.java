/*
 * Carries one task id string, given to the constructor and read through getTaskid.
 */
package com.lorrotro.sweetchat.event.mine;

public class GetTaskMoneyEvent {
    public String taskid;

    public GetTaskMoneyEvent(String taskid) {
        this.taskid = taskid;
    }

    public String getTaskid() {
        return taskid;
    }
}
