package ir.dorvonex.chakvakenglib;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_app_1=0x7f020003;
        public static final int ic_app_2=0x7f020004;
        public static final int ic_app_3=0x7f020005;
        public static final int ic_app_4=0x7f020006;
        public static final int ic_app_5=0x7f020007;
        public static final int ic_launcher=0x7f020008;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f09000f;
        public static final int action_settings=0x7f09002d;
        public static final int btnOK=0x7f090013;
        public static final int imageView1=0x7f090005;
        public static final int ivIcon=0x7f09000d;
        public static final int lvAboutUs=0x7f090012;
        public static final int textView1=0x7f090001;
        public static final int textView2=0x7f090004;
        public static final int textView3=0x7f090006;
        public static final int textView4=0x7f090008;
        public static final int textView5=0x7f090009;
        public static final int textView6=0x7f090011;
        public static final int tvExtraText=0x7f090010;
        public static final int tvText=0x7f09000e;
    }
    public static final class layout {
        public static final int aboutus_listitem=0x7f030001;
        public static final int activity_about_us=0x7f030002;
        public static final int activity_bazaar_rate=0x7f030003;
    }
    public static final class menu {
        public static final int bazaar_rate=0x7f080000;
        public static final int test=0x7f080005;
    }
    public static final class string {
        public static final int aboutus=0x7f060004;
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int title_activity_bazaar_rate=0x7f060006;
        public static final int title_activity_test=0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
