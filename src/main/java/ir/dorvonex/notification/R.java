package ir.dorvonex.notification;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020008;
    }
    public static final class id {
        public static final int action_settings=0x7f09002d;
        public static final int listView1=0x7f090019;
        public static final int webView1=0x7f09001a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030004;
        public static final int activity_notify=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f080001;
        public static final int notify=0x7f080003;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int title_activity_notify=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
