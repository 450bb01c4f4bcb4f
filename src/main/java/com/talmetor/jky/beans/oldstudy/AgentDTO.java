package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

/**
 * 代理商
 */
public class AgentDTO implements Serializable {
}
