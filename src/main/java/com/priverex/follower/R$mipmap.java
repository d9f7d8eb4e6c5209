package com.priverex.follower;

/**
 * Wrapper class for the resource {@code mipmap}.
 */
public final class R$mipmap {

}
