package com.dallatra.mobilenumbertraker;

/**
 * Attribute arrays of the app's custom views, for obtainStyledAttributes.
 */
public class Styleable {

    /**
     * The attributes of CNSBackgroundLinearLayout; index 0 is its background colour.
     */
    public static int[] backgroundLinearLayout = R.styleable.CNSBackgroundLinearLayout;
}
