/*
 * Stand-in for a ProGuard-renamed class of the Tencent QQ open SDK (com.tencent.tauth.c in a
 * decompiled build); the first commit only declares a field of this type.
 */
package com.tencent.tauth;

public class c {
}
