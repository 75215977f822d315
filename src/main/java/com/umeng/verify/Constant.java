package com.umeng.verify;

public class Constant {
    /**
     * The look of the one-key login page.
     */
    public static class UI_TYPE {
        public static final int FULL_PORT = 0;
    }
}
