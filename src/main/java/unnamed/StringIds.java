/*
 * Integer string resource IDs, listed in ascending value order; the values hold only while they
 * equal the IDs the resource build assigns, or lookups return the wrong string or fail.
 */
package unnamed;

public final class StringIds
{
    /**
     * The thirteen abs__ IDs run without gaps from 2131034142 to 2131034154.
     */
    public static final int abs__action_bar_home_description = 2131034142;
    public static final int abs__action_bar_up_description = 2131034143;
    public static final int abs__action_menu_overflow_description = 2131034144;
    public static final int abs__action_mode_done = 2131034145;
    public static final int abs__activity_chooser_view_see_all = 2131034146;
    public static final int abs__activitychooserview_choose_application = 2131034147;
    public static final int abs__searchview_description_clear = 2131034148;
    public static final int abs__searchview_description_query = 2131034149;
    public static final int abs__searchview_description_search = 2131034150;
    public static final int abs__searchview_description_submit = 2131034151;
    public static final int abs__searchview_description_voice = 2131034152;
    public static final int abs__shareactionprovider_share_with = 2131034153;
    public static final int abs__shareactionprovider_share_with_application = 2131034154;
    /**
     * Each draw and menu item has a Package and a Text ID with consecutive values, Package first,
     * for example draw1Package 2131034162 and draw1Text 2131034163.
     */
    public static final int draw1Package = 2131034162;
    public static final int draw1Text = 2131034163;
    public static final int draw2Package = 2131034164;
    public static final int draw2Text = 2131034165;
    public static final int draw3Package = 2131034166;
    public static final int draw3Text = 2131034167;
    public static final int menu1Package = 2131034168;
    public static final int menu1Text = 2131034169;
    public static final int menu2Package = 2131034170;
    public static final int menu2Text = 2131034171;
    public static final int menu3Package = 2131034172;
    public static final int menu3Text = 2131034173;
    public static final int menu4Package = 2131034174;
    public static final int menu4Text = 2131034175;
    public static final int menu5Package = 2131034176;
    public static final int menu5Text = 2131034177;
    public static final int menu6Package = 2131034178;
    public static final int menu6Text = 2131034179;
    /**
     * The pro pair follows the same rule at 2131034235 and 2131034236, after a gap from menu6Text.
     */
    public static final int proPackage = 2131034235;
    public static final int proText = 2131034236;
}
