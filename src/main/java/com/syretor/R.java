package com.syretor;

public final class R {
    public static final class array {
        public static final int finishLines = 0x7f070000;
    }
    public static final class drawable {
        public static final int dandelion = 0x7f020007;
        public static final int ic_launcher = 0x7f02001e;
    }
    public static final class id {
        public static final int wvNotification = 0x7f0d004e;
    }
    public static final class integer {
        public static final int animtime = 0x7f060000;
        public static final int connectionTimeout = 0x7f060001;
    }
    public static final class layout {
        public static final int notification = 0x7f03000b;
    }
    public static final class string {
        public static final int library_name = 0x7f080000;
        public static final int atd_url = 0x7f080001;
        public static final int error = 0x7f080002;
        public static final int error_title = 0x7f080003;
        public static final int exit = 0x7f080004;
        public static final int abort = 0x7f080005;
        public static final int no_connection = 0x7f080006;
        public static final int no_connection_title = 0x7f080007;
        public static final int settings = 0x7f080008;
        public static final int ghasedakTitle = 0x7f080009;
        public static final int ghasedakContent = 0x7f08000a;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int RightJustifyTextView = 0x7f090002;
        public static final int RightJustifyDialogWindowTitle = 0x7f090003;
        public static final int RightJustifyTheme = 0x7f090004;
    }
}
