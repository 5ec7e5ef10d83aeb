/*
 * Adds support tinting and emoji handling to a toggle button. Construction loads the background
 * tint, the compound drawable tint and the emoji settings from the same attributes and default
 * style. After that, background changes are reported to the background helper, and drawable state
 * or compound drawable changes reapply the tints. Text filters and all-caps go through the emoji
 * helper, which is created on first use.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public final class CompatToggleButton extends ToggleButton {
    /**
     * This field is not final and is filled on first use, because the superclass constructor can
     * reach setAllCaps or setFilters before this class's initializers run.
     */
    public EmojiTextViewHelper emojiHelper;
    public final BackgroundTintHelper backgroundHelper;
    public final CompoundDrawableTintHelper compoundDrawableHelper;

    public CompatToggleButton(Context context, AttributeSet attributeSet) {
        // buttonStyleToggle is the default style for the view and for every helper's attribute
        // lookup below, so all of them read from one style.
        super(context, attributeSet, android.R.attr.buttonStyleToggle);
        EmojiCompatHelper.initialize(this, getContext());
        BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundHelper = backgroundTintHelper;
        backgroundTintHelper.loadFromAttributes(attributeSet, android.R.attr.buttonStyleToggle);
        CompoundDrawableTintHelper compoundDrawableTintHelper = new CompoundDrawableTintHelper(this);
        this.compoundDrawableHelper = compoundDrawableTintHelper;
        compoundDrawableTintHelper.loadFromAttributes(attributeSet, android.R.attr.buttonStyleToggle);
        getEmojiTextViewHelper().loadFromAttributes(attributeSet, android.R.attr.buttonStyleToggle);
    }

    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (this.emojiHelper == null) {
            this.emojiHelper = new EmojiTextViewHelper(this);
        }
        return this.emojiHelper;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        // The helpers are still null when the superclass constructor calls this method before the
        // fields are assigned, so each one is checked.
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        CompoundDrawableTintHelper compoundDrawableTintHelper = this.compoundDrawableHelper;
        if (compoundDrawableTintHelper != null) {
            compoundDrawableTintHelper.applyCompoundDrawablesTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintMode();
        }
        return null;
    }

    /**
     * Unlike the background getters, these use the helper without a null check, so they must be
     * called only after construction.
     */
    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundDrawableHelper.getSupportCompoundDrawablesTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundDrawableHelper.getSupportCompoundDrawablesTintMode();
    }

    @Override
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        getEmojiTextViewHelper().setAllCaps(z);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        // The helper is told only after the superclass has installed the new drawable; during
        // superclass construction the helper is null and is skipped.
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        // The order matches setBackgroundDrawable: the superclass applies the resource first, and
        // then the helper receives its id.
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(i);
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        CompoundDrawableTintHelper compoundDrawableTintHelper = this.compoundDrawableHelper;
        if (compoundDrawableTintHelper != null) {
            compoundDrawableTintHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        CompoundDrawableTintHelper compoundDrawableTintHelper = this.compoundDrawableHelper;
        if (compoundDrawableTintHelper != null) {
            compoundDrawableTintHelper.applyCompoundDrawablesTint();
        }
    }

    public void setEmojiCompatEnabled(boolean z) {
        getEmojiTextViewHelper().setEmojiCompatEnabled(z);
    }

    @Override
    public void setFilters(InputFilter[] inputFilterArr) {
        // The filters go through the emoji helper's implementation, and the array it returns is
        // what the superclass installs.
        super.setFilters(((EmojiHelperImpl) getEmojiTextViewHelper().helper.impl).getFilters(inputFilterArr));
    }

    /**
     * The background tint setters do nothing when the helper is absent, which happens only before
     * the constructor assigns it.
     */
    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(mode);
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        // The tint is applied right after it is stored, so the drawables show it without waiting
        // for a state change.
        this.compoundDrawableHelper.setSupportCompoundDrawablesTintList(colorStateList);
        this.compoundDrawableHelper.applyCompoundDrawablesTint();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        this.compoundDrawableHelper.setSupportCompoundDrawablesTintMode(mode);
        this.compoundDrawableHelper.applyCompoundDrawablesTint();
    }
}
