/*
 * Model of one selectable tag: its text, an id and a mutable selected flag.
 */
package com.sytenex.zfcg.common.bean;

/**
 * One tag of LeZhuFlexboxLayout.
 */
public class LeZhuFlexboxBean {
    private boolean selected;
    private String itemText;
    private int itemId;

    public LeZhuFlexboxBean(boolean selected, String itemText, int itemId) {
        this.selected = selected;
        this.itemText = itemText;
        this.itemId = itemId;
    }

    /**
     * A tag made this way starts unselected with itemId 0, so all text-only tags share id 0.
     */
    public LeZhuFlexboxBean(String itemText) {
        this.itemText = itemText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getItemText() {
        return itemText;
    }

    public int getItemId() {
        return itemId;
    }
}
