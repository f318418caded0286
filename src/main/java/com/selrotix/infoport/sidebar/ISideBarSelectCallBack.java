/*
 * Callback a side bar calls with the selected position and its string.
 */
package com.selrotix.infoport.sidebar;

/**
 * SideBar的回调接口
 */
public interface ISideBarSelectCallBack {
    void onSelectStr(int position, String selectStr);
}
