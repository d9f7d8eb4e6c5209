package com.priverex.follower;

/**
 * Wrapper class for the resource {@code array}.
 */
public final class R$array {

}
