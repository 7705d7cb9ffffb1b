package com.jt.myeasyshoppinglist_free;

public final class R {
    public static final class array {
        public static final int font_size=0x7f060001;
        public static final int unit_array=0x7f060000;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int bar=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int bg_im=0x7f020003;
        public static final int bg_item=0x7f020004;
        public static final int bg_style=0x7f020005;
        public static final int buyfullversion=0x7f020006;
        public static final int clear=0x7f020007;
        public static final int clear2=0x7f020008;
        public static final int clearall_selector=0x7f020009;
        public static final int delete=0x7f02000a;
        public static final int delete2=0x7f02000b;
        public static final int delete_all=0x7f02000c;
        public static final int delete_marked=0x7f02000d;
        public static final int delete_selector=0x7f02000e;
        public static final int devider=0x7f02000f;
        public static final int done=0x7f020010;
        public static final int done2=0x7f020011;
        public static final int done_selector=0x7f020012;
        public static final int edit=0x7f020013;
        public static final int edit2=0x7f020014;
        public static final int edit_selector=0x7f020015;
        public static final int fullversion=0x7f020016;
        public static final int fullversions=0x7f020017;
        public static final int icon=0x7f020018;
        public static final int insert=0x7f020019;
        public static final int joltalogo=0x7f02001a;
        public static final int left=0x7f02001b;
        public static final int line=0x7f02001c;
        public static final int lowerbar=0x7f02001d;
        public static final int minus=0x7f02001e;
        public static final int more=0x7f02001f;
        public static final int plus=0x7f020020;
        public static final int right=0x7f020021;
        public static final int selector=0x7f020022;
        public static final int settings=0x7f020023;
        public static final int side_bar=0x7f020024;
        public static final int style=0x7f020025;
        public static final int test=0x7f020026;
        public static final int trash=0x7f020027;
    }
    public static final class id {
        public static final int RelativeLayout01=0x7f070000;
        public static final int TextView01=0x7f070007;
        public static final int Total=0x7f070016;
        public static final int about_ImageView01=0x7f070002;
        public static final int about_TextView01=0x7f070001;
        public static final int about_TextView02=0x7f070005;
        public static final int about_TextView03=0x7f070006;
        public static final int adviewBrower=0x7f07001d;
        public static final int canel=0x7f07001c;
        public static final int clearAllImg=0x7f070024;
        public static final int deleteImg=0x7f070023;
        public static final int descEditText=0x7f07000c;
        public static final int doneImage=0x7f070025;
        public static final int editImg=0x7f070022;
        public static final int editText=0x7f07001f;
        public static final int imageView1=0x7f070008;
        public static final int imageView3=0x7f070026;
        public static final int imageView4=0x7f070021;
        public static final int imageView5=0x7f070027;
        public static final int insertBtn=0x7f07001e;
        public static final int linearLayout1=0x7f07000e;
        public static final int linearLayout2=0x7f070014;
        public static final int linearLayout3=0x7f070017;
        public static final int linearLayout4=0x7f07001a;
        public static final int linearLayout5=0x7f07000a;
        public static final int listView1=0x7f070020;
        public static final int minusImg=0x7f07000f;
        public static final int notesEditText=0x7f070019;
        public static final int plusImg=0x7f070011;
        public static final int qntyEditText=0x7f070010;
        public static final int save=0x7f07001b;
        public static final int scrollView1=0x7f070009;
        public static final int spinner1=0x7f070012;
        public static final int textView1=0x7f07000b;
        public static final int textView2=0x7f07000d;
        public static final int textView3=0x7f070013;
        public static final int textView5=0x7f070018;
        public static final int txtmoreapps=0x7f070003;
        public static final int unit_pice=0x7f070015;
        public static final int upgrade=0x7f070004;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int detail=0x7f030001;
        public static final int list=0x7f030002;
        public static final int main=0x7f030003;
        public static final int popup=0x7f030004;
    }
    public static final class string {
        public static final int Title=0x7f050003;
        public static final int app_name=0x7f050002;
        public static final int hello=0x7f050000;
        public static final int spinner=0x7f050001;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /** Offset of {@link com.jt.myeasyshoppinglist_free.R.attr#backgroundColor} in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /** Offset of {@link com.jt.myeasyshoppinglist_free.R.attr#keywords} in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /** Offset of {@link com.jt.myeasyshoppinglist_free.R.attr#primaryTextColor} in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /** Offset of {@link com.jt.myeasyshoppinglist_free.R.attr#refreshInterval} in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /** Offset of {@link com.jt.myeasyshoppinglist_free.R.attr#secondaryTextColor} in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
