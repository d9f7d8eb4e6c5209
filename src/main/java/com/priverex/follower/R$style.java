package com.priverex.follower;

/**
 * Wrapper class for the resource {@code style}.
 */
public final class R$style {

}
