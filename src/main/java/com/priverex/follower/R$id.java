package com.priverex.follower;

/**
 * Wrapper class for the resource {@code id}.
 */
public final class R$id {

}
