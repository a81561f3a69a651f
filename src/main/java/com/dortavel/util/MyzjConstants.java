/*
 * Holds shared constants: the preference name and key of a push switch, and int codes 0 to 5 whose
 * names refer to username, password and register icon states.
 */
package com.dortavel.util;

public class MyzjConstants {
    public static final class Push {
        public static final String YIWANG_PUSH_SWITCH_SP_NAME = "yiwang_push_switch_sp_name";
        public static final String YIWANG_PUSH_SWITCH ="yiwang_push_switch";
    }

    public static final class LoginAndRegister{
        public static final int USER_NAME_UNSELECT_ICON=0;
        public static final int USER_NAME_SELECTED_ICON=1;
        public static final int PASSWORD_SELECT_ICON=2;
        public static final int PASSWORD_UNSELECTED_ICON=3;
        public static final int REGISTER_SELECTED_ICON=4;
        public static final int REGISTER_UNSELECTED_ICON=5;
    }
}
