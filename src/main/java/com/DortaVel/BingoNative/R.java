package com.DortaVel.BingoNative;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f05002f;
        public static final int colorPrimary = 0x7f050030;
        public static final int colorPrimaryDark = 0x7f050031;
        public static final int colorRed = 0x7f050032;
    }

    public static final class drawable {
        private drawable() {}

        public static final int app_icon = 0x7f07005d;
        public static final int notification_icon = 0x7f0700d8;
    }

    public static final class id {
        private id() {}

        public static final int ww_pick_image_request_code = 0x7f080177;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0f001b;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7f100007;
        public static final int AppTheme = 0x7f100008;
        public static final int Presage_Theme_Transparent = 0x7f1000f7;
    }
}
