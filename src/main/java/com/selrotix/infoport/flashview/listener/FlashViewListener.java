/*
 * Two callbacks that report a banner page by its index: onClick for a tap on that page,
 * onPageChange for a switch to another page.
 */
package com.selrotix.infoport.flashview.listener;

/**
 * What the banner reports, by the position of the page in its list.
 */
public interface FlashViewListener {
    void onClick(int position);

    void onPageChange(int position);
}
