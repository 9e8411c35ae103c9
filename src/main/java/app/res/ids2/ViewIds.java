/*
 * Holds forty-two int constants, one per field, with pairwise distinct values, so any of them can
 * appear together as case labels in a single switch without a duplicate-label compile error.
 */
package app.res.ids2;

/**
 * The fields are constant variables, so javac copies each value into every class that uses it;
 * after a value changes, those classes must be recompiled or they keep the old number.
 */
public final class ViewIds{
	/**
	 * Declaration order is not numeric order: this value is larger than the next field,
	 * viewListHeader, so a field's position says nothing about its value.
	 */
	public static final int viewToolbarHost=
		2131428338;
	public static final int viewListHeader=
		2131427598;
	public static final int viewSearchField=
		2131428194;
	public static final int viewRoot=
		2131427392;
	public static final int viewSwitch=
		2131428300;
	public static final int viewFooter=
		2131427654;
	public static final int viewBanner=
		2131427704;
	public static final int viewProgress=
		2131428299;
	public static final int viewIconMore=
		2131427897;
	public static final int viewCounter=
		2131427431;
	public static final int viewTitle=
		2131427385;
	public static final int viewAvatar=
		2131428447;
	public static final int viewPanel=
		2131428342;
	public static final int viewDivider=
		2131428312;
	public static final int viewCheckbox=
		2131427523;
	public static final int viewGrid=
		2131427584;
	public static final int viewHeader=
		2131427399;
	public static final int viewSpinner=
		2131428298;
	public static final int viewContent=
		2131427400;
	public static final int viewBadge=
		2131428297;
	public static final int viewPreview=
		2131428441;
	public static final int viewLabel=
		2131427389;
	public static final int viewTabBar=
		2131428294;
	public static final int viewThumbnail=
		2131428440;
	public static final int viewMenu=
		2131428383;
	public static final int viewTooltip=
		2131427583;
	public static final int viewRecycler=
		2131428287;
	public static final int viewButton=
		2131427397;
	public static final int viewSlider=
		2131428296;
	public static final int viewToggle=
		2131428301;
	public static final int viewDialog=
		2131428421;
	public static final int viewIcon=
		2131428295;
	public static final int viewNavDrawer=
		2131428288;
	public static final int viewCard=
		2131428443;
	public static final int viewHint=
		2131427386;
	public static final int viewDetail=
		2131428420;
	public static final int viewEmpty=
		2131428043;
	public static final int viewStatus=
		2131428382;
	public static final int viewImage=
		2131427597;
	public static final int viewNote=
		2131427390;
	public static final int viewDefault=
		2131427384;
	/**
	 * A field added after this one needs a value not already used above, or a switch that lists
	 * these ids together stops compiling.
	 */
	public static final int viewOverlay=
		2131428289;

}
