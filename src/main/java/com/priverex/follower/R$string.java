package com.priverex.follower;

/**
 * Wrapper class for the resource {@code string}.
 */
public final class R$string {

}
