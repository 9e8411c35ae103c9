package app.resources;

import res.R;

/**
 * Named resource ids of the offerwall's bindings and lists: view ids (LayoutIds), the item layout
 * that the offer pop windows include (StringIds), and the data-binding field ids (FlagValues).
 */
public final class ResIds {

    /**
     * Each constant aliases an R.id, so removing a view id from the layouts breaks compilation
     * here.
     */
    public static final class LayoutIds {
        public static final int amount = R.id.amount;
        public static final int arrow = R.id.arrow;
        public static final int badge = R.id.badge;
        public static final int cardContainer = R.id.cardContainer;
        public static final int cardContent = R.id.cardContent;
        public static final int cardIcon = R.id.cardIcon;
        public static final int cardIconView = R.id.cardIconView;
        public static final int cardMessage = R.id.cardMessage;
        public static final int cardScroll = R.id.cardScroll;
        public static final int cardSubtitle = R.id.cardSubtitle;
        public static final int cardTitle = R.id.cardTitle;
        public static final int cardTitleView = R.id.cardTitleView;
        public static final int cardView = R.id.cardView;
        public static final int chevron = R.id.chevron;
        public static final int closeButton = R.id.closeButton;
        public static final int container = R.id.container;
        public static final int count = R.id.count;
        public static final int counterView = R.id.counterView;
        public static final int description = R.id.description;
        public static final int divider = R.id.divider;
        public static final int filter = R.id.filter;
        public static final int filterSpinner = R.id.filterSpinner;
        public static final int formCard = R.id.formCard;
        public static final int formContainer = R.id.formContainer;
        public static final int formLeftIcon = R.id.formLeftIcon;
        public static final int formRightIcon = R.id.formRightIcon;
        public static final int formSpinner = R.id.formSpinner;
        public static final int formTitle = R.id.formTitle;
        public static final int formValueText = R.id.formValueText;
        public static final int icon = R.id.icon;
        public static final int iconView = R.id.iconView;
        public static final int inputField = R.id.inputField;
        public static final int listActionIcon = R.id.listActionIcon;
        public static final int listDetailText = R.id.listDetailText;
        public static final int listHeaderLayout = R.id.listHeaderLayout;
        public static final int listIcon = R.id.listIcon;
        public static final int listInfoText = R.id.listInfoText;
        public static final int listLabelText = R.id.listLabelText;
        public static final int listRecycler = R.id.listRecycler;
        public static final int listSecondaryIcon = R.id.listSecondaryIcon;
        public static final int listSpinner = R.id.listSpinner;
        public static final int listSubtitleText = R.id.listSubtitleText;
        public static final int listTitleText = R.id.listTitleText;
        public static final int listView = R.id.listView;
        public static final int logo = R.id.logo;
        public static final int messageText = R.id.messageText;
        public static final int offerDetails = R.id.offerDetails;
        public static final int offerPrice = R.id.offerPrice;
        public static final int offerScroll = R.id.offerScroll;
        public static final int offerThumbnail = R.id.offerThumbnail;
        public static final int offerTitle = R.id.offerTitle;
        public static final int panelFirstIcon = R.id.panelFirstIcon;
        /**
         * The name differs from the resource: this is the nav_host_fragment id.
         */
        public static final int panelFragmentContainer = R.id.nav_host_fragment;
        public static final int panelHeaderBar = R.id.panelHeaderBar;
        public static final int panelSecondIcon = R.id.panelSecondIcon;
        public static final int panelThirdIcon = R.id.panelThirdIcon;
        public static final int panelTitle = R.id.panelTitle;
        public static final int popBottomDivider = R.id.popBottomDivider;
        public static final int popConfirmButton = R.id.popConfirmButton;
        public static final int popDivider = R.id.popDivider;
        public static final int popFooterDivider = R.id.popFooterDivider;
        public static final int popIcon = R.id.popIcon;
        public static final int popSeparator = R.id.popSeparator;
        public static final int popTitle = R.id.popTitle;
        public static final int popupActionButton = R.id.popupActionButton;
        public static final int popupFooterDivider = R.id.popupFooterDivider;
        public static final int popupHeaderDivider = R.id.popupHeaderDivider;
        public static final int popupImage = R.id.popupImage;
        public static final int popupSeparator = R.id.popupSeparator;
        public static final int popupTitle = R.id.popupTitle;
        public static final int popupTopDivider = R.id.popupTopDivider;
        public static final int progress = R.id.progress;
        public static final int progressText = R.id.progressText;
        public static final int reward = R.id.reward;
        public static final int scrollContainer = R.id.scrollContainer;
        public static final int scrollView = R.id.scrollView;
        public static final int searchBar = R.id.searchBar;
        public static final int searchCancelText = R.id.searchCancelText;
        public static final int searchCard = R.id.searchCard;
        public static final int searchContainer = R.id.searchContainer;
        public static final int searchEmpty = R.id.searchEmpty;
        public static final int searchEmptyText = R.id.searchEmptyText;
        public static final int searchIcon = R.id.searchIcon;
        public static final int searchInput = R.id.searchInput;
        public static final int searchRecycler = R.id.searchRecycler;
        public static final int searchResults = R.id.searchResults;
        public static final int searchSubtitle = R.id.searchSubtitle;
        public static final int searchTitle = R.id.searchTitle;
        public static final int sort = R.id.sort;
        public static final int sortGroup = R.id.sortGroup;
        public static final int spinner = R.id.spinner;
        public static final int spinnerArrow = R.id.spinnerArrow;
        public static final int spinnerCard = R.id.spinnerCard;
        public static final int spinnerContainer = R.id.spinnerContainer;
        public static final int spinnerDropdownIcon = R.id.spinnerDropdownIcon;
        public static final int spinnerHint = R.id.spinnerHint;
        public static final int spinnerLabel = R.id.spinnerLabel;
        public static final int status = R.id.status;
        public static final int subtitle = R.id.subtitle;
        public static final int subtitleView = R.id.subtitleView;
        public static final int summary = R.id.summary;
        public static final int tabLayout = R.id.tabLayout;
        public static final int thumbnailView = R.id.thumbnailView;
        public static final int title = R.id.title;
        public static final int titleText = R.id.titleText;
        public static final int titleView = R.id.titleView;
        public static final int valueView = R.id.valueView;
        public static final int viewPager = R.id.viewPager;
    }

    /** Every pop window variant includes the one offer card layout. */
    public static final class StringIds {
        /**
         * All three constants hold the same layout id, so an edit to that layout shows in every
         * pop window.
         */
        public static final int offerItemInPopWindow = R.layout.monlix_v4_offer_item_in_pop_window;
        public static final int offerItemV3PopupLayout = R.layout.monlix_v4_offer_item_in_pop_window;
        public static final int offerItemV8PopupLayout = R.layout.monlix_v4_offer_item_in_pop_window;
    }

    /**
     * Aliases the progress colour resource.
     */
    public static final class ColorIds {
        public static final int progressColor = R.color.progressColor;
    }

    public static final class AttrIds {
        /**
         * Despite the class name, this holds an animation resource id.
         */
        public static final int enterAnimation = R.anim.enter;
    }

    public static final class DrawableIds {
        /**
         * All three tab positions share one drawable; a distinct look for one needs its own
         * resource.
         */
        public static final int tabBackgroundStart = R.drawable.offerwall_tab;
        public static final int tabBackgroundCenter = R.drawable.offerwall_tab;
        public static final int tabBackgroundEnd = R.drawable.offerwall_tab;
    }

    /** The field ids of data binding: 0 for a change of a whole observed value, then the variables. */
    public static final class FlagValues {
        /**
         * 0 is the data binding id for a change to every field of an observed object.
         */
        public static final int allFields = 0;
        /**
         * Must equal the id that data binding gives the viewModel variable, or notifications for
         * it miss.
         */
        public static final int viewModel = 1;
    }
}
