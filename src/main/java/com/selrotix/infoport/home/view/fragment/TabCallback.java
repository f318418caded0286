/*
 * Callback through which an implementer is asked to switch to a given tab position.
 */
package com.selrotix.infoport.home.view.fragment;

public interface TabCallback {
    void switchTab(int position);
}
