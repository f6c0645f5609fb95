/*
 * Wraps one message-list entry as a type number plus a QesBean, a Res1Bean and a Res2Bean from
 * MyLeaveMessageEntity data. Each part stays null until its setter is called.
 */
package com.bralelor.jzgx.entity;

public class MyMsgEntity {

    private int type;
    private MyLeaveMessageEntity.DataBean.QesBean qes;
    private MyLeaveMessageEntity.DataBean.Res1Bean res1;
    private MyLeaveMessageEntity.DataBean.Res2Bean res2;


    /**
     * This is the only constructor. The type is given at creation and can be changed later with
     * setType.
     */
    public MyMsgEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MyLeaveMessageEntity.DataBean.QesBean getQes() {
        return qes;
    }

    public void setQes(MyLeaveMessageEntity.DataBean.QesBean qes) {
        this.qes = qes;
    }

    public MyLeaveMessageEntity.DataBean.Res1Bean getRes1() {
        return res1;
    }

    public void setRes1(MyLeaveMessageEntity.DataBean.Res1Bean res1) {
        this.res1 = res1;
    }

    public MyLeaveMessageEntity.DataBean.Res2Bean getRes2() {
        return res2;
    }

    public void setRes2(MyLeaveMessageEntity.DataBean.Res2Bean res2) {
        this.res2 = res2;
    }
}
