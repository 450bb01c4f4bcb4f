// Stand-in for the JVerification SDK: told of events of the sign-in page (cmd 1: the page closed).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
