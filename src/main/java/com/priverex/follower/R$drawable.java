package com.priverex.follower;

/**
 * Wrapper class for the resource {@code drawable}.
 */
public final class R$drawable {

}
