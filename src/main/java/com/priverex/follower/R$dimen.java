package com.priverex.follower;

/**
 * Wrapper class for the resource {@code dimen}.
 */
public final class R$dimen {

}
