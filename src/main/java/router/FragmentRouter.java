package router;

/**
 * Class names of the pages in the three homes' pagers, by position (the order of the tabs in
 * their bottom bars); Fragment.instantiate builds them. A position outside a home's pages gives
 * null.
 */
public final class FragmentRouter {

    private static final String PACKAGE = "com.dalnora.pack.fragment.";
    private static final String JQ = PACKAGE + "xiaomi.JQFragment";
    private static final String EQUIP = PACKAGE + "xiaomi.EquipFragment";

    /** HomeActivity: key_answer_page, key_hb_page (the red-group list). */
    private static final String[] HOME = {
            PACKAGE + "answer.AnswerFragment",
            PACKAGE + "redgroup.GroupFragment"
    };

    /** HomeMActivity: key_skill_page, key_equip_page, key_mine_page. */
    private static final String[] HOME_M = {
            JQ,
            EQUIP,
            PACKAGE + "withdraw.PersonalSettingsFragment"
    };

    /** HomeVVActivity: key_today_page, key_skill_page, key_equip_page, key_mine_page. */
    private static final String[] HOME_VV = {
            PACKAGE + "xiaomi.MusicFragment",
            JQ,
            EQUIP,
            PACKAGE + "withdraw.PersonalSettingsVVFragment"
    };

    private FragmentRouter() {
    }

    public static String route(int position) {
        return at(HOME, position);
    }

    public static String getFragmentPath(int position) {
        return at(HOME_M, position);
    }

    public static String getFragmentClass(int position) {
        return at(HOME_VV, position);
    }

    private static String at(String[] pages, int position) {
        return position >= 0 && position < pages.length ? pages[position] : null;
    }
}
