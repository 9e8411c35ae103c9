/*
 * Reads a theme flag, three colors and the screen density from a Context, then tints colors for a
 * given ratio. adjustColor blends a tintAlpha overlay whose strength grows with the log of ratio,
 * adds a faint tintColor layer when one is set, and keeps the input's alpha. adjustColorIfEnabled
 * applies this only when the flag is on and the color matches opaqueAlpha.
 */
package app.theme;

import app.resources.ids.AttrIds;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

public class ThemeColorHelper {

    /**
     * round(255 * 0.02) = round(5.1) = 5, so the extra tint layer is nearly transparent.
     */
    private static final int alphaMask =
        (int) Math.round(255.0 * 0.02);

    private final boolean enabled;
    private final int tintAlpha;
    private final int tintColor;
    private final int opaqueAlpha;
    private final float contrastRatio;

    public ThemeColorHelper(Context orig) {
        this(MaterialAttributes.resolveBoolean(orig, AttrIds.themeEnabled, false),
            MaterialColors.getColor(orig, AttrIds.tintAlphaAttr, 0),
            MaterialColors.getColor(orig, AttrIds.tintColorAttr, 0),
            MaterialColors.getColor(orig, AttrIds.opaqueAlphaAttr, 0),
            orig.getResources().getDisplayMetrics().density);
    }

    private boolean isOpaque(int color) {
        // Alpha is forced to 255 before comparing, so only the RGB part of color can differ from
        // opaqueAlpha.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == opaqueAlpha;
    }

    public int adjustColor(int color, float ratio) {
        float factor = computeAlphaFactor(ratio);
        int alpha = Color.alpha(color);
        // Blending is done on a fully opaque copy, and the original alpha is put back at the end.
        int rgb = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255);
        int mixed = MaterialColors.layer(rgb, tintAlpha, factor);
        // The extra layer is skipped when there is no tint at all, or when tintColor is zero.
        if (factor > 0f && tintColor != 0) {
            int alphaTint =
                androidx.core.graphics.ColorUtils.setAlphaComponent(tintColor, alphaMask);
            mixed = MaterialColors.layer(mixed, alphaTint);
        }
        return androidx.core.graphics.ColorUtils.setAlphaComponent(mixed, alpha);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int adjustColorIfEnabled(int color, float ratio) {
        boolean opaque = enabled && isOpaque(color);
        return opaque ? adjustColor(color, ratio) : color;
    }

    public float computeAlphaFactor(float ratio) {
        // A zero or negative density or ratio gives no tint, and this also prevents division by
        // zero.
        if (contrastRatio <= 0f || ratio <= 0f) {
            return 0f;
        }
        float x = ratio / contrastRatio;
        float log = (float)Math.log1p(x);
        // Example: ratio 2 at density 2 gives x = 1, log1p(1) ≈ 0.693, then (3.119 + 2) / 100 ≈
        // 0.051.
        float scaled = (log * 4.5f + 2.0f) / 100.0f;
        // The factor is capped at 1 once log1p(x) reaches about 21.8.
        return Math.min(scaled, 1.0f);
    }

    public ThemeColorHelper(boolean enabled, int tintAlpha,
            int tintColor, int opaqueAlpha, float contrastRatio) {
        this.enabled = enabled;
        this.tintAlpha = tintAlpha;
        this.tintColor = tintColor;
        this.opaqueAlpha = opaqueAlpha;
        this.contrastRatio = contrastRatio;
    }
}
