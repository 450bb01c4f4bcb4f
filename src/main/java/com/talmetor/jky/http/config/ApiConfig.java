/*
 * Holds the base server addresses and the connect and read timeouts for HTTP calls, set and read
 * through plain accessors that do no validation.
 */
package com.talmetor.jky.http.config;

/**
 * <p>Description: 配置</p>
 */
public class ApiConfig {

    private String mHostServer;
    private String mLiAnHostServer;
    private String mCePingHostServer;
    private String mHostTiKuServer;
    private String mZjzlyHostServer;

    // 连接超时时间
    private int mConnectTimeOut;
    // 读取超时时间
    private int mReadTimeOut;

    /**
     * Returns an empty string instead of null; since the setter also stores null as an empty
     * string, this value is never null once set.
     */
    public String getmZjzlyHostServer() {
        return mZjzlyHostServer == null ? "" : mZjzlyHostServer;
    }

    public void setmZjzlyHostServer(String mZjzlyHostServer) {
        this.mZjzlyHostServer = mZjzlyHostServer == null ? "" : mZjzlyHostServer;
    }

    /**
     * Unlike the guarded getters, this returns null until the setter is called.
     */
    public String getHostServer() {
        return mHostServer;
    }

    public void setHostServer(String hostServer) {
        this.mHostServer = hostServer;
    }

    /**
     * Null is turned into an empty string only here on read; the setter stores null as given.
     */
    public String getmLiAnHostServer() {
        return mLiAnHostServer == null ? "" : mLiAnHostServer;
    }

    public void setmLiAnHostServer(String mLiAnHostServer) {
        this.mLiAnHostServer = mLiAnHostServer;
    }

    public String getCePingHostServer() {
        return mCePingHostServer;
    }

    public void setCePingHostServerr(String mCePingHostServer) {
        this.mCePingHostServer = mCePingHostServer;
    }

    /**
     * Both timeouts are 0 if never set.
     */
    public int getReadTimeOut() {
        return mReadTimeOut;
    }

    public void setReadTimeOut(int readTimeOut) {
        this.mReadTimeOut = readTimeOut;
    }

    public int getConnectTimeOut() {
        return mConnectTimeOut;
    }

    public void setConnectTimeOut(int connectTimeOut) {
        this.mConnectTimeOut = connectTimeOut;
    }

    public String getmHostTiKuServer() {
        return mHostTiKuServer == null ? "" : mHostTiKuServer;
    }

    public void setmHostTiKuServer(String mHostTiKuServer) {
        this.mHostTiKuServer = mHostTiKuServer;
    }

    @Override
    public String toString() {
        // Includes only the main host and the two timeouts, joined by three slashes; an unset host
        // prints as "null".
        return mHostServer + "///" + mReadTimeOut + "///" + mConnectTimeOut;
    }
}
