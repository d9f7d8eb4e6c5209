package com.priverex.follower;

/**
 * Wrapper class for the resource {@code xml}.
 */
public final class R$xml {

}
