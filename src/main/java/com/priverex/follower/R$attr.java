package com.priverex.follower;

/**
 * Wrapper class for the resource {@code attr}.
 */
public final class R$attr {

}
