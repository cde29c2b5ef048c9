/*
 * Carries one string of admin ids from a dialog, stored exactly as given with no parsing or
 * splitting.
 */
package com.lorrotro.sweetchat.event.chatroom;

public class SetAdminDialogEvent {

    public String admin_ids;

    public SetAdminDialogEvent(String admin_ids) {
        this.admin_ids = admin_ids;
    }

    public String getAdmin_ids() {
        return admin_ids;
    }

    public void setAdmin_ids(String admin_ids) {
        this.admin_ids = admin_ids;
    }
}
