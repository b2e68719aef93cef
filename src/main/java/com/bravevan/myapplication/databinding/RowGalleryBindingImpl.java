/*
 * Writes a gallery picture row from three variables, tracked by dirty bits. Each setter stores its
 * value, sets its bit, notifies listeners and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views the set bits touch. invalidateAll
 * marks everything, which the constructor uses for the first full pass.
 */
package com.bravevan.myapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravevan.myapplication.BR;
import com.bravevan.myapplication.R;

public class RowGalleryBindingImpl extends RowGalleryBinding {

    /**
     * Both null: the row has no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RowGalleryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the image, the counter and the caption, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[3] becomes the caption and bindings[2] the counter, matching the order the super
     * constructor expects.
     */
    private RowGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Tags are cleared once mapping has used them, then the root is tagged with this binding.
        this.imageView.setTag(null);
        this.textViewCaption.setTag(null);
        this.textViewCounter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x8, the all-views bit.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for ids this row does not use. A null Integer for count or index throws when
     * unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        } else if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (BR.storyItem == variableId) {
            setStoryItem((com.bravevan.data.restructure.ui.stories.StoryItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setStoryItem(@Nullable com.bravevan.data.restructure.ui.stories.StoryItem StoryItem) {
        this.mStoryItem = StoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.storyItem);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits set by a setter after this snapshot stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravevan.data.restructure.ui.stories.StoryItem storyItem = mStoryItem;
        java.lang.String storyItemCaption = null;
        java.lang.String storyItemResizeUrl = null;

        // 0x1 count, 0x2 index, 0x4 storyItem, 0x8 everything.
        if ((dirtyFlags & 0xcL) != 0) {
                // 0xc means storyItem or all. For example, after only setStoryItem the flags are
                // 0x4, so the image and caption update but not the counter.
                if (storyItem != null) {
                    storyItemCaption = storyItem.getCaption();
                    if (storyItem.getAdditionalProperties() != null) {
                        storyItemResizeUrl = storyItem.getAdditionalProperties().getResizeUrl();
                    }
                }
            // With no story item, or no additional properties, the image gets a null URL and the
            // caption gets null text.
            com.bravevan.myapplication.utils.ExtentionAdaptersKt.imageUrl(this.imageView, storyItemResizeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCaption, storyItemCaption);
        }
        // 0xb means count, index or all. For example, setIndex(2) alone gives 0x2, which updates
        // only the counter.
        if ((dirtyFlags & 0xbL) != 0) {
            // gallery_counter is formatted with mIndex first and mCount second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCounter,
                this.textViewCounter.getResources().getString(R.string.gallery_counter, mIndex, mCount));
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll then narrows them to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
