/*
 * Response with two image lists and one number. Both lists share the same fields, because
 * List2Bean adds nothing to List1Bean.
 */
package com.bralelor.jzgx.entity;

import java.util.List;

public class IndexEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<List1Bean> list1;
        private List<List2Bean> list2;
        private int num;

        public List<List1Bean> getList1() {
            return list1;
        }

        public List<List2Bean> getList2() {
            return list2;
        }

        public int getNum() {
            return num;
        }

        //轮播图
        public static class List1Bean extends BaseImageEntity {
            /**
             * getPath overrides the BaseImageEntity method, so code that works with that base type
             * reads this value.
             */
            private String path;
            private String info;
            private int status;

            @Override
            public String getPath() {
                return path;
            }

            public String getInfo() {
                return info;
            }

            public int getStatus() {
                return status;
            }
        }

        //广告图
        public static class List2Bean extends List1Bean {
        }
    }
}
