/*
 * Holds int id constants in two forms: fields given a literal in their declaration, and blank
 * finals assigned once in the static initializer. Both hold fixed values at run time, but only the
 * first kind are compile-time constants, which changes how code elsewhere reads them. Every value
 * is distinct. Values also rise in the order of the names sorted by character code: listMode is
 * 2131296463 and list_item is 2131296464, since 'M' sorts before '_'.
 */
package unnamed;

public final class AppCompatViewIds {
    /**
     * Literal-initialized static finals are constant variables under Java rules. javac copies each
     * value into every class that reads it, so a changed value takes effect there only after those
     * classes are recompiled. They can also serve as switch case labels.
     */
    public static final int action_container = 2131296275;
    public static final int action_divider = 2131296277;
    public static final int action_image = 2131296278;
    public static final int action_menu_divider = 2131296279;
    public static final int action_mode_bar = 2131296281;
    public static final int action_text = 2131296288;
    public static final int actions = 2131296289;
    public static final int add = 2131296293;
    public static final int async = 2131296307;
    public static final int blocking = 2131296317;
    public static final int bottom = 2131296318;
    public static final int checkbox = 2131296347;
    public static final int chronometer = 2131296348;
    public static final int end = 2131296384;
    public static final int expanded_menu = 2131296412;
    public static final int forever = 2131296422;
    public static final int home = 2131296430;
    public static final int icon_group = 2131296435;
    public static final int info = 2131296448;
    public static final int italic = 2131296450;
    public static final int left = 2131296458;
    public static final int line1 = 2131296460;
    public static final int line3 = 2131296461;
    public static final int listMode = 2131296463;
    public static final int multiply = 2131296502;
    public static final int none = 2131296524;
    public static final int normal = 2131296525;
    public static final int notification_background = 2131296526;
    public static final int notification_main_column = 2131296527;
    public static final int notification_main_column_container = 2131296528;
    public static final int progress_circular = 2131296544;
    public static final int progress_horizontal = 2131296545;
    public static final int radio = 2131296546;
    public static final int right = 2131296553;
    public static final int right_icon = 2131296554;
    public static final int right_side = 2131296555;
    public static final int screen = 2131296562;
    public static final int search_badge = 2131296568;
    public static final int search_bar = 2131296569;
    public static final int select_dialog_listview = 2131296579;
    public static final int src_atop = 2131296598;
    public static final int src_in = 2131296599;
    public static final int src_over = 2131296600;
    public static final int start = 2131296602;
    public static final int tabMode = 2131296614;
    public static final int tag_transition_group = 2131296615;
    public static final int tag_unhandled_key_event_manager = 2131296616;
    public static final int tag_unhandled_key_listeners = 2131296617;
    public static final int text = 2131296618;
    public static final int text2 = 2131296619;
    public static final int time = 2131296634;
    public static final int top = 2131296641;
    public static final int uniform = 2131296664;
    public static final int up = 2131296666;
    public static final int wrap_content = 2131296674;
    /**
     * Blank finals start here. Every field from textSpacerNoTitle through scrollIndicatorUp,
     * except action_bar_root and action_bar_spinner, gets its value only in the static block.
     * These are not constant expressions, so each read is a field access at run time that first
     * initializes this class if needed, and none can be a switch case label.
     */
    public static final int textSpacerNoTitle;
    public static final int textSpacerNoButtons;
    public static final int titleDividerNoCustom;
    public static final int topPanel;
    public static final int contentPanel;
    public static final int buttonPanel;
    public static final int customPanel;
    public static final int list_item;
    public static final int scrollView;
    /**
     * search_button through search_voice_btn take the consecutive values 2131296570 to 2131296577
     * in name order, not in the order declared here.
     */
    public static final int search_button;
    public static final int search_edit_frame;
    public static final int search_plate;
    public static final int search_go_btn;
    public static final int search_close_btn;
    public static final int submit_area;
    public static final int search_voice_btn;
    public static final int search_mag_icon;
    public static final int search_src_text;
    /**
     * Literal-initialized, so it is a compile-time constant even though it sits among the blank
     * finals; its value falls between action_bar_container and action_bar_subtitle.
     */
    public static final int action_bar_root = 2131296271;
    public static final int alertTitle;
    public static final int icon;
    public static final int title;
    public static final int title_template;
    public static final int edit_query;
    /**
     * Also literal-initialized; 2131296272 lies between action_bar_root and action_bar_subtitle.
     */
    public static final int action_bar_spinner = 2131296272;
    public static final int group_divider;
    public static final int action_bar;
    public static final int action_bar_subtitle;
    public static final int action_bar_title;
    public static final int action_bar_container;
    public static final int action_bar_activity_content;
    public static final int action_context_bar;
    public static final int action_menu_presenter;
    public static final int action_mode_close_button;
    public static final int action_mode_bar_stub;
    public static final int activity_chooser_view_content;
    public static final int decor_content_parent;
    public static final int default_activity_button;
    public static final int expand_activities_button;
    public static final int submenuarrow;
    public static final int shortcut;
    public static final int split_action_bar;
    public static final int parentPanel;
    public static final int spacer;
    public static final int image;
    public static final int custom;
    public static final int content;
    public static final int message;
    public static final int scrollIndicatorDown;
    public static final int scrollIndicatorUp;

    static {
        // Java requires every blank final above to be assigned exactly once in this block; leaving
        // one out or assigning it twice fails compilation. Assignments follow name order rather
        // than declaration order, which does not matter because none reads another.
        action_bar = 2131296268;
        action_bar_activity_content = 2131296269;
        action_bar_container = 2131296270;
        action_bar_subtitle = 2131296273;
        action_bar_title = 2131296274;
        action_context_bar = 2131296276;
        action_menu_presenter = 2131296280;
        action_mode_bar_stub = 2131296282;
        action_mode_close_button = 2131296283;
        activity_chooser_view_content = 2131296290;
        alertTitle = 2131296296;
        buttonPanel = 2131296340;
        content = 2131296354;
        contentPanel = 2131296355;
        custom = 2131296359;
        customPanel = 2131296360;
        decor_content_parent = 2131296364;
        default_activity_button = 2131296365;
        edit_query = 2131296382;
        expand_activities_button = 2131296411;
        group_divider = 2131296428;
        icon = 2131296433;
        image = 2131296440;
        list_item = 2131296464;
        message = 2131296496;
        parentPanel = 2131296534;
        scrollIndicatorDown = 2131296564;
        scrollIndicatorUp = 2131296565;
        scrollView = 2131296566;
        search_button = 2131296570;
        search_close_btn = 2131296571;
        search_edit_frame = 2131296572;
        search_go_btn = 2131296573;
        search_mag_icon = 2131296574;
        search_plate = 2131296575;
        search_src_text = 2131296576;
        search_voice_btn = 2131296577;
        shortcut = 2131296582;
        spacer = 2131296592;
        split_action_bar = 2131296594;
        submenuarrow = 2131296610;
        submit_area = 2131296611;
        textSpacerNoButtons = 2131296620;
        textSpacerNoTitle = 2131296621;
        title = 2131296635;
        titleDividerNoCustom = 2131296636;
        title_template = 2131296637;
        // The block runs once, during class initialization, so every blank final is set before
        // code outside the class can read it.
        topPanel = 2131296642;
    }
}
