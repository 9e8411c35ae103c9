package app.graphics.compat;

import android.graphics.Canvas;

// Saves an alpha layer over the given bounds; above API 21 the overload without
// save flags is used, otherwise the flags overload is called with all save flags.
public class CanvasCompat{
/**
 * The check is strictly greater than 21, so API 21 itself still takes the save-flags overload.
 */
public static int saveLayerAlpha(Canvas canvas, float l, float t, float r, float b, int alpha){
	return android.os.Build.VERSION.SDK_INT>21 ? canvas.saveLayerAlpha(l,t,r,b,alpha) : canvas.saveLayerAlpha(l,t,r,b,alpha,31); // 31 == Canvas.ALL_SAVE_FLAG
}

}
