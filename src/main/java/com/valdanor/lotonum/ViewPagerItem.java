package com.valdanor.lotonum;

/**
 * One page of the subscription screen: its picture, title and text.
 */
public class ViewPagerItem {
    int imageID;
    String heading, description;

    public ViewPagerItem(int imageID, String heading, String description) {
        this.imageID = imageID;
        this.heading = heading;
        this.description = description;
    }
}
