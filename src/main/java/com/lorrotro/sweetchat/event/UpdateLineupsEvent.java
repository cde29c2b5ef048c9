/*
 * Wraps a list of lineup strings. The list is held by reference and can be read through the public
 * field or the getter.
 */
package com.lorrotro.sweetchat.event;

import java.util.List;

public class UpdateLineupsEvent {
    public List<String> lineups;

    public UpdateLineupsEvent(List<String> lineups) {
        this.lineups = lineups;
    }

    public List<String> getLineups() {
        return lineups;
    }

    public void setLineups(List<String> lineups) {
        this.lineups = lineups;
    }
}
