/*
 * Holds one page's worth of emoji items, built by pairing a list of names with a list of resource
 * ids by index.
 */
package com.library.mierviews.model;

import java.util.ArrayList;
import java.util.List;

public class EmojiGroup {
    private List<EmojiItem> list;

    public EmojiGroup() {
    }

    public EmojiGroup(List<String> names, List<Integer> resourcesId) {
        // With either list null the group keeps a null list, which page building later skips.
        if (names == null || resourcesId == null) {
            return;
        }
        list = new ArrayList<>();
        // Only complete pairs are kept: 3 names and 5 ids give 3 items.
        int l = names.size() > resourcesId.size() ? resourcesId.size() : names.size();
        for (int i = 0; i < l; i++) {
            EmojiItem item = new EmojiItem();
            item.setName(names.get(i));
            item.setResourcesId(resourcesId.get(i));
            list.add(item);
        }
    }

    public List<EmojiItem> getList() {
        return list;
    }

    public void setList(List<EmojiItem> list) {
        this.list = list;
    }
}
