package com.dortavel.bean;

import java.io.Serializable;

/**
 * Serializable search keyword with a name, a local flag and a count.
 */
public class KeywordBean implements Serializable {
	private static final long serialVersionUID = -5941496575705173197L;
	public String Name;
	public boolean isLocal;
	public int Count;

	public KeywordBean() {
	}

	/**
	 * Assigns name, local flag and count directly. The no-arg constructor leaves them null, false
	 * and 0.
	 */
	public KeywordBean(String _name, boolean _isLocal, int _count) {
		Name = _name;
		isLocal = _isLocal;
		Count = _count;
	}

}
