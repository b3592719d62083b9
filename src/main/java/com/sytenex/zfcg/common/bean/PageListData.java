package com.sytenex.zfcg.common.bean;

import java.util.List;

/**
 * One page of a paged list: the items, the total count and the page size.
 */
public class PageListData<T> {
    private List<T> list;
    private int count;
    private int pageSize;

    public List<T> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public int getPageSize() {
        return pageSize;
    }
}
