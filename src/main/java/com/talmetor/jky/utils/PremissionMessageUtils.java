/*
 * Builds a Chinese prompt asking the user to open settings and grant the named permissions,
 * quoting each name and joining them as a natural list.
 */
package com.talmetor.jky.utils;

import java.util.List;

/**
 * 生成提示用户前往设置中开启权限的文案
 */
public class PremissionMessageUtils {
    public static String getTipMessage(List<String> premissions){
        StringBuilder tipMessage = new StringBuilder();
        tipMessage.append("驾考需要获取");
        if (premissions != null && premissions.size() > 0) {
            // For three or more names, all but the last two get 、, the second-to-last gets 和, and
            // the last ends the sentence; for example, A, B, C gives "A"、"B"和"C"权限才能继续….
            if (premissions.size() > 2) {
                for (int i = 0; i < premissions.size(); i++) {
                    if (i < premissions.size() - 2) {
                        tipMessage.append("\"").append(premissions.get(i)).append("\"").append("、");
                    } else if (i == premissions.size() - 2) {
                        tipMessage.append("\"").append(premissions.get(i)).append("\"和");
                    } else {
                        tipMessage.append("\"").append(premissions.get(i)).append("\"权限才能继续，请前往设置中开启。");
                    }
                }
            } else if (premissions.size() == 2) {
                tipMessage.append("\"").append(premissions.get(0)).append("\"和").append("\"").append(premissions.get(1)).append("\"权限才能继续，请前往设置中开启。");
            } else {
                tipMessage.append("\"").append(premissions.get(0)).append("\"权限才能继续，请前往设置中开启。");
            }
        }else {
            // A null or empty list still yields a full sentence, with an empty pair of quotes
            // where the names would be.
            tipMessage.append("\"\"权限才能继续，请前往设置中开启。");
        }

        return tipMessage.toString();
    }
}
