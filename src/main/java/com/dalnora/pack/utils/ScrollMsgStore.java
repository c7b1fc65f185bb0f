package com.dalnora.pack.utils;

import com.dalnora.pack.video.entity.ScrollMsgEntity;

import java.util.List;

/**
 * The payout-barrage messages from the last behaviors/scroll_msg reply.
 */
public class ScrollMsgStore {

    public static List<ScrollMsgEntity.DataBean.MsgListBean> scrollMsgList;
}
