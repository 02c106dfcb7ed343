package android.support.v7.cardview;

/**
 * Fixed resource ids for the card view, grouped by kind. Code that reads a resource through one of
 * these constants gets whatever resource that id names.
 */
public final class R {

    /**
     * Attribute ids. The CardView array in class styleable repeats values from here, so a change
     * must be made in both places.
     */
    public static final class attr {

        public static final int cardBackgroundColor = 2130968658;

        public static final int cardCornerRadius = 2130968659;

        public static final int cardElevation = 2130968660;

        public static final int cardMaxElevation = 2130968661;

        public static final int cardPreventCornerOverlap = 2130968662;

        public static final int cardUseCompatPadding = 2130968663;

        public static final int cardViewStyle = 2130968664;

        public static final int contentPadding = 2130968698;

        public static final int contentPaddingBottom = 2130968699;

        public static final int contentPaddingLeft = 2130968700;

        public static final int contentPaddingRight = 2130968701;

        public static final int contentPaddingTop = 2130968702;

    }

    public static final class color {

        public static final int cardview_dark_background = 2131099690;

        public static final int cardview_light_background = 2131099691;

        public static final int cardview_shadow_end_color = 2131099692;

        public static final int cardview_shadow_start_color = 2131099693;

    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 2131165261;

        public static final int cardview_default_elevation = 2131165262;

        public static final int cardview_default_radius = 2131165263;

    }

    public static final class style {

        public static final int Base_CardView = 2131820560;

        public static final int CardView = 2131820714;

        public static final int CardView_Dark = 2131820715;

        public static final int CardView_Light = 2131820716;

    }

    public static final class styleable {

        /**
         * Order matters: each CardView_* index below is a position in this array. For example,
         * index 2 holds 2130968658, which is cardBackgroundColor from attr.
         */
        public static final int[] CardView = {16843071, 16843072, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702};

        /**
         * The two platform attributes take indices 0 and 1. Reordering the array means renumbering
         * every index constant after it.
         */
        public static final int CardView_android_minWidth = 0;

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

    }

}
