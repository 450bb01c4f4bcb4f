// Stand-in for the JVerification SDK: told the result of fetching the number ahead of sign-in.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {

    void onResult(int code, String message);
}
