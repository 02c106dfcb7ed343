package android.support.v7.recyclerview;

/**
 * Fixed resource ids, grouped by kind. Each value names one specific resource, so editing a value
 * points the constant at a different resource.
 */
public final class R {

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165264;

        public static final int compat_button_inset_vertical_material = 2131165265;

        public static final int compat_button_padding_horizontal_material = 2131165266;

        public static final int compat_button_padding_vertical_material = 2131165267;

        public static final int compat_control_corner_material = 2131165268;

        public static final int fastscroll_default_thickness = 2131165310;

        public static final int fastscroll_margin = 2131165311;

        public static final int fastscroll_minimum_range = 2131165312;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165320;

        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165321;

        public static final int item_touch_helper_swipe_escape_velocity = 2131165322;

        public static final int notification_action_icon_size = 2131165325;

        public static final int notification_action_text_size = 2131165326;

        public static final int notification_big_circle_margin = 2131165327;

        public static final int notification_content_margin_start = 2131165328;

        public static final int notification_large_icon_height = 2131165329;

        public static final int notification_large_icon_width = 2131165330;

        public static final int notification_main_column_padding_top = 2131165331;

        public static final int notification_media_narrow_margin = 2131165332;

        public static final int notification_right_icon_size = 2131165333;

        public static final int notification_right_side_padding_top = 2131165334;

        public static final int notification_small_icon_background_padding = 2131165335;

        public static final int notification_small_icon_size_as_large = 2131165336;

        public static final int notification_subtext_size = 2131165337;

        public static final int notification_top_pad = 2131165338;

        public static final int notification_top_pad_large_text = 2131165339;

    }

    public static final class styleable {

        /**
         * Each index constant is a position in the array declared just above it. For example,
         * RecyclerView_layoutManager = 7 reads 2130968797 here. Inserting an entry shifts every
         * later index.
         */
        public static final int[] RecyclerView = {16842948, 16842993, 2130968744, 2130968745, 2130968746, 2130968756, 2130968757, 2130968797, 2130968906, 2130968922, 2130968928};

        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_android_descendantFocusability = 1;

        public static final int RecyclerView_fastScrollEnabled = 2;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;

        public static final int RecyclerView_layoutManager = 7;

        public static final int RecyclerView_reverseLayout = 8;

        public static final int RecyclerView_spanCount = 9;

        public static final int RecyclerView_stackFromEnd = 10;

        /**
         * These entries are consecutive ids from 2130968760 to 2130968765, so index n reads
         * 2130968760 + n. For example, FontFamily_fontProviderQuery = 5 reads 2130968765.
         */
        public static final int[] FontFamily = {2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765};

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        /**
         * The platform attributes come first, at indices 0 to 2, and the app attributes take 3 to
         * 5. fontWeight and fontStyle swap order between the two groups, so match each index by
         * its full name.
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968758, 2130968766, 2130968767};

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_font = 3;

        public static final int FontFamilyFont_fontStyle = 4;

        public static final int FontFamilyFont_fontWeight = 5;

        /**
         * Two entries. CoordinatorLayout_keylines = 0 reads 2130968795.
         */
        public static final int[] CoordinatorLayout = {2130968795, 2130968932};

        public static final int CoordinatorLayout_keylines = 0;

        public static final int CoordinatorLayout_statusBarBackground = 1;

        /**
         * The platform layout_gravity sits at 0. The last index, layout_keyline = 6, reads
         * 2130968854, so the array must keep seven entries.
         */
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130968798, 2130968799, 2130968800, 2130968844, 2130968853, 2130968854};

        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;

        public static final int CoordinatorLayout_Layout_layout_anchor = 1;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;

        public static final int CoordinatorLayout_Layout_layout_behavior = 3;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;

        public static final int CoordinatorLayout_Layout_layout_keyline = 6;

    }

}
