package styles;

import gift.freecards.apex.R;

/** The style of the main menu view and of each of its items. */
public final class MenuStyles {
    /**
     * These are style resource ids to pass where a style is expected, such as a default style, not
     * attribute ids.
     */
    public static final int menuViewDefault = R.style.MenuView;
    public static final int accountMenuItemStyle = R.style.MenuItem_Account;
    public static final int payoutsMenuItemStyle = R.style.MenuItem_Payouts;
    public static final int chestMenuItemStyle = R.style.MenuItem_Chest;
    public static final int inviteMenuItemStyle = R.style.MenuItem_Invite;
    public static final int skinsMenuItemStyle = R.style.MenuItem_Skins;
    public static final int cybersportMenuItemStyle = R.style.MenuItem_Cybersport;
    public static final int blackmarketMenuItemStyle = R.style.MenuItem_Blackmarket;
}
