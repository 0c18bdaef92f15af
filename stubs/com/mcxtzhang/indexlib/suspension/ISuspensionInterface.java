// Replacement for indexlib (com.mcxtzhang.indexlib) 1.x API, written from the app's calls.
package com.mcxtzhang.indexlib.suspension;

/** A row of a list with SuspensionDecoration: the group (index letter) it belongs to. */
public interface ISuspensionInterface {
    /** Whether rows of this kind are grouped under a title at all. */
    boolean isShowSuspension();

    /** The group title, e.g. the index letter. */
    String getSuspensionTag();
}
