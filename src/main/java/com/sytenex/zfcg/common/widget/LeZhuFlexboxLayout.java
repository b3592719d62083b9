/*
 * Shows a list of LeZhuFlexboxBean items as wrapping, selectable chips: a RecyclerView with a
 * FlexboxLayoutManager, whose inner adapter draws each item and toggles its selected flag on
 * click. The constructor reads the colours, sizes, spacing and selection rules from XML
 * attributes, then builds the adapter; convert later reads those same fields on every bind. Clicks
 * follow the maxSelectCount and isSelectLeastOne rules and then report to the optional
 * FlexboxLayoutCallBack. Callers fill the list with setData or setStrData and read the selection
 * back as an id list or a comma-joined string.
 */
package com.sytenex.zfcg.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.noober.background.drawable.DrawableCreator;
import com.sytenex.zfcg.CSApp;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.LeZhuFlexboxBean;
import com.sytenex.zfcg.common.util.CSUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐筑的FlexboxLayout
 */
public class LeZhuFlexboxLayout extends RecyclerView {
    int maxSelectCount;//最大选择数 为0是不限制
    /**
     * Read only in the single-choice branch (maxSelectCount == 1); in the other modes a selected
     * item can still be cleared.
     */
    boolean isSelectLeastOne;//是否至少选中一项
    int selectedItemColor;
    int selectedTextColor;
    int selectedStrokeColor;
    /**
     * The stroke is drawn only around selected items; unselected items get a stroke width of 0 in
     * convert.
     */
    int selectedStrokeWidth;
    int unSelectedItemColor;
    int unSelectedTextColor;
    int itemRadius;//圆角Radius
    /**
     * Each item is padded by half of this on both sides and the container by minus half, so two
     * neighbours are a full spacing apart while the outer edges stay flush. Example: 10px gives
     * 5px per side, and the -5px container padding cancels the outer 5px.
     */
    int itemHorizontalSpacing;//间隔
    int itemVerticalSpacing;//间隔
    /**
     * Inner padding of the chip background, handed to DrawableCreator on every side.
     */
    int itemPadding;//间隔
    float textSize;//字体大小

    /**
     * Optional; every use is null-checked, so clicks still toggle when it is unset.
     */
    FlexboxLayoutCallBack flexboxLayoutCallBack;
    LeZhuFlexboxLayoutAdapter leZhuFlexboxLayoutAdapter;

    public LeZhuFlexboxLayout(Context context, AttributeSet attr) {
        super(context, attr);
        // The attributes are read into fields before initView, because initView uses the spacing
        // values for the container padding.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.LeZhuFlexboxLayout);
        maxSelectCount = a.getInt(R.styleable.LeZhuFlexboxLayout_maxSelectCount, 0);
        isSelectLeastOne = a.getBoolean(R.styleable.LeZhuFlexboxLayout_isSelectLeastOne, false);
        selectedItemColor = a.getColor(R.styleable.LeZhuFlexboxLayout_selectedItemColor, Color.parseColor("#0055FE"));
        selectedTextColor = a.getColor(R.styleable.LeZhuFlexboxLayout_selectedTextColor, Color.WHITE);
        selectedStrokeColor = a.getColor(R.styleable.LeZhuFlexboxLayout_selectedStrokeColor, getResources().getColor(R.color.v620Blue));
        selectedStrokeWidth = a.getDimensionPixelSize(R.styleable.LeZhuFlexboxLayout_selectedStrokeWidth, ScreenUtils.dp2px(context, 1));

        unSelectedItemColor = a.getColor(R.styleable.LeZhuFlexboxLayout_unSelectedItemColor, Color.parseColor("#E8EFFB"));
        unSelectedTextColor = a.getColor(R.styleable.LeZhuFlexboxLayout_unSelectedTextColor, Color.parseColor("#041435"));

        itemRadius = a.getDimensionPixelSize(R.styleable.LeZhuFlexboxLayout_itemRadius, ScreenUtils.dp2px(context, 4));//圆角Radius
        itemHorizontalSpacing = a.getDimensionPixelSize(R.styleable.LeZhuFlexboxLayout_itemHorizontalSpacing, ScreenUtils.dp2px(context, 10));//间隔
        itemVerticalSpacing = a.getDimensionPixelSize(R.styleable.LeZhuFlexboxLayout_itemVerticalSpacing, ScreenUtils.dp2px(context, 10));//间隔
        itemPadding = a.getDimensionPixelSize(R.styleable.LeZhuFlexboxLayout_itemPadding, ScreenUtils.dp2px(context, 10));//间隔
        // In pixels, as getDimension gives it; the default is 13sp.
        textSize = a.getDimension(R.styleable.LeZhuFlexboxLayout_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));//字体大小
        a.recycle();
        initView(context);
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    /**
     * Setters only store the value. The stored value shows up on the next click or the next bind;
     * none of them redraws or updates the container padding set in initView.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public boolean isSelectLeastOne() {
        return isSelectLeastOne;
    }

    public void setSelectLeastOne(boolean selectLeastOne) {
        isSelectLeastOne = selectLeastOne;
    }

    public int getSelectedItemColor() {
        return selectedItemColor;
    }

    public void setSelectedItemColor(int selectedItemColor) {
        this.selectedItemColor = selectedItemColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public int getSelectedStrokeColor() {
        return selectedStrokeColor;
    }

    public void setSelectedStrokeColor(int selectedStrokeColor) {
        this.selectedStrokeColor = selectedStrokeColor;
    }

    public int getSelectedStrokeWidth() {
        return selectedStrokeWidth;
    }

    public void setSelectedStrokeWidth(int selectedStrokeWidth) {
        this.selectedStrokeWidth = selectedStrokeWidth;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getUnSelectedItemColor() {
        return unSelectedItemColor;
    }

    public void setUnSelectedItemColor(int unSelectedItemColor) {
        this.unSelectedItemColor = unSelectedItemColor;
    }

    public int getUnSelectedTextColor() {
        return unSelectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    public int getItemRadius() {
        return itemRadius;
    }

    public void setItemRadius(int itemRadius) {
        this.itemRadius = itemRadius;
    }

    public int getItemHorizontalSpacing() {
        return itemHorizontalSpacing;
    }

    public void setItemHorizontalSpacing(int itemHorizontalSpacing) {
        this.itemHorizontalSpacing = itemHorizontalSpacing;
    }

    public int getItemVerticalSpacing() {
        return itemVerticalSpacing;
    }

    public void setItemVerticalSpacing(int itemVerticalSpacing) {
        this.itemVerticalSpacing = itemVerticalSpacing;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    void initView(Context context) {
        setOverScrollMode(OVER_SCROLL_NEVER);
        leZhuFlexboxLayoutAdapter = new LeZhuFlexboxLayoutAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);

        // Negative padding pulls the outer half-spacing of the edge items back to the view's
        // bounds (see itemHorizontalSpacing).
        setPadding(-itemHorizontalSpacing / 2, -itemVerticalSpacing / 2, -itemHorizontalSpacing / 2, -itemVerticalSpacing / 2);
        setLayoutManager(flexboxLayoutManager);
        setAdapter(leZhuFlexboxLayoutAdapter);
        // Only the layout editor preview gets sample data; at runtime the list stays empty until
        // setData or setStrData.
        if (isInEditMode()) {
            leZhuFlexboxLayoutAdapter.setNewData(testData());
        }

    }

    //测试数据
    public List testData() {
        List list = new ArrayList();
        list.add(new LeZhuFlexboxBean(false, "测试长度", 1));
        list.add(new LeZhuFlexboxBean(true, "测试ds adsa dsadas das", 2));
        list.add(new LeZhuFlexboxBean(false, "娱斯达都让人", 3));
        list.add(new LeZhuFlexboxBean(true, "烤面筋", 4));
        list.add(new LeZhuFlexboxBean(false, "接近是", 5));
        list.add(new LeZhuFlexboxBean(true, "测试长度", 6));
        list.add(new LeZhuFlexboxBean(false, "\u36d1", 7));
        list.add(new LeZhuFlexboxBean(true, "了圣啊实打实大实打实大所大诞节", 8));
        return list;
    }

    //设置数据
    public void setData(List<LeZhuFlexboxBean> data) {
        // Replaces the adapter's whole list, together with each bean's selected flag and id.
        leZhuFlexboxLayoutAdapter.setNewData(data);
    }

    //获取adapter
    public LeZhuFlexboxLayoutAdapter getLeZhuFlexboxLayoutAdapter() {
        return leZhuFlexboxLayoutAdapter;
    }

    /**
     * Returns the texts of all items in adapter order, whatever their selection.
     */
    public ArrayList<String> getStrData() {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < leZhuFlexboxLayoutAdapter.getData().size(); i++) {
            strings.add(leZhuFlexboxLayoutAdapter.getData().get(i).getItemText());
        }
        return strings;
    }

    /**
     * Each text becomes an unselected bean whose id is its index. Example: ["a","b"] gives ids 0
     * and 1, so getSelectDataIds then returns positions.
     */
    public void setStrData(List<String> data) {
        ArrayList<LeZhuFlexboxBean> beans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            beans.add(new LeZhuFlexboxBean(false, data.get(i), i));
        }
        setData(beans);
    }

    public FlexboxLayoutCallBack getFlexboxLayoutCallBack() {
        return flexboxLayoutCallBack;
    }

    public void setFlexboxLayoutCallBack(FlexboxLayoutCallBack flexboxLayoutCallBack) {
        this.flexboxLayoutCallBack = flexboxLayoutCallBack;
    }

    /**
     * Passes the selected ids, in list order, to CSUtils to be joined into one comma-separated
     * string.
     */
    public String getSelectDataIds() {
        return CSUtils.getInstance().list2CommaSplitStr(leZhuFlexboxLayoutAdapter.getSelectDataIds());
    }

    /**
     * Builds a new list on each call, with the ids as strings in data order.
     */
    public List<String> getSelectDataIdList() {
        return leZhuFlexboxLayoutAdapter.getSelectDataIds();
    }

    public class LeZhuFlexboxLayoutAdapter extends BaseQuickAdapter<LeZhuFlexboxBean, BaseViewHolder> {

        public LeZhuFlexboxLayoutAdapter() {
            // The item layout must contain fllezhuflexboxbg, fllezhuflexbox and tv_lezhuflexbox,
            // which convert looks up.
            super(R.layout.item_lezhuflexbox);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 0 toggles without a limit. A value of 1 is single choice. Any value above 1
                    // allows toggling until that many are selected.
                    if (maxSelectCount == 0) {
                        //不限制数量
                        setSelectedByPosition(position, !getData().get(position).isSelected());
                    } else if (maxSelectCount == 1) {
                        //单选
                        if (getData().get(position).isSelected() && !isSelectLeastOne) {
                            //本身已经选中了 并且 未设置至少选中一个 取消选中
                            setSelectedByPosition(position, false);
                        } else {
                            // Clears every currently selected item, found by parsing its id back
                            // to int and looking up its position, then selects the clicked one. If
                            // the clicked item was already selected (reached when isSelectLeastOne
                            // is true), it is cleared and reselected, so it stays on. An id with
                            // no match gives -1 and is skipped.
                            for (String selectId : getSelectDataIds()) {
                                setSelectedByPosition(getPosById(Integer.parseInt(selectId)), false);
                            }
                            setSelectedByPosition(position, true);
                        }
                    } else {
                        //能勾选的数量
                        if (getData().get(position).isSelected()) {
                            //本身已经选中了 取消选中
                            setSelectedByPosition(position, false);
                        } else {
                            // The count is taken before this item is added. Example: with max 3
                            // and 3 selected, the click changes nothing and onMaxSelected fires (a
                            // toast by default).
                            if (!isLimited()) {
                                //没有被限制 能勾选上了
                                setSelectedByPosition(position, true);
                            } else {
                                //被限制了
                                if (flexboxLayoutCallBack != null) {
                                    flexboxLayoutCallBack.onMaxSelected();
                                }
                            }
                        }

                    }
                    // Runs after every click, including blocked ones, and passes the item with its
                    // state after the change.
                    if (flexboxLayoutCallBack != null) {
                        flexboxLayoutCallBack.onClick(getData().get(position));
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, LeZhuFlexboxBean item) {
            // The outer frame holds the half-spacing gap; the inner frame carries the chip
            // background, so the gap stays transparent.
            ViewGroup fllezhuflexboxbg = helper.getView(R.id.fllezhuflexboxbg);
            ViewGroup fllezhuflexbox = helper.getView(R.id.fllezhuflexbox);
            fllezhuflexbox.setPadding(itemHorizontalSpacing / 2, itemVerticalSpacing / 2, itemHorizontalSpacing / 2, itemVerticalSpacing / 2);
            // A new drawable is built on each bind, so a change of selection or style shows up
            // whenever the item is rebound.
            DrawableCreator.Builder builder = new DrawableCreator.Builder()
                    .setPadding(itemPadding, itemPadding, itemPadding, itemPadding)//传入四个方向的内边距
                    .setStrokeWidth(item.isSelected() ? selectedStrokeWidth : 0)
                    .setStrokeColor(selectedStrokeColor)
                    .setCornersRadius(itemRadius);//传入四个角的圆角半径
            TextView textView = helper.getView(R.id.tv_lezhuflexbox);
            if (item.isSelected()) {//是否选中
                builder.setSolidColor(selectedItemColor);
                textView.setTextColor(selectedTextColor);
            } else {
                builder.setSolidColor(unSelectedItemColor);
                textView.setTextColor(unSelectedTextColor);
            }
            fllezhuflexboxbg.setBackground(builder.build());
            // textSize is already in pixels, so it is applied as PX rather than being scaled again
            // as sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setText(item.getItemText());
        }

        /**
         * 获取所有选中项的ID
         */
        public List<String> getSelectDataIds() {
            // Ids are turned into strings by concatenation and collected in data order.
            List<String> ids = new ArrayList<>();
            for (LeZhuFlexboxBean bean : getData()) {
                if (bean.isSelected()) {
                    ids.add(bean.getItemId() + "");
                }
            }
            return ids;
        }


        /**
         * 通过ID获取position
         */
        public int getPosById(int id) {
            // Linear scan that returns the first position with a matching id, or -1 when none
            // matches.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getItemId() == id) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns without change for a negative position such as the -1 from getPosById. Otherwise
         * it sets the flag on the item at that position, then rebinds all items with
         * notifyDataSetChanged.
         */
        void setSelectedByPosition(int position, boolean isSelcet) {
            if (position < 0) return;
            for (int i = 0; i < getData().size(); i++) {
                getData().get(position).setSelected(isSelcet);
            }
            notifyDataSetChanged();
        }

        /**
         * Only adds selections: items not listed keep their state, and maxSelectCount is not
         * checked.
         */
        void setSelectedByIds(int... ids) {
            for (int i = 0; i < getData().size(); i++) {
                LeZhuFlexboxBean bean = getData().get(i);
                for (int j = 0; j < ids.length; j++) {
                    if (bean.getItemId() == ids[j]) {
                        bean.setSelected(true);
                    }
                }
                notifyDataSetChanged();
            }
        }

        //是否达到最大选项值
        boolean isLimited() {
            // A limit of 0 never blocks. Otherwise the limit is reached once the selected count is
            // at least the maximum, e.g. 2 selected with max 2 returns true.
            if (maxSelectCount == 0) return false;
            int selectedCount = 0;
            for (LeZhuFlexboxBean bean : getData()) {
                if (bean.isSelected()) {
                    selectedCount++;
                }
            }
            return selectedCount >= maxSelectCount;
        }

    }

    /**
     * onClick must be implemented; onMaxSelected shows a toast unless the caller overrides it.
     */
    public interface FlexboxLayoutCallBack {
        void onClick(LeZhuFlexboxBean item);

        default
        void onMaxSelected() {
            // Uses the application context, so the toast does not depend on this view's Activity.
            CSUtils.getInstance().showToast(CSApp.getApplication(), "已达到最大选择数量");
        }
    }
}
