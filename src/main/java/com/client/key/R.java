package com.client.key;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int fade=0x7f040000;
        public static final int hold=0x7f040001;
        public static final int hyperspace_in=0x7f040002;
        public static final int hyperspace_out=0x7f040003;
        public static final int my_alpha_action=0x7f040004;
        public static final int my_scale_action=0x7f040005;
        public static final int push_left_in=0x7f040006;
        public static final int push_left_out=0x7f040007;
        public static final int push_up_in=0x7f040008;
        public static final int push_up_out=0x7f040009;
        public static final int scale_rotate=0x7f04000a;
        public static final int scale_translate=0x7f04000b;
        public static final int scale_translate_rotate=0x7f04000c;
        public static final int slide_down_out=0x7f04000d;
        public static final int slide_left=0x7f04000e;
        public static final int slide_right=0x7f04000f;
        public static final int slide_up_in=0x7f040010;
        public static final int wave_scale=0x7f040011;
        public static final int zoom_enter=0x7f040012;
        public static final int zoom_exit=0x7f040013;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int anniu=0x7f020000;
        public static final int background=0x7f020001;
        public static final int bianjikuang=0x7f020002;
        public static final int button_8=0x7f020003;
        public static final int edittext_11=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int im=0x7f020006;
        public static final int image=0x7f020007;
        public static final int image2=0x7f020008;
        public static final int image3=0x7f020009;
        public static final int image4=0x7f02000a;
        public static final int image5=0x7f02000b;
        public static final int image6=0x7f02000c;
        public static final int image7=0x7f02000d;
        public static final int image8=0x7f02000e;
        public static final int image9=0x7f02000f;
    }
    public static final class id {
        public static final int mainButton1=0x7f070007;
        public static final int mainButton2=0x7f070005;
        public static final int mainButton3=0x7f070006;
        public static final int mainEditText1=0x7f070003;
        public static final int mainLinearLayout1=0x7f070000;
        public static final int mainTextView1=0x7f070002;
        public static final int secondButton1=0x7f070004;
        public static final int secondButton2=0x7f070008;
        public static final int secondButton3=0x7f070009;
        public static final int secondButton4=0x7f07000a;
        public static final int secondButtonjingxiang=0x7f07000b;
        public static final int secondLinearLayout1=0x7f070001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int second=0x7f030001;
        public static final int share_andsetting=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
