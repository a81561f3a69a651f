/*
 * Holds client switches such as EnableOnline and ShareEnabled. hashCode uses only EnableOnline and
 * EnableSendMd5, so equals, which compares hashes, ignores the other three fields.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Book 外线配置,非接口
 *
 */
public class ConfigBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean EnableOnline;

	public String EnableSendMd5;

	public String SharedBabyCoins;

	public String ApmGroupTest;

	public int ShareEnabled;//分享送宝币开关 1.分享送宝币开关打开，0.开关关闭

	@Override
	public int hashCode() {
		return BeanTools.createHashcode(EnableOnline, EnableSendMd5);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof ConfigBean)) {
			return false;
		}
		ConfigBean bean = (ConfigBean) o;
		return this.hashCode() == bean.hashCode();
	}

}
