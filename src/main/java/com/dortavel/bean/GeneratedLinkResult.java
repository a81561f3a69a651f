package com.dortavel.bean;

/**
 * OldBaseBean response whose Data carries a single generated Url string.
 */
public class GeneratedLinkResult extends OldBaseBean{
	public GeneratedLinkBean Data;
	public class GeneratedLinkBean{
		public String Url;
	}
}
