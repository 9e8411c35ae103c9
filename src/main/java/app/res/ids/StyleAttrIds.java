/*
 * Groups attribute id arrays by kind: dialog, button, color, text, icon and shape.
 */
package app.res.ids;

public final class StyleAttrIds {
	
	/**
	 * Zero, the position of the first entry in any of these arrays.
	 */
	public static final int emptyIndex = 0;
	
	/**
	 * Within each array the values are in ascending order, and shapeAttrs starts with the same
	 * value as this one.
	 */
	public static final int[] dialogAttrs = new int[] {
		16843173, 16843551, 16844359, 
		2130968626, 2130969182
	};
	public static final int[] buttonAttrs = new int[] {
		2130968964
	};
	public static final int[] colorAttrs = new int[] {
		2130969061, 2130969062, 2130969063, 
		2130969064, 2130969065, 2130969066, 2130969067
	};
	public static final int[] textAttrs = new int[] {
		16844082, 16844083, 16844095, 16844143, 16844144, 
		2130969059, 2130969068, 2130969069, 
		2130969070, 2130969799
	};
	public static final int[] iconAttrs = new int[] {
		16843165, 16843166, 16843169, 16843170, 
		16843171, 16843172, 16843265, 
		16843275, 16844048, 16844049, 
		16844050, 16844051
	};
	public static final int[] shapeAttrs = new int[] {
		16843173, 16844052
	};

}
