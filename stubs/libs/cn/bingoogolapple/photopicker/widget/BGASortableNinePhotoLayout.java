// Stand-in for BGAPhotoPicker: a three-column grid of photo cells with delete marks and a plus cell, reporting taps to its delegate.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    /**
     * The cap of nine photos and the three columns are fixed in this stub. The library reads the
     * maximum count and the column count from the layout's attributes.
     */
    private static final int MAX_ITEMS = 9;

    private final ArrayList<String> mData = new ArrayList<>();
    /**
     * The plus cell and the delete marks are always on here, because the attributes are ignored.
     * The library takes plusEnable and editable from the layout's attributes, so a layout that
     * turns them off still shows them in this stub.
     */
    private final boolean mPlusEnable = true;
    private final boolean mEditable = true;
    private final int mSpacing;
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
        rebuild();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        ArrayList<String> copy = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
        mData.clear();
        mData.addAll(copy);
        rebuild();
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public void removeItem(int position) {
        mData.remove(position);
        rebuild();
    }

    public int getItemCount() {
        return mData.size();
    }

    public boolean isPlusEnable() {
        return mPlusEnable;
    }

    public boolean isEditable() {
        return mEditable;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            RelativeLayout cell = newCell();
            BGAImageView photo = (BGAImageView) cell.getChildAt(0);
            Glide.with(getContext()).load(mData.get(i)).centerCrop().into(photo);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, mData.get(position), mData);
                    }
                }
            });
            if (mEditable) {
                ImageView delete = new ImageView(getContext());
                delete.setImageResource(android.R.drawable.ic_delete);
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDelegate != null) {
                            mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, mData.get(position), mData);
                        }
                    }
                });
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                cell.addView(delete, lp);
            }
            addView(cell);
        }
        if (mPlusEnable && mEditable && mData.size() < MAX_ITEMS) {
            RelativeLayout plus = newCell();
            BGAImageView icon = (BGAImageView) plus.getChildAt(0);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImageResource(android.R.drawable.ic_input_add);
            plus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, mData.size(), mData);
                    }
                }
            });
            addView(plus);
        }
    }

    private RelativeLayout newCell() {
        RelativeLayout cell = new RelativeLayout(getContext());
        BGAImageView image = new BGAImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellSize = Math.max((width - getPaddingLeft() - getPaddingRight() - mSpacing * (COLUMNS - 1)) / COLUMNS, 0);
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom() + rows * cellSize + Math.max(rows - 1, 0) * mSpacing;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (size + mSpacing);
            child.layout(left, top, left + size, top + size);
        }
    }

    /**
     * Cells here can't be dragged, so onNinePhotoItemExchanged is never called. The library lets
     * the user drag photos to reorder them and reports each move through it.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
