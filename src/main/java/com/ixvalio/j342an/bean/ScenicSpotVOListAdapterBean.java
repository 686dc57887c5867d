/*
 * Wraps a page of spots as one row. The given list reference is stored as is, so later changes the
 * caller makes show through.
 */
package com.ixvalio.j342an.bean;

import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;

import java.util.List;

/** One list row that holds a whole page of spots. */
public class ScenicSpotVOListAdapterBean {
    private final List<ScenicSpotVO> list;

    public ScenicSpotVOListAdapterBean(List<ScenicSpotVO> list) {
        this.list = list;
    }

    public List<ScenicSpotVO> getList() {
        return list;
    }
}
