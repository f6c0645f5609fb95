/*
 * Row model for a multi-type RecyclerView adapter. getItemType hands back the type field, and
 * every other field is read-only after parsing because it has no setter.
 */
package com.bralelor.jzgx.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageEntity implements MultiItemEntity {
    private int type;
    private int id;
    private String good_id;
    private String buy_id;
    private String nickname;
    private String head_img;
    private String path;
    private String title;
    private String content;
    private int status;
    /**
     * Stored as an int here, unlike the long create_time in SearchEntity.DataBean.
     */
    private int create_time;

    @Override
    public int getItemType() {
        // Returns type unchanged, so a caller that runs setType before giving rows to the adapter
        // decides which layout each row gets.
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getGood_id() {
        return good_id;
    }

    public String getBuy_id() {
        return buy_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getCreate_time() {
        return create_time;
    }
}
