/*
 * Groups a titled list of tasks: task_list holds TaskModel items and task_list_title holds its
 * title. Both are null until set, and the setter keeps the caller's list reference rather than a
 * copy.
 */
package com.lorrotro.sweetchat.model.tab_mine;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/** 任务列表model */


public class TaskListModel extends BaseModel {

    public List<TaskModel>  task_list ;
    public String task_list_title ;

    public List<TaskModel> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<TaskModel> task_list) {
        this.task_list = task_list;
    }

    public String getTask_list_title() {
        return task_list_title;
    }

    public void setTask_list_title(String task_list_title) {
        this.task_list_title = task_list_title;
    }
}
