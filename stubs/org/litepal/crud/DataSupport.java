// Stand-in for LitePal (ORM): the base class of rows. Nothing in the app saves rows, so a row
// keeps id 0, the id of an unsaved row.
package org.litepal.crud;

public abstract class DataSupport {
    private long baseObjId;

    /** The row id given when saved; 0 while unsaved. */
    protected long getBaseObjId() {
        return baseObjId;
    }
}
