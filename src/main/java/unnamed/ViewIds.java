/*
 * Integer view resource IDs, listed by name rather than by value, so neighbouring lines are not
 * neighbouring IDs; the values hold only while they equal the IDs the resource build assigns.
 */
package unnamed;

public final class ViewIds
{
    /**
     * The abs__ IDs lie between 2131427328 (abs__action_menu_divider) and 2131427382
     * (abs__search_voice_btn), mixed with the values of several non-abs__ names.
     */
    public static final int abs__action_bar = 2131427365;
    public static final int abs__action_bar_container = 2131427364;
    public static final int abs__action_bar_subtitle = 2131427350;
    public static final int abs__action_bar_title = 2131427349;
    public static final int abs__action_context_bar = 2131427366;
    public static final int abs__action_menu_divider = 2131427328;
    public static final int abs__action_menu_presenter = 2131427329;
    public static final int abs__action_mode_bar = 2131427370;
    public static final int abs__action_mode_bar_stub = 2131427369;
    public static final int abs__action_mode_close_button = 2131427353;
    public static final int abs__activity_chooser_view_content = 2131427354;
    public static final int abs__checkbox = 2131427361;
    public static final int abs__content = 2131427367;
    public static final int abs__default_activity_button = 2131427357;
    public static final int abs__expand_activities_button = 2131427355;
    public static final int abs__home = 2131427330;
    public static final int abs__icon = 2131427359;
    public static final int abs__image = 2131427356;
    public static final int abs__imageButton = 2131427351;
    public static final int abs__list_item = 2131427358;
    public static final int abs__progress_circular = 2131427331;
    public static final int abs__progress_horizontal = 2131427332;
    public static final int abs__radio = 2131427362;
    public static final int abs__search_badge = 2131427373;
    public static final int abs__search_bar = 2131427372;
    public static final int abs__search_button = 2131427374;
    public static final int abs__search_close_btn = 2131427379;
    public static final int abs__search_edit_frame = 2131427375;
    public static final int abs__search_go_btn = 2131427381;
    public static final int abs__search_mag_icon = 2131427376;
    public static final int abs__search_plate = 2131427377;
    public static final int abs__search_src_text = 2131427378;
    public static final int abs__search_voice_btn = 2131427382;
    public static final int abs__shortcut = 2131427363;
    public static final int abs__split_action_bar = 2131427368;
    public static final int abs__submit_area = 2131427380;
    public static final int abs__textButton = 2131427352;
    public static final int abs__title = 2131427360;
    public static final int abs__up = 2131427333;
    /**
     * animation_layout is 2131427386, well apart from animation_layout_content and
     * animation_layout_sidebar at 2131427334 and 2131427335.
     */
    public static final int animation_layout = 2131427386;
    public static final int animation_layout_content = 2131427334;
    public static final int animation_layout_sidebar = 2131427335;
    /**
     * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo take consecutive values
     * from 2131427342 to 2131427347.
     */
    public static final int disableHome = 2131427342;
    /**
     * draw1 to draw3 alternate with their icon IDs from 2131427391 to 2131427396, so each icon ID
     * is its item's ID plus one.
     */
    public static final int draw1 = 2131427391;
    public static final int draw1icon = 2131427392;
    public static final int draw2 = 2131427393;
    public static final int draw2icon = 2131427394;
    public static final int draw3 = 2131427395;
    public static final int draw3icon = 2131427396;
    public static final int edit_query = 2131427371;
    public static final int fragmentContainer = 2131427385;
    public static final int homeAsUp = 2131427343;
    /**
     * iconpro and iconproimg follow at 2131427397 and 2131427398;
     * menu_item_share_action_provider_action_bar is the highest value, 2131427399.
     */
    public static final int iconpro = 2131427397;
    public static final int iconproimg = 2131427398;
    /**
     * listMode, normal and tabMode are consecutive, 2131427339 to 2131427341.
     */
    public static final int listMode = 2131427339;
    public static final int menu_item_share_action_provider_action_bar = 2131427399;
    public static final int normal = 2131427340;
    public static final int showCustom = 2131427344;
    public static final int showHome = 2131427345;
    public static final int showTitle = 2131427346;
    public static final int tabMode = 2131427341;
    public static final int useLogo = 2131427347;
    /**
     * wrap_content is 2131427348, directly after useLogo.
     */
    public static final int wrap_content = 2131427348;
}
