/*
 * Positions, sizes and colours one line of text for a view as it moves between an expanded and a
 * collapsed layout. Setters for colours, gravities, text appearances, text and state end in
 * recalculate. recalculate works out the text origin in both layouts from the bounds rects and
 * gravities, then calls calculateCurrentOffsets. That method interpolates position, size, colour
 * and shadow for the current expansion fraction. draw renders the result as canvas-scaled text or,
 * below API level 18, as a cached bitmap of the expanded text. draw shows nothing until
 * updateValidBounds has found both bounds rects non-empty.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.design.animation.AnimationUtils;
import android.support.v4.text.TextDirectionHeuristicCompat;
import android.support.v4.text.TextDirectionHeuristicsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.appcompat.R;
import android.support.v7.widget.TintTypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

public final class CollapsingTextHelper {
    public static final Paint DEBUG_DRAW_PAINT;
    public static final boolean USE_SCALING_TEXTURE;
    public float collapsedShadowDx;
    public float collapsedShadowDy;
    public float collapsedShadowRadius;
    public int collapsedTextGravity = 16;
    /**
     * Sizes stay at 15 pixels until a text appearance that defines a size is applied.
     */
    public float collapsedTextSize = 15.0f;
    public Typeface collapsedTypeface;
    public ColorStateList collapsedTextColor;
    public int collapsedShadowColor;
    public float collapsedTextY;
    public float collapsedTextX;
    public final Rect collapsedBounds;
    public final RectF currentBounds;
    /**
     * This is the size the paint is actually set to, and it is only ever the collapsed or the
     * expanded size; sizes in between come from scale.
     */
    public float currentTextSize;
    public float currentTextX;
    public float currentTextY;
    public Typeface currentTypeface;
    /**
     * This is the text after ellipsizing to the available width. It is null until
     * calculateUsingTextSize rebuilds it.
     */
    public CharSequence displayedText;
    public Bitmap expandedBitmap;
    public float expandedDescent;
    public float expandedAscent;
    /**
     * 0 means fully expanded and 1 fully collapsed, since every lerp runs from the expanded value
     * to the collapsed value.
     */
    public float expandedFraction;
    public int expandedShadowColor;
    public int expandedTextGravity = 16;
    public float expandedTextSize = 15.0f;
    public TimeInterpolator expandedInterpolator;
    public Typeface expandedTypeface;
    public float expandedTextY;
    public float expandedTextX;
    public final Rect expandedBounds;
    public float expandedShadowDx;
    public float expandedShadowDy;
    public float expandedShadowRadius;
    public ColorStateList expandedTextColor;
    /**
     * This is the canvas scale used in draw: 1 at either end size, and otherwise the requested
     * size divided by the expanded size.
     */
    public float scale;
    public int[] stateColors;
    public boolean useBitmap;
    public Paint bitmapPaint;
    public boolean isRtlText;
    public CharSequence text;
    public final TextPaint measurePaint;
    public final TextPaint textPaint;
    /**
     * When set, it forces the next calculateUsingTextSize with a positive width to rebuild the
     * displayed text; it is cleared there.
     */
    public boolean textSizeDirty;
    public boolean hasValidBounds;
    public TimeInterpolator collapsedInterpolator;
    public final View view;
    public CollapsingTextHelper(View view) {
        this.view = view;
        // measurePaint copies textPaint, so width and height queries use matching flags without
        // changing the paint used for drawing.
        this.textPaint = new TextPaint(129);
        this.measurePaint = new TextPaint(this.textPaint);
        this.collapsedBounds = new Rect();
        this.expandedBounds = new Rect();
        this.currentBounds = new RectF();
    }
    public void setCollapsedTextColor(ColorStateList textColor) {
        // Lists are compared by reference, so an equal but distinct list still triggers
        // recalculate.
        if (this.collapsedTextColor != textColor) {
            this.collapsedTextColor = textColor;
            recalculate();
        }
    }
    public void setExpandedTextColor(ColorStateList textColor) {
        if (this.expandedTextColor != textColor) {
            this.expandedTextColor = textColor;
            recalculate();
        }
    }
    public void setCollapsedTextGravity(int gravity) {
        if (this.collapsedTextGravity != gravity) {
            this.collapsedTextGravity = gravity;
            recalculate();
        }
    }
    /**
     * Both rects need a positive width and height; draw checks this flag before drawing anything.
     */
    public void updateValidBounds() {
        this.hasValidBounds = this.collapsedBounds.width() > 0 && this.collapsedBounds.height() > 0 && this.expandedBounds.width() > 0 && this.expandedBounds.height() > 0;
    }
    public void setExpandedTextGravity(int gravity) {
        if (this.expandedTextGravity != gravity) {
            this.expandedTextGravity = gravity;
            recalculate();
        }
    }
    /**
     * Measures the full text, not the ellipsized text, with measurePaint, so textPaint keeps the
     * size and typeface set for the current frame.
     */
    public float getCollapsedTextWidth() {
        if (this.text == null) {
            return 0.0f;
        }
        this.measurePaint.setTextSize(this.collapsedTextSize);
        this.measurePaint.setTypeface(this.collapsedTypeface);
        TextPaint textPaint = this.measurePaint;
        CharSequence charSequence = this.text;
        return textPaint.measureText(charSequence, 0, charSequence.length());
    }
    public float getCollapsedTextHeight() {
        this.measurePaint.setTextSize(this.collapsedTextSize);
        this.measurePaint.setTypeface(this.collapsedTypeface);
        // Ascent is negative above the baseline, so negating it gives the height above the
        // baseline.
        return -this.measurePaint.ascent();
    }
    public void setExpansionFraction(float fraction) {
        // The fraction is clamped to [0,1]; an unchanged value skips the offset work and the
        // redraw it posts.
        if (fraction < 0.0f) {
            fraction = 0.0f;
        } else if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        if (fraction != this.expandedFraction) {
            this.expandedFraction = fraction;
            calculateCurrentOffsets(this.expandedFraction);
        }
    }
    public void recalculate() {
        // Nothing is computed until the view has a positive width and height, so values set
        // earlier only take effect on a later recalculate.
        if (this.view.getHeight() <= 0 || this.view.getWidth() <= 0) {
            return;
        }
        // The current size is saved because measuring at both end sizes below changes the paint;
        // updateCurrentScale restores the saved size at the end.
        float oldTextSize = this.currentTextSize;
        calculateUsingTextSize(this.collapsedTextSize);
        float collapsedTextWidth = 0;
        if (this.displayedText != null) {
            TextPaint textPaint = this.textPaint;
            CharSequence charSequence = this.displayedText;
            collapsedTextWidth = textPaint.measureText(charSequence, 0, charSequence.length());
        }
        // Gravity is made absolute using the direction detected for the displayed text, so start
        // and end map to left or right.
        int collapsedAbsGravity = AdUtils.getAbsoluteGravity(this.collapsedTextGravity, this.isRtlText ? 1 : 0);
        // One case hangs the text from the top edge with the baseline one ascent below it. Another
        // puts the baseline on the bottom edge. The default centres the glyph box: for example,
        // ascent -20 and descent 5 give centerY + (25/2 - 5) = centerY + 7.5.
        switch (collapsedAbsGravity & 112) {
            case 48:
                this.collapsedTextY = this.collapsedBounds.top - this.textPaint.ascent();
                break;
            case 80:
                this.collapsedTextY = this.collapsedBounds.bottom;
                break;
            default:
                TextPaint textPaint2 = this.textPaint;
                this.collapsedTextY = this.collapsedBounds.centerY() + (((textPaint2.descent() - textPaint2.ascent()) / 2.0f) - textPaint2.descent());
                break;
        }
        // Horizontally, the measured width centres the text or aligns its end to the right edge;
        // by default the text starts at the left edge.
        switch (collapsedAbsGravity & 8388615) {
            case 1:
                this.collapsedTextX = this.collapsedBounds.centerX() - (collapsedTextWidth / 2.0f);
                break;
            case 5:
                this.collapsedTextX = this.collapsedBounds.right - collapsedTextWidth;
                break;
            default:
                this.collapsedTextX = this.collapsedBounds.left;
                break;
        }
        // Measuring again at the expanded size leaves the paint in that state until
        // updateCurrentScale restores the saved size.
        calculateUsingTextSize(this.expandedTextSize);
        float expandedTextWidth = 0;
        if (this.displayedText != null) {
            TextPaint textPaint3 = this.textPaint;
            CharSequence charSequence2 = this.displayedText;
            expandedTextWidth = textPaint3.measureText(charSequence2, 0, charSequence2.length());
        }
        int expandedAbsGravity = AdUtils.getAbsoluteGravity(this.expandedTextGravity, this.isRtlText ? 1 : 0);
        switch (expandedAbsGravity & 112) {
            case 48:
                this.expandedTextY = this.expandedBounds.top - this.textPaint.ascent();
                break;
            case 80:
                this.expandedTextY = this.expandedBounds.bottom;
                break;
            default:
                TextPaint textPaint4 = this.textPaint;
                this.expandedTextY = this.expandedBounds.centerY() + (((textPaint4.descent() - textPaint4.ascent()) / 2.0f) - textPaint4.descent());
                break;
        }
        switch (expandedAbsGravity & 8388615) {
            case 1:
                this.expandedTextX = this.expandedBounds.centerX() - (expandedTextWidth / 2.0f);
                break;
            case 5:
                this.expandedTextX = this.expandedBounds.right - expandedTextWidth;
                break;
            default:
                this.expandedTextX = this.expandedBounds.left;
                break;
        }
        // The cached bitmap holds the old layout, so it is dropped here; updateCurrentScale
        // creates a new one when needed.
        if (this.expandedBitmap != null) {
            this.expandedBitmap.recycle();
            this.expandedBitmap = null;
        }
        updateCurrentScale(oldTextSize);
        calculateCurrentOffsets(this.expandedFraction);
    }
    /**
     * Colour and size change only when the appearance defines them, but missing shadow values fall
     * back to zero and a missing font family gives a null typeface.
     */
    public void setExpandedTextAppearance(int resId) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(this.view.getContext(), resId, R.styleable.TextAppearance);
        if (attributes.hasValue(R.styleable.TextAppearance_android_textColor)) {
            this.expandedTextColor = attributes.getColorStateList(R.styleable.TextAppearance_android_textColor);
        }
        if (attributes.hasValue(R.styleable.TextAppearance_android_textSize)) {
            this.expandedTextSize = attributes.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, (int) this.expandedTextSize);
        }
        this.expandedShadowColor = attributes.getInt(R.styleable.TextAppearance_android_shadowColor, 0);
        this.expandedShadowDx = attributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.expandedShadowDy = attributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.expandedShadowRadius = attributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        attributes.recycle();
        this.expandedTypeface = loadTypeface(resId);
        recalculate();
    }
    /**
     * Uses the collapsed colour list for the last state passed to setState, or its default colour
     * if no state has been set.
     */
    public int getCurrentTextColor() {
        if (this.stateColors != null) {
            return this.collapsedTextColor.getColorForState(this.stateColors, 0);
        }
        return this.collapsedTextColor.getDefaultColor();
    }
    public void setCollapsedTextAppearance(int resId) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(this.view.getContext(), resId, R.styleable.TextAppearance);
        if (attributes.hasValue(R.styleable.TextAppearance_android_textColor)) {
            this.collapsedTextColor = attributes.getColorStateList(R.styleable.TextAppearance_android_textColor);
        }
        if (attributes.hasValue(R.styleable.TextAppearance_android_textSize)) {
            this.collapsedTextSize = attributes.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, (int) this.collapsedTextSize);
        }
        this.collapsedShadowColor = attributes.getInt(R.styleable.TextAppearance_android_shadowColor, 0);
        this.collapsedShadowDx = attributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.collapsedShadowDy = attributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.collapsedShadowRadius = attributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        attributes.recycle();
        this.collapsedTypeface = loadTypeface(resId);
        recalculate();
    }
    /**
     * Reads only the font family attribute from the style; the typed array is recycled in finally
     * whether or not a typeface is created.
     */
    public final Typeface loadTypeface(int resId) {
        TypedArray typedArrayObtainStyledAttributes = this.view.getContext().obtainStyledAttributes(resId, new int[]{android.R.attr.fontFamily});
        try {
            String string = typedArrayObtainStyledAttributes.getString(0);
            if (string != null) {
                return Typeface.create(string, 0);
            }
            return null;
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }
    /**
     * The state is always stored, but recalculate runs, and true is returned, only when one of the
     * colour lists depends on state.
     */
    public final boolean setState(int[] state) {
        this.stateColors = state;
        if ((this.collapsedTextColor != null && this.collapsedTextColor.isStateful()) || (this.expandedTextColor != null && this.expandedTextColor.isStateful())) {
            recalculate();
            return true;
        }
        return false;
    }
    public final void calculateCurrentOffsets(float fraction) {
        this.currentBounds.left = lerp(this.expandedBounds.left, this.collapsedBounds.left, fraction, this.expandedInterpolator);
        // The top edge follows the two baselines rather than the tops of the bounds.
        this.currentBounds.top = lerp(this.expandedTextY, this.collapsedTextY, fraction, this.expandedInterpolator);
        this.currentBounds.right = lerp(this.expandedBounds.right, this.collapsedBounds.right, fraction, this.expandedInterpolator);
        this.currentBounds.bottom = lerp(this.expandedBounds.bottom, this.collapsedBounds.bottom, fraction, this.expandedInterpolator);
        this.currentTextX = lerp(this.expandedTextX, this.collapsedTextX, fraction, this.expandedInterpolator);
        this.currentTextY = lerp(this.expandedTextY, this.collapsedTextY, fraction, this.expandedInterpolator);
        // Text size eases with collapsedInterpolator while positions use expandedInterpolator;
        // shadow values below change linearly.
        updateCurrentScale(lerp(this.expandedTextSize, this.collapsedTextSize, fraction, this.collapsedInterpolator));
        // Colour is blended only when the two lists differ by reference. For example, at fraction
        // 0.25 red channels 200 and 100 blend to 200*0.75 + 100*0.25 = 175.
        if (this.collapsedTextColor != this.expandedTextColor) {
            this.textPaint.setColor(blendColors(this.stateColors != null ? this.expandedTextColor.getColorForState(this.stateColors, 0) : this.expandedTextColor.getDefaultColor(), getCurrentTextColor(), fraction));
        } else {
            this.textPaint.setColor(getCurrentTextColor());
        }
        this.textPaint.setShadowLayer(lerp(this.expandedShadowRadius, this.collapsedShadowRadius, fraction, null), lerp(this.expandedShadowDx, this.collapsedShadowDx, fraction, null), lerp(this.expandedShadowDy, this.collapsedShadowDy, fraction, null), blendColors(this.expandedShadowColor, this.collapsedShadowColor, fraction));
        ViewCompat.postInvalidateOnAnimation(this.view);
    }
    /**
     * Applies a size to the paint. When a scaling texture is in use, it also renders the expanded
     * text once into a bitmap that draw then scales.
     */
    public final void updateCurrentScale(float currentSize) {
        calculateUsingTextSize(currentSize);
        this.useBitmap = USE_SCALING_TEXTURE && this.scale != 1.0f;
        if (this.useBitmap && this.expandedBitmap == null && !this.expandedBounds.isEmpty() && !TextUtils.isEmpty(this.displayedText)) {
            // This nested call asks for the expanded size, so its scale is 1 and it does not go on
            // to build another bitmap. It also leaves the paint at the expanded size, colour and
            // shadow for the bitmap.
            calculateCurrentOffsets(0.0f);
            this.expandedAscent = this.textPaint.ascent();
            this.expandedDescent = this.textPaint.descent();
            TextPaint textPaint = this.textPaint;
            CharSequence charSequence = this.displayedText;
            int width = Math.round(textPaint.measureText(charSequence, 0, charSequence.length()));
            // Bitmap height is descent minus ascent. For example, ascent -20 and descent 5 give
            // 25, and the baseline is drawn at 25 - 5 = 20.
            int height = Math.round(this.expandedDescent - this.expandedAscent);
            // An empty measurement skips the bitmap and leaves expandedBitmap null, so a later
            // call tries again.
            if (width > 0 && height > 0) {
                this.expandedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(this.expandedBitmap);
                CharSequence charSequence2 = this.displayedText;
                canvas.drawText(charSequence2, 0, charSequence2.length(), 0.0f, height - this.textPaint.descent(), this.textPaint);
                if (this.bitmapPaint == null) {
                    this.bitmapPaint = new Paint(3);
                }
            }
        }
        ViewCompat.postInvalidateOnAnimation(this.view);
    }
    /**
     * Text is always laid out at either the collapsed or the expanded size, each with its own
     * typeface and width; sizes in between are reached through scale.
     */
    public final void calculateUsingTextSize(float textSize) {
        float availableWidth;
        boolean updateDrawText;
        float newTextSize;
        if (this.text == null) {
            return;
        }
        float collapsedWidth = this.collapsedBounds.width();
        float expandedWidth = this.expandedBounds.width();
        // Any size within 0.001 of the collapsed size counts as collapsed and is drawn unscaled
        // within the collapsed width.
        if (Math.abs(textSize - this.collapsedTextSize) < 0.001f) {
            newTextSize = this.collapsedTextSize;
            this.scale = 1.0f;
            if (this.currentTypeface != this.collapsedTypeface) {
                this.currentTypeface = this.collapsedTypeface;
                updateDrawText = true;
            } else {
                updateDrawText = false;
            }
            availableWidth = collapsedWidth;
        } else {
            newTextSize = this.expandedTextSize;
            if (this.currentTypeface != this.expandedTypeface) {
                this.currentTypeface = this.expandedTypeface;
                updateDrawText = true;
            } else {
                updateDrawText = false;
            }
            if (Math.abs(textSize - this.expandedTextSize) < 0.001f) {
                this.scale = 1.0f;
            } else {
                // For example, expanded 30 and requested 20 give a scale of 0.667 on the expanded
                // layout.
                this.scale = textSize / this.expandedTextSize;
            }
            // The expanded width is cut back so the text, once shrunk by the size ratio, still
            // fits the collapsed bounds. For example, sizes 15 and 30 with widths 100 and 300 give
            // ratio 0.5; 150 > 100, so the width is min(200, 300) = 200.
            float textSizeRatio = this.collapsedTextSize / this.expandedTextSize;
            if (expandedWidth * textSizeRatio > collapsedWidth) {
                availableWidth = Math.min(collapsedWidth / textSizeRatio, expandedWidth);
            } else {
                availableWidth = expandedWidth;
            }
        }
        // With no room, the new size is not adopted and the dirty flag stays set, so a later call
        // with a positive width tries again.
        if (availableWidth > 0.0f) {
            updateDrawText = this.currentTextSize != newTextSize || this.textSizeDirty || updateDrawText;
            this.currentTextSize = newTextSize;
            this.textSizeDirty = false;
        }
        // A null displayedText forces a rebuild, which is how setText, by clearing it, leads to
        // the new text being ellipsized.
        if (this.displayedText == null || updateDrawText) {
            this.textPaint.setTextSize(this.currentTextSize);
            this.textPaint.setTypeface(this.currentTypeface);
            TextPaint textPaint = this.textPaint;
            // Linear text is turned on whenever the canvas will scale the glyphs.
            textPaint.setLinearText(this.scale != 1.0f);
            // The text is cut at the end to fit the available width; the direction is recomputed
            // only when the result differs.
            CharSequence charSequenceEllipsize = TextUtils.ellipsize(this.text, this.textPaint, availableWidth, TextUtils.TruncateAt.END);
            if (!TextUtils.equals(charSequenceEllipsize, this.displayedText)) {
                this.displayedText = charSequenceEllipsize;
                this.isRtlText = calculateIsRtl(this.displayedText);
            }
        }
    }
    /**
     * Draws only when there is text and valid bounds. Saving and restoring the canvas keeps the
     * scale from affecting the caller's later drawing.
     */
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        if (this.displayedText != null && this.hasValidBounds) {
            float x = this.currentTextX;
            float y = this.currentTextY;
            boolean drawTexture = this.useBitmap && this.expandedBitmap != null;
            float ascent;
            if (drawTexture) {
                ascent = this.expandedAscent * this.scale;
            } else {
                ascent = this.textPaint.ascent() * this.scale;
                this.textPaint.descent();
            }
            // The bitmap's top-left corner sits one scaled ascent above the baseline, so y is
            // moved up for it.
            if (drawTexture) {
                y += ascent;
            }
            if (this.scale != 1.0f) {
                // Scaling about the text origin keeps that point fixed while the glyphs grow or
                // shrink around it.
                canvas.scale(this.scale, this.scale, x, y);
            }
            if (drawTexture) {
                canvas.drawBitmap(this.expandedBitmap, x, y, this.bitmapPaint);
            } else {
                CharSequence charSequence = this.displayedText;
                canvas.drawText(charSequence, 0, charSequence.length(), x, y, this.textPaint);
            }
        }
        canvas.restoreToCount(saveCount);
    }
    public final boolean calculateIsRtl(CharSequence text) {
        // The view's layout direction only decides the result for text with no strong directional
        // character.
        TextDirectionHeuristicCompat check = ViewCompat.getLayoutDirection(this.view) == 1 ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        int length = text.length();
        return check.isRtl(text, 0, length);
    }
    public void setText(CharSequence text) {
        // A null text always resets. New text clears displayedText and the bitmap so both are
        // rebuilt for it once recalculate can run.
        if (text == null || !text.equals(this.text)) {
            this.text = text;
            this.displayedText = null;
            if (this.expandedBitmap != null) {
                this.expandedBitmap.recycle();
                this.expandedBitmap = null;
            }
            recalculate();
        }
    }
    public static boolean rectEquals(Rect r, int left, int top, int right, int bottom) {
        return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
    }
    /**
     * Each ARGB channel is mixed linearly and truncated, so ratio 0 gives color1 and ratio 1 gives
     * color2.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        float f = 1.0f - ratio;
        return Color.argb((int) ((Color.alpha(color1) * f) + (Color.alpha(color2) * ratio)), (int) ((Color.red(color1) * f) + (Color.red(color2) * ratio)), (int) ((Color.green(color1) * f) + (Color.green(color2) * ratio)), (int) ((Color.blue(color1) * f) + (Color.blue(color2) * ratio)));
    }
    public static float lerp(float startValue, float endValue, float fraction, TimeInterpolator interpolator) {
        // A null interpolator means the fraction is used unchanged.
        return AnimationUtils.lerp(startValue, endValue, interpolator != null ? interpolator.getInterpolation(fraction) : fraction);
    }
    static {
        // Below API level 18, sizes between the two end sizes are drawn from a bitmap of the
        // expanded text instead of scaled glyphs.
        USE_SCALING_TEXTURE = Build.VERSION.SDK_INT < 18;
        DEBUG_DRAW_PAINT = null;
        if (DEBUG_DRAW_PAINT != null) {
            DEBUG_DRAW_PAINT.setAntiAlias(true);
            DEBUG_DRAW_PAINT.setColor(-65281);
        }
    }
}
