/*
 * Static wrappers hand back a java.time Duration built from milliseconds and a new StringJoiner,
 * so callers reach both types through one class.
 */
package com.google.common.math;

import java.time.Duration;
import java.util.StringJoiner;

public final class Stats$$ExternalSyntheticApiModelOutline0 {
  public static Duration m(long millis) {
    return java.time.Duration.ofMillis(millis);
  }

  /**
   * Each call returns a new joiner, and with no elements added its output is just the prefix
   * followed by the suffix.
   */
  public static StringJoiner m(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
    return new StringJoiner(delimiter, prefix, suffix);
  }
}
