package com.fenlevel.fireworksfree;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }

    public static final class bool {
        public static final int profiler=0x7f050000;
    }

    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int app_splash=0x7f020001;
    }

    public static final class integer {
        public static final int gles_mode=0x7f040000;
        public static final int splash_mode=0x7f040001;
    }

    public static final class string {
        public static final int app_name=0x7f030000;
        public static final int done_button=0x7f030001;
    }
}
