/*
 * Pairs one data id with the list of DataId field definitions that belong to it; the list is
 * stored by reference and is null until set.
 */
package com.bribebex.turnright.been;

import java.util.List;

public class Data17 {
    private int dataId;
    private List<DataId> filedList;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public List<DataId> getFiledList() {
        return filedList;
    }

    public void setFiledList(List<DataId> filedList) {
        this.filedList = filedList;
    }
}
