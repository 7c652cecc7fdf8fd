/*
 * Checks the outline class's m overloads by their results: m(90_000L) must equal a Duration of 90
 * seconds, the three-string m must join a and b as [a, b], and a null prefix must throw
 * NullPointerException.
 */
package com.google.common.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.time.Duration;
import java.util.StringJoiner;

import org.junit.Test;

public class StatsTest {

	@Test
	public void outlinesMakeDurationsAndJoiners() {
		assertEquals(Duration.ofSeconds(90), Stats$$ExternalSyntheticApiModelOutline0.m(90_000L));
		StringJoiner joiner = Stats$$ExternalSyntheticApiModelOutline0.m(", ", "[", "]");
		assertEquals("[a, b]", joiner.add("a").add("b").toString());
		assertThrows(NullPointerException.class,
				() -> Stats$$ExternalSyntheticApiModelOutline0.m(", ", null, "]"));
	}
}
