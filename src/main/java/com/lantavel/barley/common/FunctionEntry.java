package com.lantavel.barley.common;

/**
 * One entry of the function panel: its name, icon, the code FunctionPager switches on, and
 * whether its red dot still shows.
 */
public class FunctionEntry {

    private final String mFunctionName;
    /**
     * A drawable resource id, set on the grid item's image.
     */
    private final int mImageId;
    private final int mFunctionClickId;
    /**
     * The only field that changes: the red dot can be cleared after a click, while the rest is
     * fixed at construction.
     */
    private boolean mHaveRedDot;

    public FunctionEntry(String functionName, int imageId, int functionClickId, boolean haveRedDot) {
        mFunctionName = functionName;
        mImageId = imageId;
        mFunctionClickId = functionClickId;
        mHaveRedDot = haveRedDot;
    }

    public String getFunctionName() {
        return mFunctionName;
    }

    public int getmImageId() {
        return mImageId;
    }

    public int getmFunctionClickId() {
        return mFunctionClickId;
    }

    public boolean getmHaveRedDot() {
        return mHaveRedDot;
    }

    public void setmHaveRedDot(boolean haveRedDot) {
        mHaveRedDot = haveRedDot;
    }
}
