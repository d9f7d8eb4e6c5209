package com.priverex.follower;

/**
 * Wrapper class for the resource {@code layout}.
 */
public final class R$layout {

}
