/*
 * Response whose data carries three separate lists of MessageEntity. Because MessageEntity
 * implements MultiItemEntity, each list can feed a multi-type adapter directly, with each row's
 * layout chosen by that item's type.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class NewsEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MessageEntity> list1;
        private List<MessageEntity> list2;
        private List<MessageEntity> list3;

        public List<MessageEntity> getList1() {
            return list1;
        }

        public List<MessageEntity> getList2() {
            return list2;
        }

        public List<MessageEntity> getList3() {
            return list3;
        }
    }
}
