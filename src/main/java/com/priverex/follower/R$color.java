package com.priverex.follower;

/**
 * Wrapper class for the resource {@code color}.
 */
public final class R$color {

}
