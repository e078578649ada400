package com.bratedor.objectcache;

public final class R {
    public static final class string {
        public final static int app_name = 0x7f0a000e;
    }
    public static final class drawable {
        public final static int ic_launcher = 0x7f020065;
    }
}
