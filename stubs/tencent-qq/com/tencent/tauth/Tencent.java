// A plain stand-in for the Tencent QQ sign-in SDK, which can't be had here; the app only holds a reference.
package com.tencent.tauth;

public class Tencent {
}
