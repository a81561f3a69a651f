/*
 * Stand-in for a ProGuard-renamed class of the WeChat SDK (com.tencent.mm.sdk.g.a_2 in a
 * decompiled build); the first commit only declares a field of this type.
 */
package com.tencent.mm.sdk.g;

public class a_2 {
}
