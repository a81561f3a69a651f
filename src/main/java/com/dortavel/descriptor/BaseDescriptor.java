/*
 * Abstract root for descriptor classes; its toString keeps Object's default.
 */
package com.dortavel.descriptor;

public abstract class BaseDescriptor{
	@Override
    public String toString() {
		return super.toString();
	}
}
