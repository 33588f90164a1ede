/*
 * A LinearLayoutCompat that paints one extra drawable on top of its children. The constructor
 * reads the drawable, gravity and padding mode from XML. setForeground and the state, hotspot and
 * jump hooks keep the drawable attached and in step with the view's state. onSizeChanged and
 * onLayout only raise a dirty flag. draw consumes that flag and recomputes the drawable's bounds
 * from size, padding and gravity before painting, so bounds are worked out at most once per
 * change.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

/**
 * Draws an optional foreground drawable over the normal content, placed by a gravity inside either
 * the full bounds or the padded area.
 */
public class ForegroundLinearLayoutCompat extends LinearLayoutCompat {
    private Drawable foreground;
    /**
     * The container box for Gravity.apply; it is kept as a field so draw allocates nothing.
     */
    private final Rect selfBounds = new Rect();
    /**
     * Where Gravity.apply places the drawable; the same rect is then handed to setBounds.
     */
    private final Rect overlayBounds = new Rect();
    /**
     * FILL stretches the drawable over the whole container box until XML or setForegroundGravity
     * says otherwise.
     */
    private int foregroundGravity = Gravity.FILL;
    /**
     * True spans the foreground over the whole view; false insets it by the padding.
     */
    protected boolean foregroundInsidePadding = true;
    /**
     * Dirty flag: the foreground bounds are recomputed on the next draw only while this is set.
     */
    boolean foregroundBoundsChanged = false;

    public ForegroundLinearLayoutCompat(Context context) {
        // Chains down to the three-argument constructor with no attributes, so every default set
        // there applies.
        this(context, null);
    }

    public ForegroundLinearLayoutCompat(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ForegroundLinearLayoutCompat(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The attributes must be recycled after reading, which the end of the constructor does.
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        // Without the XML attribute, the current field value, FILL, is kept.
        this.foregroundGravity = attributes.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
        Drawable drawable = attributes.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (drawable != null) {
            // Goes through setForeground, so a drawable from XML gets the same callback and state
            // wiring as one set in code.
            setForeground(drawable);
        }
        // An absent attribute means true, the full-bounds mode.
        this.foregroundInsidePadding = attributes.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        attributes.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Drawable drawable = this.foreground;
        if (drawable != null) {
            // Cleared before recomputing so later draws reuse the cached overlayBounds until size or
            // layout changes.
            if (this.foregroundBoundsChanged) {
                this.foregroundBoundsChanged = false;
                // Local coordinates, so the origin is 0,0; for example, left 10 and right 110 give
                // a width of 100.
                int right = getRight() - getLeft();
                int bottom = getBottom() - getTop();
                if (this.foregroundInsidePadding) {
                    this.selfBounds.set(0, 0, right, bottom);
                } else {
                    // Example: size 200x100 with padding 10,20,30,40 gives the box (10,20,170,60).
                    this.selfBounds.set(getPaddingLeft(), getPaddingTop(), right - getPaddingRight(), bottom - getPaddingBottom());
                }
                // Places a box of the drawable's intrinsic size inside selfBounds and writes it to
                // overlayBounds; with the fill gravity it is stretched to selfBounds.
                Gravity.apply(this.foregroundGravity, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), this.selfBounds, this.overlayBounds);
                drawable.setBounds(this.overlayBounds);
            }
            // Drawn after super.draw so it sits on top of the children.
            drawable.draw(canvas);
        }
    }

    @Override
    @TargetApi(21)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        Drawable drawable = this.foreground;
        if (drawable != null) {
            // Forwards the touch point so that hotspot-aware drawables such as ripples start their
            // effect where the touch happened; setHotspot exists from API 21.
            drawable.setHotspot(x, y);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable drawable = this.foreground;
        // Only stateful drawables need the pressed, focused and other state flags pushed to them.
        if (drawable != null && drawable.isStateful()) {
            this.foreground.setState(getDrawableState());
        }
    }

    @Override
    public Drawable getForeground() {
        return this.foreground;
    }

    @Override
    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.foreground;
        if (drawable != null) {
            // Lets the foreground skip its state transition animation along with the view's own
            // drawables.
            drawable.jumpToCurrentState();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only ORs in the flag, so an unchanged layout cannot clear a recompute already requested
        // by onSizeChanged.
        this.foregroundBoundsChanged |= changed;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new size always makes the stored bounds stale.
        this.foregroundBoundsChanged = true;
    }

    @Override
    public void setForeground(Drawable drawable) {
        Drawable drawable2 = this.foreground;
        // Passing the current drawable again does nothing.
        if (drawable2 != drawable) {
            if (drawable2 != null) {
                // Detach the old drawable so it can no longer invalidate or schedule work on this
                // view.
                drawable2.setCallback(null);
                // Drops any animation frames the old drawable had posted on this view.
                unscheduleDrawable(this.foreground);
            }
            this.foreground = drawable;
            if (drawable != null) {
                // Without this, a view marked willNotDraw would skip draw() and the foreground
                // would never appear.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    // Applies the view's current state at once instead of waiting for the next
                    // state change.
                    drawable.setState(getDrawableState());
                }
                if (this.foregroundGravity == Gravity.FILL) {
                    drawable.getPadding(new Rect());
                }
            } else {
                setWillNotDraw(true);
            }
            // Relayout and redraw so the change shows; with null, the old foreground simply stops
            // being painted.
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void setForegroundGravity(int gravity) {
        // An equal gravity skips the normalisation and the relayout.
        if (this.foregroundGravity != gravity) {
            // fall back to start / top when no horizontal / vertical gravity is given
            if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & gravity) == 0) {
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            // Example: Gravity.RIGHT has horizontal bits but no vertical ones, so it becomes
            // RIGHT|TOP; Gravity.BOTTOM becomes BOTTOM|START.
            this.foregroundGravity = gravity;
            if (gravity == Gravity.FILL) {
                Drawable drawable = this.foreground;
                if (drawable != null) {
                    Rect rect = new Rect();
                    drawable.getPadding(rect);
                }
            }
            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        // Lets the foreground's own invalidation and animation callbacks be accepted by this view.
        return super.verifyDrawable(drawable) || drawable == this.foreground;
    }
}
