/*
 * Holds three public integer arrays; the fields are final, but their elements can still be
 * changed.
 */
package com.miravio.secure.call;

public final class AttrIds {
  public static final int[] firstIds = new int[] {
    2130968712,
    2130968713,
  };

  public static final int[] threeIds = new int[] {
    2130968576,
    2130968577,
    2130968578,
  };

  public static final int[] twoIds = new int[] {
    2130969103,
    2130969104,
  };
}
