/*
 * Holds a Bluetooth service UUID and a characteristic UUID together with a flag saying whether a
 * result was obtained for them.
 */
package com.talmetor.jky.beans;

import java.util.UUID;

public class BluetoothUUIDBean {

    private UUID uuidService;
    private UUID uuidChara;
    /**
     * The constructor leaves this false, so it becomes true only after setHaveResult(true) is
     * called.
     */
    private boolean isHaveResult;

    public boolean isHaveResult() {
        return isHaveResult;
    }

    public void setHaveResult(boolean haveResult) {
        isHaveResult = haveResult;
    }

    public BluetoothUUIDBean(UUID uuidService, UUID uuidChara) {
        this.uuidService = uuidService;
        this.uuidChara = uuidChara;
    }

    public UUID getUuidService() {
        return uuidService;
    }

    public void setUuidService(UUID uuidService) {
        this.uuidService = uuidService;
    }

    public UUID getUuidChara() {
        return uuidChara;
    }

    public void setUuidChara(UUID uuidChara) {
        this.uuidChara = uuidChara;
    }
}
