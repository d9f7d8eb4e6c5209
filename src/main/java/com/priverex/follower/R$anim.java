package com.priverex.follower;

/**
 * Wrapper class for the resource {@code anim}.
 */
public final class R$anim {

}
