/*
 * Stores one row of the TI_KU_VERSION table: a generated key, an integer version and an
 * update-time string, which TiKuVersionDao binds and reads by column position.
 */
package com.talmetor.jky.ui.exam.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 本地题库的版本
 */
@Entity(nameInDb = "TI_KU_VERSION")
public class TiKuVersion {
    /**
     * Null until inserted; with autoincrement the database assigns the key and the DAO writes it
     * back here.
     */
    @Id(autoincrement = true)
    private Long _id;
    /**
     * Primitive int, so an object that was never set carries 0 rather than null.
     */
    @Property(nameInDb = "version")
    private int version;// 题库版本
    @Property(nameInDb = "lastUpdateTime")
    private String lastUpdateTime;// 更新时间

    public TiKuVersion() {
    }

    public TiKuVersion(Long _id, int version, String lastUpdateTime) {
        this._id = _id;
        this.version = version;
        this.lastUpdateTime = lastUpdateTime;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
