package com.dalnora.pack.utils;

import com.dalnora.pack.entity.BigBarrageEntry;

import java.util.List;

/**
 * Big-barrage messages fetched from behaviors/big_scroll_msg and not shown yet. HomeActivity takes
 * them from the front and fetches again once the list is empty.
 */
public class DanmakuCache {

    public static List<BigBarrageEntry.DataDTO.DmInfoDTO> dmInfos;
}
