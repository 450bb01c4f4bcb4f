// Stand-in for the JVerification SDK: told the result of a one-click sign-in (6000 success with the token as content).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
