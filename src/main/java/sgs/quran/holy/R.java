package sgs.quran.holy;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int counter_bg=0x7f020000;
        public static final int help1=0x7f020001;
        public static final int help2=0x7f020002;
        public static final int ic_app_1=0x7f020003;
        public static final int ic_app_2=0x7f020004;
        public static final int ic_app_3=0x7f020005;
        public static final int ic_app_4=0x7f020006;
        public static final int ic_app_5=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int language=0x7f020009;
        public static final int list=0x7f02000a;
        public static final int maximize=0x7f02000b;
        public static final int minimize=0x7f02000c;
        public static final int myshape=0x7f02000d;
        public static final int next=0x7f02000e;
        public static final int previous=0x7f02000f;
        public static final int widget_preview=0x7f020010;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f09000f;
        public static final int RelativeLayout1=0x7f090022;
        public static final int action_settings=0x7f09002d;
        public static final int btnChangeLanguage=0x7f09001f;
        public static final int btnNext=0x7f09001e;
        public static final int btnOK=0x7f090013;
        public static final int btnPrev=0x7f09001d;
        public static final int btnSave=0x7f090029;
        public static final int btnShowAbout=0x7f090017;
        public static final int btnShowHelp=0x7f090016;
        public static final int btnShowNews=0x7f090014;
        public static final int btnShowSettings=0x7f090015;
        public static final int btnSorehList=0x7f090020;
        public static final int checkBoxSimple=0x7f090027;
        public static final int imageView1=0x7f090005;
        public static final int imageView2=0x7f090007;
        public static final int ivIcon=0x7f09000d;
        public static final int layout=0x7f09001b;
        public static final int linearLayout1=0x7f090003;
        public static final int listView1=0x7f090019;
        public static final int lvAboutUs=0x7f090012;
        public static final int progressBar1=0x7f090018;
        public static final int relativeLayout1=0x7f090000;
        public static final int scrollView1=0x7f090002;
        public static final int textView1=0x7f090001;
        public static final int textView2=0x7f090004;
        public static final int textView3=0x7f090006;
        public static final int textView33=0x7f09000a;
        public static final int textView333=0x7f09000c;
        public static final int textView4=0x7f090008;
        public static final int textView444=0x7f09000b;
        public static final int textView5=0x7f090009;
        public static final int textView6=0x7f090011;
        public static final int tvAyeh=0x7f09002b;
        public static final int tvAyehFarsi=0x7f09002c;
        public static final int tvAyehNo=0x7f09002a;
        public static final int tvDesc=0x7f090026;
        public static final int tvExtraText=0x7f090010;
        public static final int tvLb=0x7f090023;
        public static final int tvNo=0x7f090024;
        public static final int tvText=0x7f09000e;
        public static final int tvTitle=0x7f090025;
        public static final int txtAyehInfo=0x7f090021;
        public static final int txtFontSize=0x7f090028;
        public static final int txtVersel=0x7f09001c;
        public static final int webView1=0x7f09001a;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int aboutus_listitem=0x7f030001;
        public static final int activity_about_us=0x7f030002;
        public static final int activity_bazaar_rate=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_news=0x7f030005;
        public static final int activity_notify=0x7f030006;
        public static final int activity_soreh_view=0x7f030007;
        public static final int choice_dlg=0x7f030008;
        public static final int main=0x7f030009;
        public static final int my_list_item=0x7f03000a;
        public static final int news_list_item=0x7f03000b;
        public static final int settings=0x7f03000c;
        public static final int soreh_list_item=0x7f03000d;
        public static final int sorehlist=0x7f03000e;
    }
    public static final class menu {
        public static final int bazaar_rate=0x7f080000;
        public static final int main=0x7f080001;
        public static final int news=0x7f080002;
        public static final int notify=0x7f080003;
        public static final int soreh_view=0x7f080004;
        public static final int test=0x7f080005;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int action_settings=0x7f060001;
        public static final int hello_world=0x7f060002;
        public static final int title_activity_notify=0x7f060003;
        public static final int aboutus=0x7f060004;
        public static final int title_activity_test=0x7f060005;
        public static final int title_activity_bazaar_rate=0x7f060006;
        public static final int title_activity_news=0x7f060007;
        public static final int title_activity_main=0x7f060008;
        public static final int title_activity_soreh_view=0x7f060009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class xml {
        public static final int widget_info=0x7f040000;
        public static final int widget_info2=0x7f040001;
    }
}
